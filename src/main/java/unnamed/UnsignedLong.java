/*
 * Wraps a long whose 64 bits are read as an unsigned value. Equality and hashing use the raw bits,
 * compareTo orders the values as unsigned, and toString prints the unsigned decimal form.
 */
package unnamed;

public final class UnsignedLong implements Comparable<UnsignedLong> {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public final int compareTo(UnsignedLong unsignedLong) {
        // Flipping the sign bit makes a signed comparison order the values as unsigned.
        return ObjectUtils.compare(this.value ^ Long.MIN_VALUE, unsignedLong.value ^ Long.MIN_VALUE);
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof UnsignedLong) && this.value == ((UnsignedLong) obj).value) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    public final String toString() {
        long number = this.value;
        // Values with the top bit clear print as ordinary longs.
        if (number >= 0) {
            kotlin.text.CharsKt.checkRadix(10);
            String text = Long.toString(number, 10);
            text.getClass();
            return text;
        }
        // The unsigned shift halves the value into a non-negative number, so signed division gives
        // a quotient that is at most one below value / 10. Example: -1, read as 2^64 - 1, gives
        // 1844674407370955160 with remainder 15, corrected to 1844674407370955161 and 5, which
        // prints 18446744073709551615.
        long quotient = ((number >>> 1) / 10) << 1;
        long remainder = number - (10 * quotient);
        if (remainder >= 10) {
            remainder -= 10;
            quotient++;
        }
        kotlin.text.CharsKt.checkRadix(10);
        String quotientText = Long.toString(quotient, 10);
        quotientText.getClass();
        kotlin.text.CharsKt.checkRadix(10);
        String remainderText = Long.toString(remainder, 10);
        remainderText.getClass();
        return quotientText.concat(remainderText);
    }
}
