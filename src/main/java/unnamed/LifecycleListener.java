package unnamed;

/**
 * onCreate, onStart and onResume throw NullPointerException for a null owner. The remaining
 * callbacks accept null.
 */
public interface LifecycleListener extends LifecycleCallbacks {

    default void onCreate(LifecycleProvider owner) {
        owner.getClass();
    }

    default void onStart(LifecycleProvider owner) {
        owner.getClass();
    }

    default void onResume(LifecycleProvider owner) {
        owner.getClass();
    }

    default void onPause(LifecycleProvider owner) {
    }

    default void onStop(LifecycleProvider owner) {
    }

    default void onDestroy(LifecycleProvider owner) {
    }
}
