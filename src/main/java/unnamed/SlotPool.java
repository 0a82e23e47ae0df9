/*
 * Lock-guarded pool of reusable slots that grows on demand. The subclass supplies the initial
 * array and new slots. acquire scans in a circle for a slot that accepts this pool, and release
 * frees one and resumes any continuations waiting on it. The counter of held slots is created
 * lazily and updated outside the lock.
 */
package unnamed;

import java.util.Arrays;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract class SlotPool {
   public Slot[] slots;
   public int size;
   public int nextIndex;
   /**
    * Stays null until first requested. acquire and release only adjust it once it exists.
    */
   public SubscriptionCounter subscriptionCounter;

   public abstract Slot createSlot();

   public abstract Slot[] createSlotArray();

   public final Slot acquire() {
      Slot slot;
      SubscriptionCounter counter;
      synchronized(this) {
         Slot[] slots = this.slots;
         if (slots == null) {
            slots = this.createSlotArray();
            this.slots = slots;
         } else if (this.size >= slots.length) {
            slots = Arrays.copyOf(slots, slots.length * 2);
            this.slots = slots;
         }

         int index = this.nextIndex;

         // Starts scanning where the last search stopped, creating missing slots as it goes, and
         // wraps to 0 at the end of the array. With length 4 and nextIndex 3, the order is 3, then
         // 0. The loop ends only when a slot's tryAcquire accepts.
         do {
            slot = slots[index];
            if (slot == null) {
               slot = this.createSlot();
               slots[index] = slot;
            }

            ++index;
            if (index >= slots.length) {
               index = 0;
            }
         } while(!slot.tryAcquire(this));

         // Saves the position after the acquired slot so that the next search starts there.
         this.nextIndex = index;
         ++this.size;
         counter = this.subscriptionCounter;
      }

      if (counter != null) {
         // The counter is updated after the lock is released, so its collectors never run while
         // the pool is locked.
         counter.add(1);
      }

      return slot;
   }

   public final SubscriptionCounter getSubscriptionCounter() {
      SubscriptionCounter counter;
      synchronized(this) {
         counter = this.subscriptionCounter;
         if (counter == null) {
            int size = this.size;
            // The counter is seeded with the current size, so slots already held are counted. It
            // is built with 1, Integer.MAX_VALUE and DROP_OLDEST.
            counter = new SubscriptionCounter(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
            counter.init(size);
            this.subscriptionCounter = counter;
         }
      }

      return counter;
   }

   public final void release(Slot slot) {
      SubscriptionCounter counter;
      Continuation3[] waiters;
      synchronized(this) {
         int remaining = --this.size;
         counter = this.subscriptionCounter;
         if (remaining == 0) {
            // When the pool is empty, scanning restarts from the front.
            this.nextIndex = 0;
         }

         waiters = slot.takeWaiters(this);
      }

      // Waiters are collected under the lock but resumed with a unit result only after the lock is
      // released. Empty entries are skipped.
      for (int i = 0; i < waiters.length; ++i) {
         Continuation3 waiter = waiters[i];
         if (waiter != null) {
            waiter.resumeWith(UnitResult.INSTANCE);
         }
      }

      if (counter != null) {
         counter.add(-1);
      }
   }
}
