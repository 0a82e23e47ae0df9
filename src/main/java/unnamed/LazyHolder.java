/*
 * Double-checked lazy holder whose two fields are read differently by each method. get() treats
 * provider as a Provider and caches its result. getDiskCache() builds a disk cache under the app's
 * cache directory. setState() treats value as a connectivity state and provider as a list of
 * pending tasks to run on each state change.
 */
package unnamed;

import io.grpc.ConnectivityState;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class LazyHolder implements Provider {
   public volatile Object value;
   public Object provider;

   public LazyHolder(Object provider) {
      this.provider = provider;
   }

   public FileWriter getDiskCache() {
      // Lazily creates the cache in the image_manager_disk_cache folder. If there is no cache
      // directory, or the folder can't be created, it falls back to DispatcherHolder(0). The
      // volatile value makes the published object visible to threads that skip the lock.
      if ((FileWriter)this.value == null) {
         synchronized(this) {
            if ((FileWriter)this.value == null) {
               File cacheDir = ((EmojiCompatInitializer2)((ItemClickListener2)this.provider).delegate).context.getCacheDir();
               File file = null;
               if (cacheDir != null) {
                  file = new File(cacheDir, "image_manager_disk_cache");
               }

               if (file != null && (file.isDirectory() || file.mkdirs())) {
                  this.value = new DiskCache(file);
               }
            }

            if ((FileWriter)this.value == null) {
               this.value = new DispatcherHolder(0);
            }
         }
      }

      return (FileWriter)this.value;
   }

   public void setState(ConnectivityState newState) {
      ObjectUtils.checkNotNull(newState, "newState");
      // Repeating the current state is ignored. Once SHUTDOWN is reached, no later state is
      // accepted.
      if ((ConnectivityState)this.value == newState) {
         return;
      }

      if ((ConnectivityState)this.value == ConnectivityState.SHUTDOWN) {
         return;
      }

      this.value = newState;
      if (!((ArrayList)this.provider).isEmpty()) {
         ArrayList pending = (ArrayList)this.provider;
         // The list is swapped for a fresh one before the tasks run. Tasks queued while these run
         // go into the new list and are not run in this pass.
         this.provider = new ArrayList();
         Iterator iterator = pending.iterator();

         while(iterator.hasNext()) {
            PendingTask task = (PendingTask)iterator.next();
            task.executor.execute(task.runnable);
         }
      }

   }

   @Override
   public Object get() {
      if (this.value == null) {
         synchronized(this) {
            if (this.value == null) {
               Object created = ((Provider)this.provider).get();
               // A null from the provider is rejected, so the null check above can't loop into
               // repeated creation.
               ImageSettings.checkNotNull(created, "Argument must not be null");
               this.value = created;
            }
         }
      }

      return this.value;
   }

   public LazyHolder() {
   }
}
