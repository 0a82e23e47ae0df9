/*
 * Immutable pair of Coil dimensions for width and height, with value equality so instances can
 * serve as map keys.
 */
package unnamed;

public final class ImageSize {

    /**
     * Both sides are Undefined.
     */
    public static final ImageSize EMPTY = new ImageSize(coil.size.Dimension.Undefined.INSTANCE, coil.size.Dimension.Undefined.INSTANCE);
    public final coil.size.Dimension width;
    public final coil.size.Dimension height;

    public ImageSize(coil.size.Dimension width, coil.size.Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageSize)) return false;

        ImageSize that = (ImageSize) other;
        return width.equals(that.width) && height.equals(that.height);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as width times 31 plus height, which matches equals comparing
        // both fields.
        return width.hashCode() * 31 + height.hashCode();
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ')';
    }
}
