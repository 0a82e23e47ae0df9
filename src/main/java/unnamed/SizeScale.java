/*
 * Immutable width, height and scale that compare and hash by all three values; DEFAULT is 0 by 0
 * at scale 1.
 */
package unnamed;

public final class SizeScale {
  public static final SizeScale DEFAULT = new SizeScale(0, 0);

  public final int width;
  public final int height;
  public final float scale;

  static {
    MathUtil.intToStringMaxRadix(0);
    MathUtil.intToStringMaxRadix(1);
    MathUtil.intToStringMaxRadix(3);
  }

  public SizeScale(int width, int height) {
    // The two-argument form fixes the scale at 1.
    this(width, height, /* scale= */ 1);
  }

  public SizeScale(int width, int height, float scale) {
    this.width = width;
    this.height = height;
    this.scale = scale;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o instanceof SizeScale) {
      SizeScale that = (SizeScale) o;
      return this.width == that.width && this.height == that.height && this.scale == that.scale;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int result = 7;
    // Each field is folded in with factor 31. For example, DEFAULT gives 217, then 6727, then
    // 208537 plus the raw bits of 1.0f, which is 1065561753.
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + Float.floatToRawIntBits(scale);
    return result;
  }
}
