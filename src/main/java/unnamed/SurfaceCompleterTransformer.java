/*
 * Stores a FutureCompleter on a SurfaceHandle and returns a debug label. Mode 0 sets the
 * termination completer; any other mode sets the close completer. Each write happens under the
 * surface's lock, so code that reads under the same lock sees the stored completer.
 */
package unnamed;

public final class SurfaceCompleterTransformer implements ValueTransformer {
    public final int mode;
    public final SurfaceHandle surface;

    public SurfaceCompleterTransformer(SurfaceHandle surface, int mode) {
        this.mode = mode;
        this.surface = surface;
    }

    @Override
    public final Object transform(FutureCompleter completer) {
        int i = this.mode;
        SurfaceHandle surface = this.surface;
        switch (i) {
            case 0:
                synchronized (surface.lock) {
                    surface.terminationCompleter = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            default:
                synchronized (surface.lock) {
                    surface.closeCompleter = completer;
                }
                return "DeferrableSurface-close(" + surface + ")";
        }
    }
}
