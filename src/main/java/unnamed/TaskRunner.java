package unnamed;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.HandlerThread;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cv.docscanner.Splash.SplashActivity;
import com.cv.docscanner.activity.PdfHeaderFooterSetting;
import com.cv.docscanner.activity.ThemePreviewActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.proApp.BillingEntitlementManager;
import com.cv.docscanner.protection.activity.ProtectionManagerActivity;
import com.cv.bellafen.advancepdfpreview.activity.PageAdjustmentActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.microsoft.identity.common.java.cache.SharedPreferencesAccountCredentialCacheWithMemoryCache;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs one of many small jobs chosen by taskId; the target's runtime type must match its case, or
 * the cast throws ClassCastException.
 */
public final class TaskRunner implements Runnable {
   public final int taskId;
   public final Object target;

   public TaskRunner(Object target, int taskId) {
      this.taskId = taskId;
      this.target = target;
   }

   @Override
   public final void run() {
      // Any throwable, checked ones from join and awaitTermination included, is rethrown
      // unchanged, so run need not declare them.
      try {
         switch(this.taskId) {
         case 0:
            ((PageAdjustmentActivity)this.target).reloadPages();
            return;
         case 1:
            PdfHeaderFooterSetting.PdfHeaderFooterPreferenceFragment headerFooterFragment = (PdfHeaderFooterSetting.PdfHeaderFooterPreferenceFragment)this.target;
            PreferenceScroller.scrollToPreference(headerFooterFragment.recyclerView, headerFooterFragment.preferenceKey, headerFooterFragment);
            return;
         case 2:
            ((PendingWorkTracker)this.target).pendingCount--;
            return;
         case 3:
            ((androidx.camera.core.d)this.target).r();
            return;
         case 4:
            ProcessLifecycleTracker lifecycleTracker = (ProcessLifecycleTracker)this.target;
            LifecycleRegistryImpl registry = lifecycleTracker.registry;
            // ON_PAUSE goes out only when the resumed count is 0, and ON_STOP only after a pause
            // was sent and the started count is 0, so stop never comes before pause.
            if(lifecycleTracker.resumedCount == 0) {
               lifecycleTracker.pauseSent = true;
               registry.handleEvent(Lifecycle.Event.ON_PAUSE);
            }

            if(lifecycleTracker.startedCount == 0 && lifecycleTracker.pauseSent) {
               registry.handleEvent(Lifecycle.Event.ON_STOP);
               lifecycleTracker.stopSent = true;
            }

            return;
         case 5:
            ProtectionManagerActivity.ProtectionSettingsFragment protectionFragment = (ProtectionManagerActivity.ProtectionSettingsFragment)this.target;
            PreferenceScroller.scrollToPreference(protectionFragment.listView, ((ProtectionManagerActivity)protectionFragment.getActivity()).preferenceKey, protectionFragment);
            return;
         case 6:
            BillingEntitlementManager billingManager = (BillingEntitlementManager)this.target;
            // The event is logged before the update, so it is recorded even if the update throws;
            // a RuntimeException is logged and swallowed.
            EventLogger.logEvent("subscription_fallback_deadline");

            try {
               billingManager.updateEntitlementState();
               return;
            } catch (RuntimeException updateError) {
               EventLogger.logError("fallback_deadline", updateError);
               return;
            }
         case 8:
            DeferredAction.execute((DeferredAction)this.target);
            return;
         case 9:
            SubscriptionSession session = (SubscriptionSession)this.target;
            boolean hasSubscribers;
            if(session.subscriberCount > 0) {
               hasSubscribers = true;
            } else {
               hasSubscribers = false;
            }

            // compareAndSet runs first, so the flag is set even with no subscribers, and the
            // launch happens at most once.
            if(session.started.compareAndSet(false, true) && hasSubscribers) {
               CoroutineLauncher.launch(session.scopeOwner.getScope(), session.dispatcher, null, new SessionStartBlock(session, null, 0), 2);
            }

            return;
         case 10:
            KeyMaterial keyMaterial = (KeyMaterial)this.target;
            Boolean[] migrationFound = new Boolean[]{false};
            SqlitePersistence persistence = (SqlitePersistence)keyMaterial.value;
            // The one-element array lets the row callback set the flag; the rebuild runs only when
            // it is true.
            persistence.query("SELECT migration_name FROM data_migrations").forEach(new MigrationRowCallback(migrationFound, 1));
            if(migrationFound[0].booleanValue()) {
               HashSet<String> uids = new HashSet<>();
               // On a read failure the cursor is closed and any close error is added as
               // suppressed; after a normal read it is closed below.
               Cursor uidCursor = persistence.query("SELECT DISTINCT uid FROM mutation_queues").startCursor();

               try {
                  while(uidCursor.moveToNext()) {
                     uids.add(uidCursor.getString(0));
                  }
               } catch (Throwable readError) {
                  if(uidCursor != null) {
                     try {
                        uidCursor.close();
                     } catch (Throwable closeError) {
                        readError.addSuppressed(closeError);
                     }
                  }

                  throw readError;
               }

               uidCursor.close();
               DocumentCacheView documentCache = persistence.documentCache;

               // Rebuild the overlays of every user that has queued mutations
               for(String uid : uids) {
                  UserId user = new UserId(uid);
                  MutationQueueView queue = persistence.mutationQueueFor(user, persistence.indexManagerFor(user));
                  // Keys from all of a user's batches are merged so each document's overlay is
                  // rebuilt once.
                  Set changedKeys = new HashSet<>();

                  for(MutationBatchEntry batch : (ArrayList<MutationBatchEntry>)queue.getAllBatches()) {
                     changedKeys.addAll(batch.getKeys());
                  }

                  DocumentCacheView overlayCache = persistence.overlayCacheFor(user);
                  (new DocumentCacheView(documentCache, queue, overlayCache, persistence.indexManagerFor(user))).saveOverlays(documentCache.readAll(changedKeys));
               }

               int futureState = AbstractFutureHelper.state;
               // The migration row is deleted only after every user is rebuilt, so an exception
               // part way through leaves it in place.
               persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
            }

            return;
         case 11:
            SavedWatermarkFragment watermarkFragment = (SavedWatermarkFragment)this.target;
            CVDatabaseHandler dbHandler = watermarkFragment.dbHandler;
            ArrayList watermarks = new ArrayList();
            // Default watermarks come first, then saved rows newest id first; ids 1 and 2 are left
            // out by the query.
            watermarks.addAll(dbHandler.getDefaultWatermarks());
            ArrayList savedWatermarks = new ArrayList();
            Cursor cursor = null;

            try {
               cursor = dbHandler.getReadableDatabase().rawQuery("SELECT * FROM watermark_data WHERE id NOT IN (1, 2) ORDER BY id DESC", null);
               com.google.gson.Gson parser = new com.google.gson.Gson();

               while(cursor != null && cursor.moveToNext()) {
                  try {
                     // A row that fails to parse is logged and skipped; the other rows still load.
                     savedWatermarks.add((WaterMarkDataModel)parser.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("watermar_json")), WaterMarkDataModel.class));
                  } catch (Exception parseError) {
                     ErrorLogger.log(parseError);
                  }
               }
            } catch (Exception queryError) {
               ErrorLogger.log(queryError);
            } finally {
               // Reached on every path, so the cursor is closed even after a query error.
               dbHandler.closeCursor(cursor);
            }

            watermarks.addAll(savedWatermarks);
            watermarkFragment.mainHandler.post(new ArgumentDispatchTask(19, watermarkFragment, watermarks));
            return;
         case 12:
            ((BackgroundJob)this.target).start();
            return;
         case 13:
            ((CompletionMarker)this.target).completed = true;
            return;
         case 14:
            SharedPreferencesAccountCredentialCacheWithMemoryCache credentialCache = (SharedPreferencesAccountCredentialCacheWithMemoryCache)this.target;
            SharedPreferencesAccountCredentialCacheWithMemoryCache.a(credentialCache);
            return;
         case 15:
            PersistedQueue persistedQueue = (PersistedQueue)this.target;
            // Holding the queue's lock keeps the snapshot steady while it is joined and committed;
            // every item, the last one too, is followed by the separator.
            synchronized((ArrayDeque)persistedQueue.items) {
               SharedPreferences.Editor editor = ((SharedPreferences)persistedQueue.preferences).edit();
               String queueKey = (String)persistedQueue.queueKey;
               StringBuilder joined = new StringBuilder();

               for(String item : (ArrayDeque<String>)persistedQueue.items) {
                  joined.append(item);
                  joined.append((String)persistedQueue.separator);
               }

               editor.putString(queueKey, joined.toString()).commit();
            }

            return;
         case 16:
            SettleRunnable settleRunnable = (SettleRunnable)this.target;
            // While the drag helper keeps settling, settleTo is called again with the same target
            // state; once it stops, f is applied only when h is 2.
            settleRunnable.pending = false;
            SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)settleRunnable.behavior;
            DragHelper dragHelper = sideSheetBehavior.i;
            if(dragHelper != null && dragHelper.continueSettling()) {
               settleRunnable.settleTo(settleRunnable.targetState);
               return;
            }

