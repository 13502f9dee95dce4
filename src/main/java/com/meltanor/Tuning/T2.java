/*
 * Holds six shared, reassignable static doubles, each 1 plus or minus 0.05.
 */
package com.meltanor.Tuning;

public class T2 {

    public static double levelTwoEngine = 1.05;
    public static double levelTwoConsumption = 1.05;
    /**
     * Acceleration and weight again sit below 1, at 0.95, a step under T1's 0.97.
     */
    public static double levelTwoAcceleration = .95;
    public static double levelTwoMaxSpeed = 1.05;
    public static double levelTwoHorsePower = 1.05;
    public static double levelTwoWeight = .95;


}
