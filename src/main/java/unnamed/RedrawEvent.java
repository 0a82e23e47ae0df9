package unnamed;

/**
 * Posted on the editor's event bus to redraw the filter preview; forceReload also reloads its source.
 */
public final class RedrawEvent {
    public boolean forceReload;
}
