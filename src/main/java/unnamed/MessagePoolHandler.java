/*
 * Wraps an Android Handler and keeps a static pool of PooledMessage wrappers that all instances
 * share.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class MessagePoolHandler {
   /**
    * Guarded by synchronizing on the list itself. 50 is only the initial capacity, not a limit.
    */
   public static final ArrayList messagePool = new ArrayList(50);
   public final Handler handler;

   public MessagePoolHandler(Handler handler) {
      this.handler = handler;
   }

   public static PooledMessage obtain() {
      ArrayList pool = messagePool;
      PooledMessage message;
      synchronized(pool) {
         if (pool.isEmpty()) {
            message = new PooledMessage();
         } else {
            // Takes the most recently added wrapper (last in, first out). When the pool is empty,
            // a new one is created.
            message = (PooledMessage)pool.remove(pool.size() - 1);
         }
      }

      return message;
   }

   public final PooledMessage obtainMessage(int what, Object obj) {
      PooledMessage pooled = obtain();
      // The wrapper from the pool gets a fresh platform Message bound to this handler.
      pooled.message = this.handler.obtainMessage(what, obj);
      return pooled;
   }

   public final void post(Runnable runnable) {
      this.handler.post(runnable);
   }

   public final void removeMessages(int what) {
      boolean valid;
      if (what != 0) {
         valid = true;
      } else {
         valid = false;
      }

      // A what of 0 is rejected before removal.
      ObjectUtils.checkArgument(valid);
      this.handler.removeMessages(what);
   }

   public final void sendEmpty(int what) {
      this.handler.sendEmptyMessage(what);
   }
}
