/*
 * Defines six shared preset targets, each holding three saturation values, three lightness values
 * and three weights. The constructor fills neutral defaults, and the static block overwrites only
 * some slots of each preset, so slots left untouched keep those defaults. The arrays are final but
 * their entries stay writable, so a change through any caller alters the shared preset for
 * everyone.
 */
package unnamed;

public final class ColorPalette {

  public static final ColorPalette DEFAULT;

  public static final ColorPalette VIBRANT;

  public static final ColorPalette DARK_VIBRANT;

  public static final ColorPalette MUTED;

  public static final ColorPalette LIGHT_MUTED;

  public static final ColorPalette DARK_MUTED;

  public final float[] saturations = new float[3];

  public final float[] lightnesses = new float[3];

  public final float[] weights = new float[3];

  static {
    DEFAULT = new ColorPalette();
    DEFAULT.lightnesses[0] = 0.55f;
    DEFAULT.lightnesses[1] = 0.74f;
    DEFAULT.saturations[0] = 0.35f;
    DEFAULT.saturations[1] = 1f;

    VIBRANT = new ColorPalette();
    VIBRANT.lightnesses[0] = 0.3f;
    VIBRANT.lightnesses[1] = 0.5f;
    VIBRANT.lightnesses[2] = 0.7f;
    VIBRANT.saturations[0] = 0.35f;
    VIBRANT.saturations[1] = 1f;

    // Slots not set here keep the constructor values, so DARK_VIBRANT ends with lightness 0, 0.26,
    // 0.45 and saturation 0.35, 1, 1.
    DARK_VIBRANT = new ColorPalette();
    DARK_VIBRANT.lightnesses[1] = 0.26f;
    DARK_VIBRANT.lightnesses[2] = 0.45f;
    DARK_VIBRANT.saturations[0] = 0.35f;
    DARK_VIBRANT.saturations[1] = 1f;

    MUTED = new ColorPalette();
    MUTED.lightnesses[0] = 0.3f;
    MUTED.lightnesses[1] = 0.5f;
    MUTED.lightnesses[2] = 0.7f;
    MUTED.saturations[1] = 0.3f;
    MUTED.saturations[2] = 0.4f;

    LIGHT_MUTED = new ColorPalette();
    LIGHT_MUTED.lightnesses[0] = 0.55f;
    LIGHT_MUTED.lightnesses[1] = 0.74f;
    LIGHT_MUTED.lightnesses[2] = 1f;
    LIGHT_MUTED.saturations[1] = 0.3f;
    LIGHT_MUTED.saturations[2] = 0.4f;

    DARK_MUTED = new ColorPalette();
    DARK_MUTED.lightnesses[1] = 0.26f;
    DARK_MUTED.lightnesses[2] = 0.45f;
    DARK_MUTED.saturations[1] = 0.3f;
    DARK_MUTED.saturations[2] = 0.4f;
  }

  /**
   * Saturation and lightness default to 0, 0.5, 1, and the weights 0.24, 0.52, 0.24 sum to 1. No
   * preset changes the weights.
   */
  public ColorPalette() {
    saturations[0] = 0;
    saturations[1] = 0.5f;
    saturations[2] = 1;

    lightnesses[0] = 0;
    lightnesses[1] = 0.5f;
    lightnesses[2] = 1;

    weights[0] = 0.24f;
    weights[1] = 0.52f;
    weights[2] = 0.24f;
  }
}
