/*
 * Holds a camera setup context and a graph session that must be assigned to cameraGraph before
 * getCameraGraph is called, because reading it while unset throws.
 */
package unnamed;

public final class CameraGraphHolder {
    public GraphSession cameraGraph;
    public final CameraSetupContext context;

    public CameraGraphHolder(CameraSetupContext context) {
        this.context = context;
    }

    public final GraphSession getCameraGraph() {
        GraphSession graph = this.cameraGraph;
        if (graph != null) {
            return graph;
        }
        ComparisonUtils.throwUninitialized("cameraGraph");
        // If the helper returns, throw null still ends the call with a NullPointerException.
        throw null;
    }
}
