package unnamed;

/**
 * A Velocity implementation that only stores the SpringVelocity passed to its constructor.
 */
public final class ProviderHolder implements Velocity {
    public final SpringVelocity provider;

    public ProviderHolder(final SpringVelocity provider) {
        this.provider = provider;
    }
}
