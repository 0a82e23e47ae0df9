/*
 * Wraps a 64-bit packed text size. The low 32 bits hold the bits of the float value, and bits 32
 * to 39 hold an index into UNIT_TYPES, where 0 is unspecified, 1 is sp and 2 is em.
 */
package unnamed;

public final class TextUnit {
    public final long packedValue;
    /**
     * Each raw value is its index shifted left by 32 bits, so it equals the unit field as it sits
     * in a packed value.
     */
    public static final TextUnitType[] UNIT_TYPES = {new TextUnitType(0L), new TextUnitType(4294967296L), new TextUnitType(8589934592L)};
    public static final long UNSPECIFIED = CoroutineContextCheck.packFloatBits(0L, Float.NaN);

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    // The unit type index is stored in bits 32..39 of the packed value.
    public static final long getUnitType(long packed) {
        // An index above 2 in those bits throws ArrayIndexOutOfBoundsException.
        return UNIT_TYPES[(int) ((packed & 0xff00000000L) >>> 32)].rawValue;
    }

    public static final float getValue(long packed) {
        // Example: 16.0f in sp packs as (1L << 32) | floatToIntBits(16.0f), and this method
        // returns 16.0.
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static String formatValue(long packed) {
        String text;
        long unitType = TextUnit.getUnitType(packed);
        if (TextUnitType.sameValue(unitType, 0L)) {
            text = "Unspecified";
        } else if (TextUnitType.sameValue(unitType, 4294967296L)) {
            // Writes the value, a dot and then the unit, so 16 sp formats as 16.0.sp.
            text = getValue(packed) + "." + "sp";
        } else if (TextUnitType.sameValue(unitType, 8589934592L)) {
            text = getValue(packed) + "." + "em";
        } else {
            text = "Invalid";
        }
        return text;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TextUnit) && this.packedValue == ((TextUnit) obj).packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return formatValue(this.packedValue);
    }

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }
}
