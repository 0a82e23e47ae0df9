package unnamed;

/** One brush stroke: the brush it was drawn with and its points (relative to the image). */
public final class Stroke {
    public final BrushConfig settings;
    public final PointBuffer points = new PointBuffer();

    public Stroke(BrushConfig settings) {
        this.settings = settings;
    }
}