            if(sideSheetBehavior.h == 2) {
               sideSheetBehavior.f(settleRunnable.targetState);
               return;
            }

            return;
         case 17:
            ((DismissibleDialog)this.target).dismiss();
            return;
         case 18:
            SplashActivity splashActivity = (SplashActivity)this.target;
            int requestCode = SplashActivity.requestCode;
            splashActivity.handleIntent(splashActivity.getIntent());
            return;
         case 19:
            ConnectionCloser connectionCloser = (ConnectionCloser)this.target;

            // Any exception from closing is swallowed.
            try {
               connectionCloser.close(false);
               return;
            } catch (Exception ignored) {
               return;
            }
         case 20:
            // A null map is skipped; each model is cleared, but this loop removes no entries.
            AbstractMap storedModels = (ModelMap)((ModelStoreOwner)this.target).models;
            if(storedModels != null) {
               for(StoredModel model : (Collection<StoredModel>)storedModels.values()) {
                  model.clear();
               }
            }

            return;
         case 21:
            ((LayoutUpdater)this.target).update();
            return;
         case 22:
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.target;
            int[] layoutAttrs = SwipeRefreshLayout.K;
            refreshLayout.l();
            return;
         case 23:
            ((TextInputLayout)this.target).e.requestLayout();
            return;
         case 24:
            ((ThemePreviewActivity)this.target).previewSheet.setState(3);
            return;
         case 25:
            HandlerThread handlerThread = (HandlerThread)this.target;
            handlerThread.quit();
            // Waits at most one second for the thread to end; an InterruptedException is rethrown
            // by the outer catch.
            handlerThread.join(1000L);
            return;
         case 26:
            ExecutorService executor = (ExecutorService)this.target;
            // Running tasks are interrupted, then waited on for at most one second; whether they
            // all finished is not checked.
            executor.shutdownNow();
            executor.awaitTermination(1L, TimeUnit.SECONDS);
            return;
         case 27:
            TabLayout tabLayout = ((TabbedScreen)this.target).binding.tabLayout;
            // Covers both a missing tab layout and a missing first tab.
            if(tabLayout != null && tabLayout.getTabAt(0) != null) {
               tabLayout.getTabAt(0).select();
               return;
            }

            return;
         case 28:
            String message = (String)this.target;

            try {
               // 1 is Toast.LENGTH_LONG; a failure to show the toast is logged, not propagated.
               Toast.makeText(ModuleAppConfig.instance, message, 1).show();
               return;
            } catch (Exception toastError) {
               ErrorLogger.log(toastError);
               return;
            }
         // Any taskId above 28, and any negative one, runs as a QueuedTask.
         default:
            QueuedTask.runTask((QueuedTask)this.target);
            return;
         }
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates as is; the return type only
      // lets callers write throw.
      throw (T) thrown;
   }
}
