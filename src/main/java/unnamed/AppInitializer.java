package unnamed;

public final class AppInitializer extends BaseInitializer {
    public AppInitializer(UnsetSentinel unsetSentinel) {
        super(unsetSentinel);
    }

    static {
        new UnsetSentinel().init();
    }
}
