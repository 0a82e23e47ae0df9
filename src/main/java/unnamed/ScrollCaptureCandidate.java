/*
 * Immutable value grouping a capture node with its depth, viewport bounds in window coordinates
 * and node coordinates, all set once in the constructor. toString lists all four in constructor
 * order.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final NodeCoordinates coordinates;

    public final int depth;

    public final PixelRect viewportBoundsInWindow;

    public final CaptureNode node;

    public ScrollCaptureCandidate(CaptureNode node, int depth, PixelRect viewportBoundsInWindow, NodeCoordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ")";
    }
}
