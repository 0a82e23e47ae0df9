/*
 * Draws a two-segment chevron through center: from the left 45-degree point of a circle of the
 * stored radius, up to an apex, then to the mirrored right point.
 */
package unnamed;

public final class ChevronArcPath extends EdgeShape
{
    public final float radius;

    public ChevronArcPath(float f) {
        super(0);
        this.radius = f - 0.001f;
    }

    @Override
    public final void buildPath(float length, float center, float interpolation, EdgePath path) {
        double r = radius;
        // horizontal and vertical offsets of the 45-degree points on the circle
        float offset = (float) (Math.sqrt(2.0d) * r / 2.0d);
        // Equals offset, since r² − r²/2 = r²/2; for r = 1 both are about 0.707.
        float height = (float) Math.sqrt(Math.pow(r, 2.0d) - Math.pow(offset, 2.0d));
        path.startAt(center - offset, (float) (-(Math.sqrt(2.0d) * r - r)) + height, 270.0f, 0.0f);
        path.lineTo(center, (float) (-(Math.sqrt(2.0d) * r - r)));
        path.lineTo(center + offset, (float) (-(Math.sqrt(2.0d) * r - r)) + height);
    }
}
