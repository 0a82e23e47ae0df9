/*
 * Wraps another SeekMap, shifts its times by offsetUs and is recycled when stopped. Kind 0 goes
 * back to a pool and kind 1 goes back to the subtitle decoder that created it.
 */
package unnamed;

import java.util.List;

public final class PooledSeekMap extends TimedSuspendableTask implements SeekMap {
   
   public SeekMap delegate;
   public final int kind;
   public long offsetUs;
   public Object source;

   public PooledSeekMap() {
      super(1);
      this.kind = 0;
   }

   public PooledSeekMap(TextSubtitleDecoder source) {
      super(1);
      this.kind = 1;
      this.source = source;
   }

   @Override
   public final int getCount() {
      return this.delegate.getCount();
   }

   @Override
   public final int getIndexAt(long timeUs) {
      // Times passed in are moved back by the offset and times returned are moved forward. With
      // offsetUs 1000, a delegate time of 5000 is reported as 6000.
      return this.delegate.getIndexAt(timeUs - this.offsetUs);
   }

   @Override
   public final long getTimeUsAt(int index) {
      return this.delegate.getTimeUsAt(index) + this.offsetUs;
   }

   @Override
   public final List getCuesAt(long timeUs) {
      return this.delegate.getCuesAt(timeUs - this.offsetUs);
   }

   @Override
   public final void onStart() {
      // Resets the task fields and drops the delegate, so a delegate must be set again before any
      // lookup.
      this.state = 0;
      this.delayNanos = 0L;
      this.canceled = false;
      this.delegate = null;
   }

   @Override
   public final void onStop() {
      // kind 0 returns itself to the pool, kind 1 hands itself back to the decoder
      switch(this.kind) {
      case 0:
         // The pool is reached through the source; onStart clears this object before it is added
         // to the available list.
         MapPool pool = (MapPool)((DialogCallback2)this.source).pool;
         this.onStart();
         pool.available.add(this);
         return;
      default:
         ((TextSubtitleDecoder)this.source).recycleSeekMap(this);
      }
   }
}
