/*
 * Edge shape that draws the wrapped chevron arc path with its center moved by a fixed offset, and
 * always forces intersection.
 */
package unnamed;

public final class OffsetPathBuilder extends EdgeShape {
    public final ChevronArcPath path;
    public final float offset;

    public OffsetPathBuilder(ChevronArcPath path, float offset) {
        super(0);
        this.path = path;
        this.offset = offset;
    }

    @Override
    public final boolean forcesIntersection() {
        return true;
    }

    @Override
    public final void buildEdgePath(float length, float center, float interpolation, PathRecorder recorder) {
        // Only center is shifted: a center of 50 with an offset of 8 draws at 42.
        this.path.buildEdgePath(length, center - this.offset, interpolation, recorder);
    }
}
