/*
 * Wraps an int font style value. Equality and hashing use only that value, and toString names 0 as
 * "Normal", 1 as "Italic" and any other value, such as 2, as "Invalid".
 */
package unnamed;

public final class FontStyle {
    public final int value;


    public FontStyle(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof FontStyle) {
            int otherValue = ((FontStyle)other).value;
            if(this.value == otherValue) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int value = this.value;
        if(value == 0) {
            return "Normal";
        }
        if(value == 1) {
            return "Italic";
        }
        return "Invalid";
    }
}
