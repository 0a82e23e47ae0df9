/*
 * Immutable pair of packed text-unit values for the first line and for the remaining lines.
 * Equality compares both values through TextUnit, and NONE uses zero for both.
 */
package unnamed;

public final class TextIndent {
    public static final TextIndent NONE = new TextIndent(CoroutineContextCheck.intToPackedFloat(0), CoroutineContextCheck.intToPackedFloat(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long j, long j2) {
        this.firstLine = j;
        this.restLine = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextIndent) {
            TextIndent textIndent = (TextIndent) obj;
            // Both values must pass TextUnit.areEqual; a raw long comparison is not used.
            return TextUnit.areEqual(this.firstLine, textIndent.firstLine) && TextUnit.areEqual(this.restLine, textIndent.restLine);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        UnitType[] unitTypes = TextUnit.UNIT_TYPES;
        // The hash combines the raw longs as hash(firstLine) times 31 plus hash(restLine).
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    @Override
    public final String toString() {
        return "TextIndent(firstLine=" + TextUnit.formatValue(this.firstLine) + ", restLine=" + TextUnit.formatValue(this.restLine) + ")";
    }
}
