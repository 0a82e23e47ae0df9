/*
 * Runnable that dispatches on a task id to one of several small jobs on a target object cast to
 * the type that id expects. The jobs reload pages, scroll preference screens to a key, refresh
 * billing entitlement, load watermarks, dismiss a dialog, continue the splash flow, change a
 * bottom sheet state, stop a handler thread or an executor, or show a toast. Ids without a case do
 * nothing. Any throwable, including checked ones from join and awaitTermination or a
 * ClassCastException from a wrong target, is rethrown unchanged.
 */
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

public final class TaskRunner implements Runnable {
   public final int taskId;
   public final Object target;

   public TaskRunner(Object target, int taskId) {
      this.taskId = taskId;
      this.target = target;
   }

   @Override
   public final void run() {
      try {
         // taskId picks both the job and the type the target must have; a mismatch throws
         // ClassCastException at the cast.
         switch(this.taskId) {
         case 0:
            ((PageAdjustmentActivity)this.target).reloadPages();
            return;
         case 1:
            PdfHeaderFooterSetting.PdfHeaderFooterPreferenceFragment headerFooterFragment = (PdfHeaderFooterSetting.PdfHeaderFooterPreferenceFragment)this.target;
            // Scrolls the header and footer preference list to the key stored on the fragment.
            PreferenceScroller.scrollTo(headerFooterFragment.recyclerView, headerFooterFragment.preferenceKey, headerFooterFragment);
            return;
         case 5:
            ProtectionManagerActivity.ProtectionSettingsFragment protectionFragment = (ProtectionManagerActivity.ProtectionSettingsFragment)this.target;
            // Same scroll, but the key comes from the hosting activity, so the fragment must be
            // attached for getActivity to return it.
            PreferenceScroller.scrollTo(protectionFragment.listView, ((ProtectionManagerActivity)protectionFragment.getActivity()).preferenceKey, protectionFragment);
            return;
         case 6:
            BillingEntitlementManager billingManager = (BillingEntitlementManager)this.target;
            // The event is logged before the update, so it is recorded even if the update fails; a
            // RuntimeException from the update is logged and swallowed.
            BillingUtils.logEvent("subscription_fallback_deadline");

            try {
               billingManager.updateEntitlementState();
               return;
            } catch (RuntimeException updateError) {
               BillingUtils.logError("fallback_deadline", updateError);
               return;
            }
         case 11:
            WatermarkHistoryFragment watermarkFragment = (WatermarkHistoryFragment)this.target;
            CVDatabaseHandler dbHandler = watermarkFragment.dbHandler;
            ArrayList watermarks = new ArrayList();
            // Watermarks from getWatermarks come first, followed by the rows parsed from JSON
            // below.
            watermarks.addAll(dbHandler.getWatermarks());
            ArrayList savedWatermarks = new ArrayList();
            Cursor cursor = null;

            try {
               // Rows with id 1 and 2 are left out, and the rest come in descending id order.
               cursor = dbHandler.getReadableDatabase().rawQuery("SELECT * FROM watermark_data WHERE id NOT IN (1, 2) ORDER BY id DESC", null);
               com.google.gson.Gson parser = new com.google.gson.Gson();

               while(cursor != null && cursor.moveToNext()) {
                  try {
                     // A row whose JSON fails to parse is logged and skipped, so one bad row does
                     // not stop the others.
                     savedWatermarks.add((WaterMarkDataModel)parser.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("watermar_json")), WaterMarkDataModel.class));
                  } catch (Exception parseError) {
                     ErrorLogger.log(parseError);
                  }
               }
            } catch (Exception queryError) {
               ErrorLogger.log(queryError);
            } finally {
               // The cursor goes to the handler's close call whether the query and parsing
               // succeeded or failed.
               dbHandler.closeCursor(cursor);
            }

            watermarks.addAll(savedWatermarks);
            // The combined list is posted to the fragment's mainHandler rather than applied here.
            watermarkFragment.mainHandler.post(new TaskRunnable3(15, watermarkFragment, watermarks));
            return;
         case 17:
            ((android.content.DialogInterface)this.target).dismiss();
            return;
         case 18:
            SplashActivity splashActivity = (SplashActivity)this.target;
            // Continues the splash flow with the intent that started the activity.
            splashActivity.navigateNext(splashActivity.getIntent());
            return;
         case 24:
            ((ThemePreviewActivity)this.target).bottomSheetBehavior.setState(3);
            return;
         case 25:
            HandlerThread handlerThread = (HandlerThread)this.target;
            handlerThread.quit();
            // Waits at most 1000 ms for the thread to end after quitting; an InterruptedException
            // from join leaves run through the outer catch.
            handlerThread.join(1000L);
            return;
         case 26:
            ExecutorService executor = (ExecutorService)this.target;
            executor.shutdownNow();
            // Interrupts running tasks and waits up to one second; whether termination finished is
            // not checked.
            executor.awaitTermination(1L, TimeUnit.SECONDS);
            return;
         case 28:
            String message = (String)this.target;

            try {
               // Uses ModuleAppConfig.instance as the context; any failure to show the toast is
               // logged, not thrown.
               Toast.makeText(ModuleAppConfig.instance, message, Toast.LENGTH_LONG).show();
               return;
            } catch (Exception toastError) {
               ErrorLogger.log(toastError);
               return;
            }
         }
      } catch (Throwable error) {
         // rethrow never returns normally; its return type only lets this line be written as a
         // throw statement.
         throw rethrow(error);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased, so the compiler
      // accepts an undeclared checked exception passing through.
      throw (T) thrown;
   }
}
