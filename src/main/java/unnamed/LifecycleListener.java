/*
 * Lifecycle callbacks whose default methods do nothing, so implementers override only the events
 * they need; onCreate, onStart and onResume call getClass on owner, so a null owner throws there.
 */
package unnamed;

public interface LifecycleListener extends LifecycleCallbacks {

    default void onCreate(androidx.lifecycle.LifecycleOwner owner) {
        owner.getClass();
    }

    default void onStart(androidx.lifecycle.LifecycleOwner owner) {
        owner.getClass();
    }

    default void onResume(androidx.lifecycle.LifecycleOwner owner) {
        owner.getClass();
    }

    default void onPause(androidx.lifecycle.LifecycleOwner owner) {
    }

    default void onStop(androidx.lifecycle.LifecycleOwner owner) {
    }

    default void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
    }
}
