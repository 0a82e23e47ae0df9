/*
 * Tracks the progress of one sync batch for a background sync worker. It saves the batch snapshot
 * and each item to the sync_state table as JSON under progress: keys. The constructor reloads a
 * stored batch when the given owner owns it and it is not complete, and otherwise starts a new
 * one. Either way it marks the batch CHECKING and saves it. The per-file and direction methods
 * update the batch, save it and push progress to the worker and its notification. saveState is the
 * only writer. It stops the tracker for good when another owner has taken over the stored
 * progress.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.SyncStateStore;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;
import com.cv.bellafen.cloudsystem.sync.SyncProgressBatch;
import com.cv.bellafen.common.db.LocalDatabase;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class SyncProgressTracker {
   public final CloudSyncLogger reporter;
   public SyncBatchState batchState;
   /**
    * All reads and writes of sync_state synchronize on this shared database instance.
    */
   public final LocalDatabase database = LocalDatabase.getInstance();
   public final com.google.gson.Gson gson = new com.google.gson.Gson();
   /**
    * Starts at 0, so the first throttled notify fires once the elapsed-realtime clock is past 750
    * ms.
    */
   public long lastNotifyMillis;
   /**
    * The elapsed-realtime clock value at the last save, used to add up activeMillis.
    */
   public long lastTickMillis;
   /**
    * Once set, every update method and notifyProgress does nothing.
    */
   public boolean finished;
   public long pendingCount;
   public final CloudSyncWorker worker;

   public SyncProgressTracker(CloudSyncWorker worker, String owner, CloudSyncLogger reporter) {
      this.lastTickMillis = SystemClock.elapsedRealtime();
      this.worker = worker;
      this.reporter = reporter;
      LocalDatabase database = this.database;
      Map<String, String> rows;
      synchronized(database) {
         rows = new LinkedHashMap<>();
         // Loads every key starting with progress:, both the batch row and the item rows. The
         // cursor is closed on both the normal and the failing path, and a close error is attached
         // as suppressed.
         Cursor cursor = database.getReadableDatabase().query("sync_state", new String[]{"state_key", "state_value"}, "state_key LIKE ?", new String[]{"progress:%"}, null, null, null);
         try {
            while(cursor.moveToNext()) {
               rows.put(cursor.getString(0), cursor.getString(1));
            }
         } catch (Throwable e) {
            if (cursor != null) {
               try {
                  cursor.close();
               } catch (Throwable suppressed) {
                  e.addSuppressed(suppressed);
               }
            }
            throw e;
         }

         cursor.close();
      }

      // Restore the stored batch for this owner; a malformed item discards it.
      SyncBatchState restored = null;
      try {
         // Gson returns null when the JSON is null, so a missing progress:batch row gives a null
         // snapshot for the owner check.
         SyncProgressBatch.Snapshot snapshot = (SyncProgressBatch.Snapshot)this.gson.fromJson(rows.get("progress:batch"), SyncProgressBatch.Snapshot.class);
         if (SyncBatchState.isOwnedBy(snapshot, owner)) {
            Map<String, SyncProgressBatch.Item> items = new LinkedHashMap<>();
            Iterator<Map.Entry<String, String>> iterator = rows.entrySet().iterator();

            while(true) {
               if (!iterator.hasNext()) {
                  restored = new SyncBatchState(snapshot, items);
                  break;
               }

               Map.Entry<String, String> entry = iterator.next();
               // Keys other than item rows, such as progress:batch, are skipped.
               if (entry.getKey().startsWith("progress:item:")) {
                  SyncProgressBatch.Item item = (SyncProgressBatch.Item)this.gson.fromJson(entry.getValue(), SyncProgressBatch.Item.class);
                  // One bad item ends the loop without building restored, so the whole stored
                  // batch is thrown away. An item is bad if it is null, lacks a key or direction,
                  // has negative bytes, or its row key differs from progress:item: plus its own
                  // key.
                  if (item == null || item.key == null || item.direction == null || item.bytes < 0L || !entry.getKey().equals("progress:item:" + item.key)) {
                     break;
                  }

                  items.put(item.key, item);
               }
            }
         }
      } catch (RuntimeException e) {
         restored = null;
      }

      this.batchState = restored;
      // A stored batch that is already COMPLETE is replaced by a new one rather than resumed.
      boolean resume = restored != null && restored.snapshot.status != SyncProgressBatch.Status.COMPLETE;
      boolean fresh = !resume;
      if (fresh) {
         this.batchState = new SyncBatchState(owner);
      }

      this.batchState.snapshot.workId = worker.getId().toString();
      SyncProgressBatch.Snapshot snapshot = this.batchState.snapshot;
      snapshot.status = SyncProgressBatch.Status.CHECKING;
      snapshot.direction = SyncProgressBatch.Direction.NONE;
      snapshot.message = null;
      // For a new batch, passing true replaces the items, which clears stale item rows left by an
      // older batch.
      this.saveState(fresh, null, null);
      String event;
      if (resume) {
         event = "progress_resume";
      } else {
         event = "progress_start";
      }

      Object[] details = new Object[]{"batch", this.batchState.snapshot.batchId, "completed", this.batchState.snapshot.completed(), "total", this.batchState.snapshot.total()};
      reporter.logPhase(true, event, details);
   }

   public final void finish(SyncProgressBatch.Status status, String message) {
      synchronized(this) {
         if (!this.finished) {
            SyncProgressBatch.Snapshot snapshot = this.batchState.snapshot;
            // A batch that is already COMPLETE keeps its status, and finished stays false.
            if (snapshot.status != SyncProgressBatch.Status.COMPLETE) {
               snapshot.status = status;
               snapshot.message = message;
               snapshot.direction = SyncProgressBatch.Direction.NONE;
               // Saves before setting finished. saveState may itself set finished when the stored
               // owner differs.
               this.saveState(false, null, null);
               this.finished = true;
               // The default account, or an empty string if unset, is hashed and compared with the
               // batch owner. Only a match updates the shared status message.
               String defaultAccount = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DEFAULT_ACCOUNT", "");
               if (this.batchState.snapshot.owner.equals(SyncStateStore.sha256Hex(defaultAccount))) {
                  DocumentSyncHelper.setSyncStatusMessage(message);
               }

               this.reporter.logPhase(true, "progress_stopped", "state", status, "completed", this.batchState.snapshot.completed(), "total", this.batchState.snapshot.total());
            }
         }
      }
   }

   public final void notifyProgress(boolean force) {
      if (!this.finished) {
         if (!this.worker.isStopped()) {
            long now = SystemClock.elapsedRealtime();
            // Throttled to one update per 750 ms unless forced. If the last update was at 1000 ms,
            // a call at 1600 ms is skipped and one at 1750 ms is sent.
            if (force || now - this.lastNotifyMillis >= 750L) {
               this.lastNotifyMillis = now;
               androidx.work.Data progress = ScanUtils.buildSyncProgressMap(this.batchState.snapshot, true);
               this.worker.setProgressAsync(progress);
               if (this.worker.notificationHelper != null) {
                  int completed = this.batchState.snapshot.completed();
                  int total = this.batchState.snapshot.total();
                  // If the progress data lacks this flag, the notification is indeterminate.
                  boolean indeterminate = progress.getBoolean("SYNC_PROGRESS_INDETERMINANT", true);
                  StringBuilder text = (new StringBuilder()).append(progress.getString("SYNC_PROGRESS_MSG"));
                  String hint;
                  if (this.batchState.snapshot.showHint()) {
                     // The hint is added on a new line only when the snapshot asks for it.
                     hint = "\n" + ModuleAppConfig.instance.getString(R.string.sync_progress_notification_hint);
                  } else {
                     hint = "";
                  }

                  this.worker.notificationHelper.showProgressNotification(completed, total, text.append(hint).toString(), indeterminate);
               }
            }
         }
      }
   }

   public final void onFileComplete(String key, String detail) {
      synchronized(this) {
         if (!this.finished) {
            SyncBatchState batch = this.batchState;
            SyncProgressBatch.Item item = batch.createItem(key, detail);
            // Writes only this item's row and the batch row, rather than rewriting every item.
            this.saveState(false, item, null);
            this.reporter.logPhase(false, "progress_file_complete", "completed", this.batchState.snapshot.completed(), "total", this.batchState.snapshot.total());
            // Not forced, so bursts of completed files notify at most once every 750 ms.
            this.notifyProgress(false);
         }
      }
   }

   public final void onFileSkipped(String key) {
      synchronized(this) {
         if (!this.finished) {
            SyncBatchState batch = this.batchState;
            // The skipped count goes up only when skipItem reports a change, so a repeated skip of
            // the same key isn't counted twice.
            if (batch.skipItem(key)) {
               ++batch.snapshot.skipped;
            }

            // Passes the skipped key with a null value for its progress:item: row.
            this.saveState(false, null, key);
            this.notifyProgress(true);
         }
      }
   }

   public final void saveState(boolean replaceItems, SyncProgressBatch.Item item, String removedKey) {
      long now = SystemClock.elapsedRealtime();
      SyncProgressBatch.Snapshot snapshot = this.batchState.snapshot;
      // Adds the time since the last save, clamped at 0. For example, a tick at 10000 ms and a
      // save at 10400 ms add 400 to activeMillis.
      snapshot.activeMillis = Math.max(0L, now - this.lastTickMillis) + snapshot.activeMillis;
      this.lastTickMillis = now;
      // Wall-clock time, unlike the elapsed-realtime values used for activeMillis.
      this.batchState.snapshot.updatedAt = System.currentTimeMillis();
      SyncBatchState batch = this.batchState;
      Map<String, String> values = new LinkedHashMap<>();
      values.put("progress:batch", this.gson.toJson(batch.snapshot));
      if (replaceItems) {
         Iterator iterator = Collections.unmodifiableMap(batch.items).values().iterator();

         while(iterator.hasNext()) {
            SyncProgressBatch.Item batchItem = (SyncProgressBatch.Item)iterator.next();
            values.put("progress:item:" + batchItem.key, this.gson.toJson(batchItem));
         }
      } else if (item != null) {
         values.put("progress:item:" + item.key, this.gson.toJson(item));
      }

      if (removedKey != null) {
         // A null value is written for the removed item's key.
         values.put("progress:item:" + removedKey, null);
      }

      String owner = batch.snapshot.owner;
      LocalDatabase database = this.database;
      synchronized(database) {
         SQLiteDatabase writableDatabase = database.getWritableDatabase();
         writableDatabase.beginTransaction();
         // The break leaves the try before setTransactionSuccessful, so the finally ends the
         // transaction with nothing committed. Control then falls through to set finished.
         ownerCheck: {
            try {
               // Another owner has taken over the stored progress.
               if (!Objects.equals(owner, database.getSyncState("owner"))) {
                  break ownerCheck;
               }

               if (replaceItems) {
                  // When replacing items, all old item rows are deleted first, in the same
                  // transaction as the new rows.
                  writableDatabase.delete("sync_state", "state_key LIKE ?", new String[]{"progress:item:%"});
               }

               for (Map.Entry<String, String> entry : values.entrySet()) {
                  if (!entry.getKey().startsWith("progress:")) {
                     // A key outside the progress: prefix aborts the whole transaction, so none of
                     // its writes are kept.
                     throw new IllegalArgumentException("Invalid progress key");
                  }

                  database.saveSyncState(entry.getKey(), entry.getValue());
               }

               writableDatabase.setTransactionSuccessful();
            } finally {
               writableDatabase.endTransaction();
            }

            // The normal path returns here and leaves finished unchanged.
            return;
         }
      }

      this.finished = true;
   }

   public final void setDirection(SyncProgressBatch.Direction direction) {
      synchronized(this) {
         if (!this.finished) {
            SyncProgressBatch.Snapshot snapshot = this.batchState.snapshot;
            boolean changed = false;
            // Every call sets status to TRANSFERRING, but the snapshot is saved only when the
            // direction actually changes.
            if (snapshot.direction != direction) {
               changed = true;
            }

            snapshot.status = SyncProgressBatch.Status.TRANSFERRING;
            snapshot.direction = direction;
            if (changed) {
               this.saveState(false, null, null);
            }

            // A direction change forces a notify. Repeat calls with the same direction are
            // throttled.
            this.notifyProgress(changed);
         }
      }
   }
}
