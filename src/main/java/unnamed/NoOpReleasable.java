package unnamed;

/** A {@link Releasable} that does nothing. */
public final class NoOpReleasable implements Releasable {
    /**
     * Can be called any number of times; there is nothing to release.
     */
    @Override
    public final void release() {
    }
}
