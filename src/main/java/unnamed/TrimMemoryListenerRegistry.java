/*
 * Declares paired add and remove methods for Consumer3 trim-memory listeners.
 */
package unnamed;

public interface TrimMemoryListenerRegistry {
    void addOnTrimMemoryListener(Consumer3 listener);

    void removeOnTrimMemoryListener(Consumer3 listener);
}
