/*
 * Starts a CornerPath with 0 and w*h plus 180 and 90, then draws a line to (w*h, 0); for w 2 and h
 * 3 the line ends at (6, 0).
 */
package unnamed;

public final class ArrowPathShape extends BoxAppKeys {
    @Override // unnamed.BoxAppKeys
    public final void drawShape(CornerPath arrowPathShape, float w, float h) {
        float extent = (float) (w * h);
        arrowPathShape.start(0.0f, extent, (float) 180, (float) 90);
        arrowPathShape.lineTo((float) (extent * Math.sin(Math.toRadians(90.0d))), (float) (extent * Math.sin(Math.toRadians(0.0d))));
    }
}
