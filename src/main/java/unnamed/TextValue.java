/*
 * Wraps one string as an immutable value whose equality and hash depend only on that string.
 */
package unnamed;

import java.util.Arrays;

public final class TextValue {

    public final String value;

    public TextValue(String text) {
        this.value = text;
    }

    @Override
    public final boolean equals(Object obj) {
        String own;
        String other;
        if (obj == this) {
            return true;
        }
        if (obj == null || !obj.getClass().equals(TextValue.class)) {
            return false;
        }
        other = ((TextValue) obj).value;
        own = this.value;
        // Two null values count as equal.
        return own == other || (own != null && own.equals(other));
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array copes with null: a null value gives 31, and equal strings
        // give equal hashes, matching equals.
        Object[] objArr = {this.value};
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        return ObjectFormatter.DEFAULT.format(this, false);
    }
}
