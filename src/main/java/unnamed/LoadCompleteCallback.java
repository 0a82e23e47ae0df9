package unnamed;

import android.widget.Toast;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * After the advance PDF screen saved its open documents into the chosen folder (PdfSaveToFolderTask,
 * onBucketSelected), on the UI thread: the loading bar goes, an error is shown, otherwise the save
 * is confirmed and the home list shows the new documents.
 */
public final class LoadCompleteCallback implements ValueMapper {
    public final SelectionManager manager;
    public final long folderId;

    public LoadCompleteCallback(SelectionManager manager, long folderId) {
        this.manager = manager;
        this.folderId = folderId;
    }

    @Override
    public Object map(TaskResult result) {
        AdvancePDFActivity activity = (AdvancePDFActivity) manager.host;
        AdvancePdfUiHelper ui = activity.pdfViewComponents;
        ui.isLoading = false;
        ui.hideLoadingBar();
        if (ActivityUtils.isActivityDestroyed(activity)) {
            return null;
        }
        if (result.isFaulted()) {
            Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_LONG).show();
            return null;
        }
        Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();
        MainScreenController.refreshMainList();
        return null;
    }
}
