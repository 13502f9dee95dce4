/*
 * Holds six shared, reassignable static doubles, each 1 plus or minus 0.07.
 */
package com.meltanor.Tuning;

public class T3 {
    public static double levelThreeEngine = 1.07;
    public static double levelThreeConsumption = 1.07;
    /**
     * As in T1 and T2, only acceleration and weight fall below 1.
     */
    public static double levelThreeAcceleration = .93;
    public static double levelThreeMaxSpeed = 1.07;
    public static double levelThreeHorsePower = 1.07;
    public static double levelThreeWeight = .93;
}
