/*
 * Holds six shared static doubles that any code can reassign, since none is final; each is 1 plus
 * or minus 0.03.
 */
package com.meltanor.Tuning;

public class T1 {


    public static double levelOneEngine = 1.03;
    public static double levelOneConsumption = 1.03;
    /**
     * Acceleration and weight take the lower value, 0.97, unlike the other four fields.
     */
    public static double levelOneAcceleration = .97;
    public static double levelOneMaxSpeed = 1.03;
    public static double levelOneHorsePower = 1.03;
    public static double levelOneWeight = .97;

}
