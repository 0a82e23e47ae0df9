/*
 * Listener contract for start, stop and destroy lifecycle events.
 */
package unnamed;

public interface LifecycleCallbacks2 {
    void onDestroy();

    void onStart();

    void onStop();
}
