// library part of AppInitializer (an initializer base and its unset sentinel) that no app code reaches; not compiled.
package unnamed;

public final class AppInitializer extends BaseInitializer {
    public AppInitializer(UnsetSentinel unsetSentinel) {
        super(unsetSentinel);
    }

    static {
        new UnsetSentinel().init();
    }
}
