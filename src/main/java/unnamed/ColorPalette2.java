/*
 * Defines two shared Color4f constants in the static initialiser: darkRed as (0.2, 0, 0, 1) and
 * green as (0.05, 0.7, 0.1, 1).
 */
package unnamed;

public abstract class ColorPalette2 {
    public static final Color4f darkRed;
    public static final Color4f green;

    static {
        new Color4f(0.2f, 0.0f, 0.0f, 1.0f);
        new Color4f(0.3f, 0.0f, 0.8f, 0.15f);
        green = new Color4f(0.05f, 0.7f, 0.1f, 1.0f);
        new Color4f(0.4f, 0.0f, 0.2f, 1.0f);
        new Color4f(0.4f, 0.0f, 1.0f, 1.0f);
        new Color4f(0.0f, 0.0f, 0.2f, 1.0f);
        new Color4f(0.0f, 0.0f, 1.0f, 1.0f);
        darkRed = new Color4f(0.2f, 0.0f, 0.0f, 1.0f);
        new Color4f(0.3f, 0.0f, 1.0f, 1.0f);
        new Color4f(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
