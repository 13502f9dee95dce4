/*
 * Holds six shared, reassignable static doubles, each 1 plus or minus 0.15.
 */
package com.meltanor.Tuning;

public class T5 {
    public static double levelFiveEngine = 1.15;
    public static double levelFiveConsumption = 1.15;
    /**
     * The gap from 1 grows from 0.03 in T1 through 0.05, 0.07 and 0.1 to 0.15 here.
     */
    public static double levelFiveAcceleration = .85;
    public static double levelFiveMaxSpeed = 1.15;
    public static double levelFiveHorsePower = 1.15;
    public static double levelFiveWeight = .85;
}
