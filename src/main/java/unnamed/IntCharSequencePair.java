/*
 * Pairs an int key with a CharSequence label. Equality and hashing compare the label by its
 * toString text, so a String and a StringBuilder holding the same characters count as equal.
 */
package unnamed;

import java.util.Arrays;

public final class IntCharSequencePair {
    public final int key;
    public final CharSequence label;

    public IntCharSequencePair(int n, CharSequence charSequence) {
        this.key = n;
        this.label = charSequence;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof IntCharSequencePair) {
            IntCharSequencePair other = (IntCharSequencePair)object;
            if (this.key == other.key) {
                CharSequence otherLabel = other.label;
                String otherText = null;
                CharSequence ownLabel = this.label;
                String ownText = ownLabel != null ? ownLabel.toString() : null;
                if (otherLabel != null) {
                    otherText = otherLabel.toString();
                }
                // Two null labels are equal, but a null and a non-null label are not, e.g. (1,
                // null) differs from (1, "a").
                if (ownText == null && otherText == null || ownText != null && ownText.equals(otherText)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer n = this.key;
        CharSequence charSequence = this.label;
        // Hashing the label's string form keeps hashCode consistent with the text-based equals.
        return Arrays.hashCode(new Object[]{n, charSequence != null ? charSequence.toString() : null});
    }
}
