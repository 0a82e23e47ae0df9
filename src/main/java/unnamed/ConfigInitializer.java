/*
 * When the class loads, registers a ConfigCallback wrapping a new ConfigSource(0) in
 * ConfigRegistry's store under the default capture session key.
 */
package unnamed;

public abstract class ConfigInitializer {
    public static volatile Snapshot instance;

    static {
        ConfigRegistry configRegistry = ConfigRegistry.INSTANCE;
        SessionKey sessionKey = CaptureSessionStore.getDefault();
        ConfigSource configSource = new ConfigSource(0);
        configRegistry.store.register(sessionKey, new ConfigCallback(configSource, 1));
    }
}
