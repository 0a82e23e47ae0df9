/*
 * Binds saved-state restoring to an owner's lifecycle. performAttach may run only once and only
 * while the owner is still INITIALIZED; it invokes the onRestore callback and then registers a
 * lifecycle observer that wraps this object.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashMap;

public final class Restarter {
  public final SavedStateOwner owner;
  public final FullscreenSource onRestore;
  public final ExecutorFactory components;
  public final LinkedHashMap providers;
  public Bundle savedState;
  /**
   * Starts true in the constructor.
   */
  public boolean enabled;
  public boolean attached;
  public boolean restored;

  public Restarter(SavedStateOwner owner, FullscreenSource onRestore) {
    this.owner = owner;
    this.onRestore = onRestore;
    this.components = new ExecutorFactory(5);
    this.providers = new LinkedHashMap();
    this.enabled = true;
  }

  public final void performAttach() {
    androidx.lifecycle.LifecycleOwner lifecycleProvider = owner;
    // The owner's lifecycle must still be in the INITIALIZED state; attaching later fails with an
    // illegal-state error.
    if (lifecycleProvider.getLifecycle().b() == Lifecycle.State.INITIALIZED) {
      if (!attached) {
        // The callback runs before the observer is registered, and attached is set only after both
        // steps, so a second call is rejected.
        onRestore.invoke();
        lifecycleProvider.getLifecycle().a(new LifecycleObserverAdapter(this, 1));
        attached = true;
        return;
      }
      CoroutineErrors.throwIllegalStateMessage("SavedStateRegistry was already attached.");
      return;
    }
    CoroutineErrors.throwIllegalStateMessage("Restarter must be created only during owner's initialization stage");
  }
}
