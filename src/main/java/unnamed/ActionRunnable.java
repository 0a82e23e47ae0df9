package unnamed;

import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;

/**
 * Runnable that dispatches on kind: 0 and 1 record free storage on a PDF activity, 2 removes a
 * listener by id, anything else forwards to the fb handler.
 */
public final class ActionRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final long value;

  public ActionRunnable(Object target, long value, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  /**
   * The flag is ignored; this form always builds a kind 2 removal for the given key.
   */
  public ActionRunnable(ListenerRegistry3 registry, long key, boolean flag) {
    this.kind = 2;
    this.target = registry;
    this.value = key;
  }

  @Override
  public final void run() {
    int n = this.kind;
    long value = this.value;
    Object target = this.target;
    switch (n) {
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
        CompressedPDFActivity compressedPDFActivity = ((CompressedPdfUiHelper) target).activity;
        if (!ActivityUtils.isActivityDestroyed(compressedPDFActivity) && (compressedPDFActivity.availableStorageMB = value) < 300.0) {
          int warning = R.string.insufficient_storage_warning;
          Toast.makeText(compressedPDFActivity, ModuleAppConfig.instance.getString(warning), 1).show();
        }
        return;
      }
      case 2: {
        // Only a real removal triggers the change notification, so removing an absent id is
        // silent.
        if (((ListenerRegistry3) target).listenersById.remove(Long.valueOf(value)) != null) {
          ToastUtils.notifyChanged();
        }
        return;
      }
      default: {
        com.ironsource.fb.o((com.ironsource.fb) target, value);
      }
    }
  }
}
