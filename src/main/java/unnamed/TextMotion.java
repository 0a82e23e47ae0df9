/*
 * Value that pairs a linearity code with a subpixel flag. It has two predefined instances: Static
 * (2, no subpixel) and Animated (1, subpixel).
 */
package unnamed;

public final class TextMotion {
    public static final TextMotion Static = new TextMotion(2, false);
    public static final TextMotion Animated = new TextMotion(1, true);
    public final int linearity;
    public final boolean subpixel;

    public TextMotion(final int linearity, final boolean subpixel) {
        this.linearity = linearity;
        this.subpixel = subpixel;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean equals = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextMotion)) {
            return false;
        }
        final TextMotion textMotion = (TextMotion) o;
        // Two values are equal only when both linearity and subpixel match.
        if (this.linearity == textMotion.linearity) {
            final boolean subpixel = this.subpixel;
            final boolean otherSubpixel = textMotion.subpixel;
            if (subpixel != otherSubpixel) {
                equals = false;
            }
            return equals;
        }
        return false;
    }

    public final int hashCode() {
        // Consistent with equals. For example, Animated hashes to 31 * 1 + Boolean.hashCode(true)
        // = 31 + 1231 = 1262.
        return Boolean.hashCode(this.subpixel) + (Integer.hashCode(this.linearity) * 31);
    }

    public final String toString() {
        String text;
        // Only the two predefined combinations get a name; any other pair prints as Invalid.
        if (this.equals(TextMotion.Static)) {
            text = "TextMotion.Static";
        } else if (this.equals(TextMotion.Animated)) {
            text = "TextMotion.Animated";
        } else {
            text = "Invalid";
        }
        return text;
    }
}
