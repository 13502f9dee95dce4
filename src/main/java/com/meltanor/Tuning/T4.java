/*
 * Holds six shared, reassignable static doubles, each 1 plus or minus 0.1.
 */
package com.meltanor.Tuning;

public class T4 {
    public static double levelFourEngine = 1.1;
    public static double levelFourConsumption = 1.1;
    /**
     * Acceleration and weight at 0.9 mirror the 1.1 of the other four, so each pair sums to 2.
     */
    public static double levelFourAcceleration = .9;
    public static double levelFourMaxSpeed = 1.1;
    public static double levelFourHorsePower = 1.1;
    public static double levelFourWeight = .9;
}
