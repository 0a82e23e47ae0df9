/*
 * Abstract renderer with fixed x and y offsets; subclasses implement render and may supply a
 * decoration, which defaults to null.
 */
package unnamed;

@SuppressWarnings("WeakerAccess")
public abstract class Renderer {

    // --- variables ---
    public final int offsetX;
    public final int offsetY;

    // --- initialization ---
    public Renderer(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    // Bits in defaultsMask select which offsets fall back to 0.
    public Renderer(int offsetX, int offsetY, int defaultsMask) {
        // Mask 1 zeroes offsetX, 2 zeroes offsetY and 3 zeroes both, so (5, 7, 2) yields offsets
        // (5, 0).
        this((defaultsMask & 1) != 0 ? 0 : offsetX, (defaultsMask & 2) != 0 ? 0 : offsetY);
    }

    public Decoration getDecoration(KeyboardModel keyboard) { return null; }

    public abstract void render(KeyboardModel keyboard, CollectionUpdater keyActions, FaceStyle face, PassportSizeUtils renderer, ListLoader transform);

    // --- other ---
    @Override public final String toString() {
        // Falls back to an empty string when there is no display name.
        String s = ClassNames.forClass(getClass()).displayName();
        return s != null
            ? s
            : "";
    }

}
