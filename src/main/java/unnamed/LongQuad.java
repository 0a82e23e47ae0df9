/*
 * Immutable value that holds four long lanes. Equality and hashing are defined lane by lane, so
 * two instances compare by content rather than by identity.
 */
package unnamed;

public final class LongQuad {
    public final long lane0;
    public final long lane1;
    public final long lane2;
    public final long lane3;

    public LongQuad(long first, long second, long third, long fourth) {
        this.lane0 = first;
        this.lane1 = second;
        this.lane2 = third;
        this.lane3 = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof LongQuad)) {
            LongQuad longQuad = (LongQuad) obj;
            // Lanes are compared in order, lane0 to lane3, through LongValues.areEqual, and the
            // first mismatch ends the check with false.
            if (!LongValues.areEqual(this.lane0, longQuad.lane0)) {
                return false;
            }
            if (!LongValues.areEqual(this.lane1, longQuad.lane1)) {
                return false;
            }
            if (!LongValues.areEqual(this.lane2, longQuad.lane2)) {
                return false;
            }
            return LongValues.areEqual(this.lane3, longQuad.lane3);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int marker = LongValues.marker;
        // The hash starts from lane0's hash times 31. That value goes through HashCodes.mix with
        // 31 and lane1, then again with 31 and lane2, and lane3's hash is added last.
        int hash = HashCodes.mix(HashCodes.mix(Long.hashCode(this.lane0) * 31, 31, this.lane1), 31, this.lane2);
        return Long.hashCode(this.lane3) + hash;
    }
}
