/*
 * Exposes an androidx Lifecycle so that callers can tie their work to the owner's lifecycle.
 */
package unnamed;

public interface LifecycleProvider {
    androidx.lifecycle.Lifecycle getLifecycle();
}
