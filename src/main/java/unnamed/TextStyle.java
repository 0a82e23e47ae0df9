/*
 * A mutable set of text drawing values: a paint, four edge coordinates, a shader and a stroke
 * width.
 */
package unnamed;

public final class TextStyle {
    public PaintSpec paint;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public ShaderSpec shader;
    public float strokeWidth;

    /**
     * Copies field by field, so the new style shares the same paint and shader objects as the
     * source.
     */
    public TextStyle(TextStyle style) {
        this.paint = style.paint;
        this.left = style.left;
        this.top = style.top;
        this.right = style.right;
        this.bottom = style.bottom;
        this.shader = style.shader;
        this.strokeWidth = style.strokeWidth;
    }

    public TextStyle() {
    }
}
