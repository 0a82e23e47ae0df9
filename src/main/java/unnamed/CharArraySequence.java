/*
 * Exposes a char array as a CharSequence whose length is the public end field, which starts at the
 * array length and can be lowered to shorten length, subSequence and toString.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
    public final char[] chars;
    public int end;

    public CharArraySequence(char[] chars) {
        this.chars = chars;
        this.end = chars.length;
    }

    @Override // java.lang.CharSequence
    public char charAt(int index) {
        return this.chars[index];
    }

    @Override // java.lang.CharSequence
    public int length() {
        return this.end;
    }

    @Override // java.lang.CharSequence
    public CharSequence subSequence(int startIndex, int endIndex) {
        // Only endIndex is clamped to end: with end 5, subSequence(2, 9) passes 2 and 5 to
        // concatToString.
        return CharArrayStrings.concatToString(this.chars, startIndex, Math.min(endIndex, this.end));
    }

    @Override
    public String toString() {
        return CharArrayStrings.concatToString(this.chars, 0, this.end);
    }
}
