package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.cameraX.CameraDialogHelper;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.model.PostFinishData;

import java.util.ArrayList;

/**
 * The camera exit dialog's buttons (BackPressHandler kind 17): kind 0 "save and close" finishes
 * the capture as the done button does; kind 1 "delete and exit" deletes the pages captured in this session (and the
 * folder made for it, when it is left empty) and closes the camera.
 */
public final class ExitDialogAction implements MaterialDialog.SingleButtonCallback {
    public final CameraDialogHelper helper;
    public final int kind;

    public ExitDialogAction(CameraDialogHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        NewCameraXActivity activity = helper.activity;
        CameraFeature mode = activity.captureMode;
        dialog.dismiss();
        if (kind == 0) {
            if (mode.folder != null) {
                mode.onFinish(new PostFinishData(true));
            }
        } else {
            for (FileDataModel page : new ArrayList<>(mode.capturedItems)) {
                AppUtils3.deleteImageFiles(page);
                CVDatabaseHandler.getInstance().deleteImage(page);
            }
            mode.capturedItems.clear();
            if (mode.createdNewFolder && mode.folder != null) {
                try {
                    AppUtils3.deleteDocumentIfEmpty(mode.folder.documentId);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        }
        activity.finish();
    }
}
