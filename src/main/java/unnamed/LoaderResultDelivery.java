/*
 * Forwards loaded data to the callbacks as the result for its loader, then marks itself as loaded;
 * toString reports the callbacks.
 */
package unnamed;

public final class LoaderResultDelivery implements Callback2 {
   public final LoaderCallbacks callback;
   public final Loader loader;
   public boolean loaded = false;

   public LoaderResultDelivery(Loader loader, LoaderCallbacks callback) {
      this.loader = loader;
      this.callback = callback;
   }

   @Override
   public final void deliver(Object data) {
      this.callback.onLoadFinished(this.loader, data);
      // Set only after onLoadFinished returns, so an exception thrown there leaves loaded false.
      this.loaded = true;
   }

   @Override
   public final String toString() {
      return this.callback.toString();
   }
}
