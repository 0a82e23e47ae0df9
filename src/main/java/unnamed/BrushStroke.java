package unnamed;

/** One brush stroke: the brush it was drawn with and its points (relative to the image). */
public final class BrushStroke {
    public final BrushConfig settings;
    public final PointBuffer points = new PointBuffer();

    public BrushStroke(BrushConfig settings) {
        this.settings = settings;
    }
}
