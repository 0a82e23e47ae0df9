/*
 * Holds one float constant created from a raw bit pattern via Float.intBitsToFloat.
 */
package unnamed;

public abstract class MathConstants
{
    public static final float HALF = Float.intBitsToFloat(1056964608);
}
