/*
 * Copies the stretch of a measured path between two distances along it into the Path held by a
 * wrapper.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathSegmentExtractor
{
    public final PathMeasure pathMeasure;
    
    public PathSegmentExtractor(final PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }
    
    public final void extractSegment(final float n, final float n2, final PathWrapper pathWrapper) {
        if (pathWrapper != null) {
            final Path path = pathWrapper.path;
            // Passing true starts the copied piece with a move to its first point, so it is not
            // joined to the destination's existing contour.
            this.pathMeasure.getSegment(n, n2, path, true);
        }
        else {
            // A null wrapper has no path to write into, so it is reported through throwUnsupported
            // instead.
            AccessibilityActionHelper.throwUnsupported("Unable to obtain android.graphics.Path");
        }
    }
}
