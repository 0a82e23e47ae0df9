package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Draws the strokes of a painting into the stroke texture, one stroke at a time: path (the stroke's
 * points in the texture's pixels, via mapper) is measured and sampled into dots (points), which
 * pointProgram draws with the stroke's brush. pointIndex is the next point of a stamp stroke.
 */
public final class StrokeRenderer {
    public CoordinateMapper mapper;
    public BrushStroke stroke;
    public Path path;
    public StrokeBrush brush;
    public PathMeasure pathMeasure;
    public int pointIndex;
    public PointBuffer points;
    public float[] position;
    public float[] tangent;
    public PointSpriteProgram pointProgram;

    public void init() {
        this.path = new Path();
        this.pathMeasure = new PathMeasure();
        this.points = new PointBuffer();
        this.position = new float[2];
        this.tangent = new float[2];
        this.pointProgram = new PointSpriteProgram();
        this.pointIndex = 0;
    }

    /** Rebuilds path from all the stroke's points so far and measures it. */
    public void updatePath() {
        path.reset();
        int count = stroke.points.size / 2;
        float[] p = new float[2];
        for (int i = 0; i < count; i++) {
            stroke.points.get(p, i);
            mapper.mapPoint(p);
            if (i == 0) {
                path.moveTo(p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
        }
        pathMeasure.setPath(path, false);
    }
}
