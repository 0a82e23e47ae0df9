/*
 * Runnable that performs one of several small jobs chosen by taskId, using target and payload as
 * that job's two inputs. Case 2 waits for a sync enqueue and toasts the sync state. Case 3 renders
 * a collage at high resolution to a JPEG and registers it. Case 4 toasts a message, case 11 opens
 * the soft keyboard, case 12 scrolls settings to a key, and case 13 hands a sheet item to its
 * listener. Cases 21 and 22 open a folder or bucket, or trash, prompting for a password first when
 * a lock check hits.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.work.impl.WorkDatabase;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.collage.CollageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.trash.TrashActivity;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshFolder;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshMainList;
import com.cv.bellafen.common.misc.UtilBusEvent.Refreshfile;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import org.greenrobot.eventbus.EventBus;

public final class TaskRunner2 implements Runnable {
  /**
   * Picks the branch in run. target and payload are cast to a different pair of types in each
   * case, so a wrong pairing fails with ClassCastException only when run reaches that case.
   */
  public final int taskId;
  public final Object target;
  public final Object payload;

  @Override
  public final void run() {
    switch (this.taskId) {
      case 2:
        com.google.common.util.concurrent.ListenableFuture enqueueFuture = (com.google.common.util.concurrent.ListenableFuture) this.target;
        Context context = (Context) this.payload;
        try {
          // get() blocks until the enqueue future completes. Any exception, including
          // interruption, is logged and shows the long enqueue-failed toast, and no status toast
          // follows.
          enqueueFuture.get();
        } catch (Exception e) {
          ErrorLogger.log(e);
          Toast.makeText(context, R.string.sync_manual_enqueue_failed, Toast.LENGTH_LONG).show();
          return;
        }
        // The status is chosen in priority order: an active sync first, then no network, then a
        // metered network under a Wi-Fi-only setting. Otherwise "queued" stays. For example,
        // inactive sync, connected, SYNC_WIFI_ONLY and metered give the wait-unmetered message.
        int messageRes = R.string.sync_manual_queued;
        if (CloudSyncWorker.syncActive) {
          messageRes = R.string.sync_manual_running;
        } else if (!DocScannerUtils2.isNetworkConnected()) {
          messageRes = R.string.sync_manual_wait_internet;
        } else {
          String syncNetwork =
              ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("SYNC_OVER_NETWORK",
                  "SYNC_WIFI_CELLULAR");
          // A null or empty stored value falls back to SYNC_WIFI_CELLULAR, so only exactly
          // SYNC_WIFI_ONLY leads to the metered check.
          if ("SYNC_WIFI_ONLY".equals(!TextUtils.isEmpty(syncNetwork) ? syncNetwork : "SYNC_WIFI_CELLULAR")) {
            ConnectivityManager connectivityManager =
                context.getSystemService(ConnectivityManager.class);
            // Without a ConnectivityManager the metered check is skipped and the queued message
            // stays.
            if (connectivityManager != null && connectivityManager.isActiveNetworkMetered()) {
              messageRes = R.string.sync_manual_wait_unmetered;
            }
          }
        }
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
        return;
      case 3:
        CollageActivity collageActivity = (CollageActivity) this.target;
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) this.payload;
        Bitmap bitmap = null;
        FileOutputStream fileOutputStream = null;
        try {
          // Scales the collage so its longer side becomes 3000 px. For example, a 1000×750 view
          // gives scale 3.0 and a 3000×2250 bitmap.
          float scale =
              3000.0f
                  / Math.max(
                      collageActivity.collageView.getWidth(),
                      collageActivity.collageView.getHeight());
          bitmap = Bitmap.createBitmap(
              (int) (collageActivity.collageView.getWidth() * scale),
              (int) (collageActivity.collageView.getHeight() * scale),
              Bitmap.Config.RGB_565);
          Canvas canvas = new Canvas(bitmap);
          int background = collageActivity.backgroundColor;
          if (background != 0) {
            canvas.drawColor(background);
          } else {
            // A background of 0 falls back to opaque white.
            canvas.drawColor(Color.WHITE);
          }
          for (int childIndex = 0; childIndex < collageActivity.collageView.getChildCount(); childIndex++) {
            // Any child that is not a collage image stops the export without saving.
            if (!(collageActivity.collageView.getChildAt(childIndex) instanceof CollageImageView)) {
              // The partial bitmap is freed before returning. Dismissing the dialog and showing
              // the toast are posted through runOnUiThread, so they run on the activity's main
              // thread whichever thread runs this task.
              bitmap.recycle();
              collageActivity.runOnUiThread(() -> {
                DocScannerUtils2.dismissSafely(dialog);
                Toast.makeText(collageActivity, ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_LONG).show();
              });
              return;
            }
            CollageImageView collageImageView =
                (CollageImageView) collageActivity.collageView.getChildAt(childIndex);
            // Each cell is decoded at its scaled size. For example, a 200×300 cell at scale 3.0 is
            // loaded at 600×900.
            float height = collageImageView.getHeight() * scale;
            float width = collageImageView.getWidth() * scale;
            Matrix matrix = collageImageView.getMatrix();
            Matrix drawMatrix = new Matrix(matrix);
            float[] values = new float[9];
            collageImageView.getMatrix().getValues(values);
            // Indexes 2 and 5 of a 3×3 Android matrix are its x and y translation.
            float translateX = values[2];
            float translateY = values[5];
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            // Keeps the cell's own matrix but turns its translation t into t·scale, because t +
            // (t·scale − t) = t·scale. For example, tx 10 at scale 3 becomes 30.
            drawMatrix.postTranslate((translateX * scale) - translateX, (translateY * scale) - translateY);
            // getMatrix() leaves out where the cell is laid out in the collage: add its place.
            drawMatrix.postTranslate(collageImageView.getLeft() * scale, collageImageView.getTop() * scale);
            Bitmap decodeBitmap =
                DocScannerUtils2.loadBitmapSized(
                    (int) width, (int) height, collageImageView.getImagePath());
            // One image that fails to decode aborts the whole export through the catch, before any
            // file is written.
            if (decodeBitmap == null) {
              throw new DSException(ModuleAppConfig.instance.getString(R.string.unable_to_decode_image_file), true);
            }
            canvas.drawBitmap(decodeBitmap, drawMatrix, paint);
          }
          // One new id names the image file and its database entry.
          long nextId = DocScannerUtils2.uniqueId();
          File createFile =
              ActivityUtils.getScannedImageFile(collageActivity.collageFolderId, nextId);
          // The JPEG is written at the configured quality, and the stream is closed before the
          // entry is created and the refresh events are posted.
          fileOutputStream = new FileOutputStream(createFile);
          bitmap.compress(
              Bitmap.CompressFormat.JPEG, ImageSettings.getJpegQuality(), fileOutputStream);
          DocScannerUtils2.closeQuietly(fileOutputStream);
          bitmap.recycle();
          FileDataModel loadFile = CollageActivity.createImageEntry(nextId, collageActivity.collageFolderId);
          CVDatabaseHandler.getInstance().updateFolderLastUsed(collageActivity.collageFolderId);
          // These events are posted only after the file and its entry exist, so subscribers that
          // reload see the new image.
          EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
          EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
          EventBus.getDefault().post(new UtilBusEvent.RefreshFolder());
          // TaggedRunnable with code 17 gets the activity, the dialog and the new entry on the
          // main thread.
          collageActivity.runOnUiThread(new TaggedRunnable(collageActivity, dialog, loadFile, 17));
          AppLog.log("Collage Saved");
          bitmap.recycle();
          DocScannerUtils2.closeQuietly(fileOutputStream);
        } catch (Throwable th) {
          // Catching Throwable also covers an OutOfMemoryError from the large bitmap. The root
          // cause is logged, and the finally frees the bitmap and the stream even if reporting
          // throws.
          try {
            ErrorLogger.log(ErrorLogger.rootCause(th));
            // The failed save
            // closes the saving dialog and tells the user; the activity stays open.
            collageActivity.runOnUiThread(() -> {
              DocScannerUtils2.dismissSafely(dialog);
              Toast.makeText(collageActivity, ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_LONG).show();
            });
          } finally {
            if (bitmap != null) {
              bitmap.recycle();
            }
            DocScannerUtils2.closeQuietly(fileOutputStream);
          }
        }
        return;
      case 4:
        // Needs an Activity as target and a String as payload; the text shows as a long toast.
        Toast.makeText((Activity) this.target, (String) this.payload, Toast.LENGTH_LONG).show();
        return;
      case 11:
        DialogFragmentTarget dialogFragmentTarget = (DialogFragmentTarget) this.target;
        View view = (View) this.payload;
        Context activity = dialogFragmentTarget.getActivity();
        // A fragment that has no activity returns here and no keyboard is shown.
        if (activity == null) {
          return;
        }
        InputMethodManager inputMethodManager =
            (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
          return;
        }
        // Focus is requested first, because showSoftInput acts on the view that holds input focus.
        view.requestFocus();
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        return;
      case 12:
        SettingsNativeActivity settingsNativeActivity = (SettingsNativeActivity) this.target;
        String preferenceKey = (String) this.payload;
        // Nothing happens while the activity is finishing, or when its settings fragment is still
        // null.
        if (settingsNativeActivity.isFinishing()) {
          return;
        }
        SettingsNativeActivity.SettingsFragment settingsFragment =
            settingsNativeActivity.settingsFragment;
        if (settingsFragment != null) {
          PreferenceScroller.scrollTo(settingsFragment.getListView(), preferenceKey, settingsFragment);
          return;
        }
        return;
      case 13:
        BottomSheetMenu bottomSheetMenu = (BottomSheetMenu) this.target;
        BottomSheetMenuItem bottomSheetMenuItem = (BottomSheetMenuItem) this.payload;
        BottomSheetItemListener listener = bottomSheetMenu.listener;
        // With no listener set, the chosen item is dropped.
        if (listener != null) {
          listener.onValue(bottomSheetMenuItem);
          return;
        }
        return;
      case 21:
        FolderListItem folderListItem = (FolderListItem) this.target;
        AppMainActivity appMainActivity = (AppMainActivity) this.payload;
        try {
          // pageCount holds the row's "deleted" column (CVDatabaseHandler.fillFolder): a deleted
          // folder goes to the trash screen; otherwise a paid lock, or a locked ancestor, prompts
          // before the folder opens.
          if (folderListItem.pageCount == 0) {
            boolean isPaidLock = LockStateHelper.isPaidLock(folderListItem);
            if (isPaidLock) {
              SecurityUtils.showPasswordPrompt(appMainActivity, folderListItem,
                  new UnlockCallback(appMainActivity, -1, folderListItem, 0));
            } else {
              // The folder's own bucket record is searched for a locked ancestor. When one is
              // found the prompt is for that bucket, and UnlockCallback's last argument is 1
              // instead of the 0 used for a direct lock.
              BucketItem2 tabData = LockStateHelper.findUnlockedAncestor(
                  FileHelper.toBucket(folderListItem));
              if (tabData != null) {
                SecurityUtils.showPasswordPrompt(appMainActivity, tabData,
                    new UnlockCallback(appMainActivity, -1, folderListItem, 1));
              } else {
                // With no lock found, the folder opens at once with the same -1 passed to each
                // UnlockCallback.
                appMainActivity.openItem(folderListItem, -1);
              }
            }
          } else {
            appMainActivity.startActivity(new Intent(appMainActivity, TrashActivity.class));
          }
          return;
        } catch (Exception e) {
          ErrorLogger.log(e);
          return;
        }
      case 22:
        BucketItem2 tabData2 = (BucketItem2) this.target;
        AppMainActivity appMainActivity2 = (AppMainActivity) this.payload;
        try {
          // Same flow as case 21, but it reads the bucket's own deleted flag, and the ancestor
          // search starts from the parent bucket loaded by parentId rather than from the item
          // itself.
          if (tabData2.deleted == 0) {
            boolean isPaidLock2 = LockStateHelper.isPaidLock(tabData2);
            if (isPaidLock2) {
              SecurityUtils.showPasswordPrompt(appMainActivity2, tabData2,
                  new UnlockCallback(appMainActivity2, -1, tabData2, 0));
            } else {
              BucketItem2 parentTab = LockStateHelper.findUnlockedAncestor(
                  CVDatabaseHandler.getInstance().getBucket(tabData2.parentId));
              if (parentTab != null) {
                SecurityUtils.showPasswordPrompt(appMainActivity2, parentTab,
                    new UnlockCallback(appMainActivity2, -1, tabData2, 1));
              } else {
                appMainActivity2.openItem(tabData2, -1);
              }
            }
          } else {
            appMainActivity2.startActivity(new Intent(appMainActivity2, TrashActivity.class));
          }
          return;
        } catch (Exception e) {
          ErrorLogger.log(e);
          return;
        }
      // Any taskId without a case, such as 1 or 5, returns without doing anything.
      default:
        return;
    }
  }

  /**
   * Stores the three inputs unchecked; their types are only tested by the casts in run.
   */
  public TaskRunner2(int taskId, Object target, Object payload) {
    this.taskId = taskId;
    this.target = target;
    this.payload = payload;
  }

}
