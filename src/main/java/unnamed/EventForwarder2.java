/*
 * Forwards call events to a delegate. onClose, onHeaders and onMessage each wrap their argument in
 * a TaskRunner4, with codes 4, 3 and 2, and queue it on the delegate's executor, which must be a
 * SerialExecutor. Any Throwable raised while queuing goes to the parent's handler instead of
 * propagating.
 */
package unnamed;

public final class EventForwarder2 extends ImageSettings {
   public final CallRunner parent;
   public final BottomMenuHost delegate;
   /**
    * Only element 0 of this array is ever read.
    */
   public final CallHandle[] calls;

   public EventForwarder2(CallRunner parent, BottomMenuHost delegate, CallHandle[] calls) {
      this.parent = parent;
      this.delegate = delegate;
      this.calls = calls;
   }

   @Override
   public final void onClose(CallStatus status, MediaItemInfo metadata) {
      try {
         BottomMenuHost delegate = this.delegate;
         ((SerialExecutor)delegate.executor).execute(new TaskRunner4(4, delegate, status));
      } catch (Throwable e) {
         this.parent.handler.onError(e);
      }
   }

   @Override
   public final void onHeaders(MediaItemInfo metadata) {
      try {
         BottomMenuHost delegate = this.delegate;
         ((SerialExecutor)delegate.executor).execute(new TaskRunner4(3, delegate, metadata));
      } catch (Throwable e) {
         this.parent.handler.onError(e);
      }
   }

   @Override
   public final void onMessage(Object message) {
      try {
         BottomMenuHost delegate = this.delegate;
         ((SerialExecutor)delegate.executor).execute(new TaskRunner4(2, delegate, message));
         // The next message is requested only after the current one is queued, so if execute
         // throws, nothing more is requested and the error reaches the handler.
         this.calls[0].requestNext();
      } catch (Throwable e) {
         this.parent.handler.onError(e);
      }
   }

   @Override
   public final void onComplete() {
   }
}
