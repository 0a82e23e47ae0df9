package unnamed;

import android.app.Activity;

import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Ends a backup restore that ran behind a progress dialog (kind 2, ImportExportDialogs): closes the
 * dialog, then shows the error, or refreshes the lists and opens the success screen with the
 * restore's SuccessMessageHolder.
 */
public final class ProgressContinuation implements ValueMapper {
    public final ProgressDialogHelper progress;
    public final Activity activity;
    public final int kind;

    public ProgressContinuation(ProgressDialogHelper progress, Activity activity, int kind) {
        this.progress = progress;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object map(TaskResult result) {
        progress.dismiss();
        if (result.isFaulted()) {
            DocScannerUtils2.showAlert(activity, null, ErrorLogger.getErrorMessage(result.getError()));
            return null;
        }
        EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
        SuccessMessageHolder holder = (SuccessMessageHolder) result.getResult();
        if (holder != null) {
            SuccessInfoModel info = holder.model;
            info.setHeaderTitle(ModuleAppConfig.instance.getString(R.string.import_successfully));
            info.setThumbType(SuccessInfoModel.THUMB_TYPE.IMPORT);
            ShareHelper.startSuccessActivity(activity, info);
        }
        return null;
    }
}
