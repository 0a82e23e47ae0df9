package unnamed;

/**
 * A {@link Cancellable} that removes a scheduled {@link Runnable} callback from its owner's handler.
 */
public final class HandlerCallbackCanceller implements Cancellable {
  public final HandlerHost owner;
  public final Runnable callback;

  public HandlerCallbackCanceller(HandlerHost owner, Runnable callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void cancel() {
    // Removes only pending posts of this exact Runnable; a run already in progress is not stopped.
    owner.handler.removeCallbacks(callback);
  }
}
