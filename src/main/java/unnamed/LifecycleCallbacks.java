/*
 * Callback interface with start, stop and release hooks and no default bodies.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart();
    void onStop();
    void onRelease();
}
