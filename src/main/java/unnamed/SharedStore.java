/*
 * Holds a process-wide StoreInstance in a volatile field. getInstance fails through
 * throwUninitialized while the field is unset.
 */
package unnamed;

public abstract class SharedStore {
    public static volatile StoreInstance instance;

    public static final StoreInstance getInstance() {
        StoreInstance obj = SharedStore.instance;
        if (obj == null) {
            ObjectUtils.throwUninitialized("all");
            throw null;
        }
        return obj;
    }

    static {
        // Runs once at class initialization, so the factory is registered for this key before
        // getInstance first returns.
        StoreRegistry registry = StoreRegistry.INSTANCE;
        Key key = CaptureSessionStore.key();
        Factory initializer = new Factory(2);
        registry.store.register(key, new Callback1(initializer, 1));
    }
}
