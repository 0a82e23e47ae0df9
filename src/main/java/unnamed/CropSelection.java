/*
 * Bundles several unrelated callbacks into one object: the kind field picks the role, and the two
 * Object fields hold that role's collaborators, which each method casts to the type it expects.
 * The crop-option path reads the stored camera crop choice and shows it preselected in a
 * single-choice dialog. The billing path turns a setup result into onConnected or onFailure on a
 * ConnectionCallback; those two methods then branch on kind 8. For kind 8 the stored Runnable
 * runs, and otherwise owned purchases are queried and handed to a listener. The remaining getters
 * turn CropState fractions into pixel values inside a Rect, and execute restarts the camera
 * depending on the export mode.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.camera2.pipe.compat.CameraOpener;
import androidx.cardview.widget.CardView;
import androidx.room.RoomDatabase;
import androidx.sqlite.util.ProcessLock;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.CameraCropOptionItems;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.zxing.NotFoundException;
import com.bellafen.globalappsmodule.exception.GlobalException;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A method meant for one role, called on an instance built for another, fails with
 * ClassCastException, because the casts assume that role's types.
 */
public final class CropSelection implements Executable, Action, ExportCallback, ConnectionCallback,
      BillingClientStateListener {
   // Selects which of the merged behaviours this instance performs.
   public final int kind;
   /**
    * Depending on the role, this holds the camera activity, the export mode, a listener or
    * Runnable, or the image Rect.
    */
   public Object primary;
   /**
    * Depending on the role, this holds a CameraUiController, a BillingHelper or a CropState.
    */
   public Object secondary;

   /**
    * Takes secondary before primary, the reverse of the four-argument constructor.
    */
   public CropSelection(int kind, Object secondary, Object primary) {
      this.kind = kind;
      this.secondary = secondary;
      this.primary = primary;
   }

   /**
    * Leaves both objects null, and the boolean is never read.
    */
   public CropSelection(int kind, boolean unused) {
      this.kind = kind;
   }

   /**
    * Same result as the first constructor, with the objects passed primary first.
    */
   public CropSelection(Object primary, Object secondary, boolean unused, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * An unknown stored name makes valueOf throw IllegalArgumentException, which is logged and
    * answered with DISPLAY_DIALOG, the same value used when nothing is stored; a stored "DO_NOT"
    * gives DO_NOT.
    */
   public static CameraCropOptionItems getCropDialogOption() {
      try {
         PreferenceStore preferences = ModuleAppConfig.instance.getPreferenceHelper();
         String defaultOption = CameraCropOptionItems.DISPLAY_DIALOG.name();
         return CameraCropOptionItems.valueOf(preferences.prefs.getString("CAMERA_CROP_DIALOG_MANUAL_KEY", defaultOption));
      } catch (Exception e) {
         ErrorLogger.log(e);
         return CameraCropOptionItems.DISPLAY_DIALOG;
      }
   }

   public void showCropOptionsDialog(CropOptionListener callback) {
      // The add order sets each item's position, and the index chosen below must match it.
      ArrayList options = new ArrayList<>();
      CameraCropOptionItems filterAndCrop = CameraCropOptionItems.BACKGROUND_FILTER_AND_CROP;
      options.add(filterAndCrop);
      CameraCropOptionItems displayDialog = CameraCropOptionItems.DISPLAY_DIALOG;
      options.add(displayDialog);
      CameraCropOptionItems filterOnly = CameraCropOptionItems.BACKGROUND_FILTER_ONLY;
      options.add(filterOnly);
      CameraCropOptionItems doNot = CameraCropOptionItems.DO_NOT;
      options.add(doNot);
      // Each branch rereads the preference, and any value not listed falls back to index 1, which
      // is DISPLAY_DIALOG.
      int selectedIndex;
      if (getCropDialogOption() == filterAndCrop) {
         selectedIndex = 0;
      } else if (getCropDialogOption() == displayDialog) {
         selectedIndex = 1;
      } else if (getCropDialogOption() == filterOnly) {
         selectedIndex = 2;
      } else if (getCropDialogOption() == doNot) {
         selectedIndex = 3;
      } else {
         selectedIndex = 1;
      }

      // Here primary must be the NewCameraXActivity that hosts the dialog.
      com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder((NewCameraXActivity) this.primary);
      builder.title(com.cv.docscanner.R.string.crop_dialog);
      // With both cancel paths off, the dialog closes only through its buttons.
      builder.cancelable(false);
      builder.canceledOnTouchOutside(false);
      builder.items(options);
      // The preselected index and the same options list go to the adapter together with the
      // caller's listener.
      builder.itemsCallbackSingleChoice(selectedIndex, new MultiCallbackAdapter2(14, options, callback));
      builder.positiveText(com.cv.docscanner.R.string.select);
      builder.negativeText(com.cv.docscanner.R.string.close);
      builder.callback(new com.afollestad.materialdialogs.MaterialDialog.ButtonCallback() { });
      builder.dismissListener(new DismissAction(1));
      builder.show();
   }

   @Override
   public void execute() {
      // Primary holds the export mode captured earlier; if the saved mode now differs, the camera
      // restarts, and it also restarts when both are CUSTOM_Q, while any other unchanged mode
      // leaves the camera running.
      CameraUiController host = (CameraUiController) this.secondary;
      ExportModeEnum mode = ImageSettings.getSavedExportMode();
      if ((ExportModeEnum) this.primary != mode) {
         host.activity.startCamera();
      } else if (mode == ExportModeEnum.CUSTOM_Q) {
         host.activity.startCamera();
      }
   }

   @Override
   public void onQualitySelected() {
      // A quality change runs the same export-mode check as execute.
      execute();
   }

   @Override
   public void onConnected() {
      if (this.kind != 8) {
         // Kind 9, the donate screen's owned item: the purchases are read off the main thread, then
         // the CollectorFactory consumes the product's purchase, or hears of the failure.
         BillingHelper billingHelper = (BillingHelper) this.secondary;
         // The purchase query runs on the background executor, so it stays off the UI thread.
         TaskResult task = TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> BillingHelper.queryAllPurchases(billingHelper));
         CollectorFactory listener = (CollectorFactory) this.primary;
         // The continuation runs on the UI executor, so the listener is called on the main thread
         // whether the query failed or succeeded.
         task.continueWith(result -> {
            if (result.isFaulted()) {
               listener.onError(result.getError());
            } else {
               listener.consumeOwned((ArrayList) result.getResult());
            }
            return null;
         }, TaskResult.UI_THREAD_EXECUTOR);
      } else {
         ((Runnable) this.primary).run();
      }
   }

   @Override
   public void onFailure(GlobalException error) {
      // Kinds other than 8 only forward the error; kind 8 logs it and offers a retry dialog.
      if (this.kind != 8) {
         ((ErrorListener) this.primary).onError(error);
      } else {
         ErrorLogger.log(error);
         Context context = ((BillingHelper) this.secondary).context;
         // Without a context no dialog is shown, so the error is only logged and the action never
         // runs.
         String title = context != null ? context.getString(com.bellafen.globalappsmodule.R.string.error) : null;
         String message = error.getMessage();
         Runnable action = (Runnable) this.primary;
         if (context != null) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, 0);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelable(false);
            // Retry connects again with this same callback, which runs the action once connected.
            builder.setPositiveButton(com.bellafen.globalappsmodule.R.string.retry, (dialog, which) -> ((BillingHelper) this.secondary).connect(this));
            builder.setNegativeButton(android.R.string.cancel, new DialogClickAction(8));
            builder.show();
         }
      }
   }

   /**
    * The stored fraction scales the shorter side; with 400 by 300 bounds and 0.5, the result is
    * 0.5 × 300 = 150.
    */
   public float getGradientRadius() {
      float scale = (float) ((CropState) this.secondary).gradientRadius;
      Rect bounds = (Rect) this.primary;
      return scale * Math.min(bounds.width(), bounds.height());
   }

   @Override
   public void onBillingServiceDisconnected() {
      // Unlike onFailure, this reads the context with no null check.
      String message = ((BillingHelper) this.secondary).context.getString(com.bellafen.globalappsmodule.R.string.unable_to_connect_billing_server);
      ((ConnectionCallback) this.primary).onFailure(new GlobalException(message, false));
   }

   @Override
   public void onBillingSetupFinished(BillingResult result) {
      ConnectionCallback listener = (ConnectionCallback) this.primary;
      // A null result returns early, so neither onConnected nor onFailure fires.
      if (result == null) {
         return;
      }

      int responseCode = result.getResponseCode();
      // 0 is the billing library's OK response code.
      if (responseCode == 0) {
         listener.onConnected();
         return;
      }

      // Any other code becomes an exception carrying the code and the library's debug text.
      listener.onFailure(BillingHelper.createBillingException(responseCode, 0, result.getDebugMessage()));
   }

   public float getOuterRadius() {
      // The blur is full from the gradient ring outwards, so the outer circle is that ring.
      return getGradientRadius();
   }

   /**
    * The fraction is measured across the width from the left edge; left 100, width 400 and 0.25
    * give 100 + 100 = 200.
    */
   public float getFocusX() {
      float fraction = (float) ((CropState) this.secondary).focusX;
      Rect bounds = (Rect) this.primary;
      return bounds.left + bounds.width() * fraction;
   }

   /**
    * As for X, but down the height from the top edge.
    */
   public float getFocusY() {
      float fraction = (float) ((CropState) this.secondary).focusY;
      Rect bounds = (Rect) this.primary;
      return bounds.top + bounds.height() * fraction;
   }

   public float getRadius() {
      // The sharp radius, stored as a fraction of the shorter side.
      float scale = (float) ((CropState) this.secondary).radius;
      Rect bounds = (Rect) this.primary;
      // With 400 by 300 bounds and 0.2, the radius is 60.
      return scale * Math.min(bounds.width(), bounds.height());
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable propagates unchanged, and the
      // RuntimeException return type lets a caller write throw rethrow(e).
      throw (T) thrown;
   }
}
