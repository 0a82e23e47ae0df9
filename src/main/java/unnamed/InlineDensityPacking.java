/*
 * Packs two floats into one long, with density in the high 32 bits and fontScale in the low 32,
 * and formats such a long back as text.
 */
package unnamed;

public abstract class InlineDensityPacking {

    /**
     * Both halves hold NaN bits, so an unspecified value can be recognised by comparing the longs.
     */
    public static final long UNSPECIFIED = pack(Float.NaN, Float.NaN);
    public static final int UNSPECIFIED_TYPE = 0;

    public static long pack(float density, float fontScale) {
        // Masking the low word stops sign extension of the fontScale bits from overwriting the
        // density half.
        return (((long) Float.floatToRawIntBits(density)) << 32) | (((long) Float.floatToRawIntBits(fontScale)) & 4294967295L);
    }

    public static String describe(long value) {
        return "InlineDensity(density=" + Float.intBitsToFloat((int) (value >> 32)) + ", fontScale=" + Float.intBitsToFloat((int) (value & 4294967295L)) + ')';
    }
}
