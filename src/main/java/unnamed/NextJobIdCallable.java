/*
 * Hands out the next job id kept under "next_job_scheduler_id", stores the following value, and
 * resets the sequence when the stored id falls outside 0 to maxId. A missing stored value counts
 * as 0.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {
   public final ActionCallbackAdapter owner;
   public final int maxId;

   public NextJobIdCallable(ActionCallbackAdapter owner, int maxId) {
      this.owner = owner;
      this.maxId = maxId;
   }

   @Override
   public final Object call() {
      WorkDatabase database = (WorkDatabase)this.owner.delegate;
      Long storedId = database.t().getLongValue("next_job_scheduler_id");
      int result = 0;
      int currentId;
      if (storedId != null) {
         currentId = (int)storedId.longValue();
      } else {
         currentId = 0;
      }

      int nextId;
      // Wrapping to 0 avoids int overflow when the stored id is Integer.MAX_VALUE.
      if (currentId == Integer.MAX_VALUE) {
         nextId = 0;
      } else {
         nextId = currentId + 1;
      }

      LongValueStore store = database.t();
      LongPreference preference = new LongPreference("next_job_scheduler_id", (long)nextId);
      CameraKeyMapper.runOnDatabase(store.database, false, true, new DispatchBlock(25, store, preference));
      // Example with maxId 100: a stored 100 returns 100 and leaves 101; the next call sees 101,
      // stores 1 and returns 0.
      if (currentId >= 0 && currentId <= this.maxId) {
         result = currentId;
      } else {
         // out of range: restart the sequence and hand out 0
         LongValueStore resetStore = database.t();
         LongPreference resetPreference = new LongPreference("next_job_scheduler_id", 1L);
         CameraKeyMapper.runOnDatabase(resetStore.database, false, true, new DispatchBlock(25, resetStore, resetPreference));
      }

      return result;
   }
}
