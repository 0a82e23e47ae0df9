/*
 * Runs a deferred storage check against one of two PDF screens. The kind given at construction
 * picks which helper the target is cast to. The free-storage value is stored on that helper's
 * activity, and a long toast warns when it is under 300. Kinds other than 0 and 1 return at once
 * without touching the target.
 */
package unnamed;

import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;

/**
 * Runnable that dispatches on kind: 0 and 1 record free storage on a PDF activity; other kinds
 * do nothing (the library kinds are in ActionRunnable.2.java).
 */
public final class ActionRunnable implements Runnable {
  /**
   * Selects the branch in run: 0 expects an AdvancePdfUiHelper target and 1 a
   * CompressedPdfActionHandler, and any other target type fails the cast with a
   * ClassCastException.
   */
  public final int kind;
  public final Object target;
  public final long value;

  public ActionRunnable(Object target, long value, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    long value = this.value;
    Object target = this.target;
    switch (kind) {
      case 0: {
        AdvancePDFActivity advancePDFActivity = ((AdvancePdfUiHelper) target).activity;
        // warn when the available storage drops below 300
        if (!ActivityUtils.isActivityDestroyed(advancePDFActivity) && (advancePDFActivity.availableStorageMB = value) < 300.0) {
          int warning = R.string.insufficient_storage_warning;
          ToastHelper.showToast(ModuleAppConfig.instance, warning, advancePDFActivity, 1);
        }
        return;
      }
      case 1: {
        CompressedPDFActivity compressedPDFActivity = ((CompressedPdfActionHandler) target).activity;
        // Same rule as kind 0, but the toast is built directly with Toast.LENGTH_LONG, using the
        // string resolved through the app config instance.
        if (!ActivityUtils.isActivityDestroyed(compressedPDFActivity) && (compressedPDFActivity.availableStorageMB = value) < 300.0) {
          int warning = R.string.insufficient_storage_warning;
          Toast.makeText(compressedPDFActivity, ModuleAppConfig.instance.getString(warning), Toast.LENGTH_LONG).show();
        }
        return;
      }
      default: {
        return;
      }
    }
  }
}
