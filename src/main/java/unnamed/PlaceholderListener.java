package unnamed;

/**
 * Empty implementation of {@link Listener}.
 */
public final class PlaceholderListener implements Listener {
}
