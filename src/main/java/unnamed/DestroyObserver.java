/*
 * Lifecycle listener that reacts to destruction by calling its stored callback with null,
 * whichever owner was destroyed.
 */
package unnamed;

public final class DestroyObserver implements LifecycleListener {

  public final Callback listener;
  public final Presenter presenter;

  public DestroyObserver(Presenter presenter, Callback listener) {
    this.presenter = presenter;
    this.listener = listener;
  }

  @Override public final void onDestroy(androidx.lifecycle.LifecycleOwner provider) {
    listener.call(null);
  }
}
