/*
 * Holds two named int constants, one and two, for shared use.
 */
package app.lormevio.misc;

public class IntFlags {
    /**
     * one
     */
    public static final int VALUE_ONE = 1;
    /**
     * two
     */
    public static final int VALUE_TWO = 2;
}
