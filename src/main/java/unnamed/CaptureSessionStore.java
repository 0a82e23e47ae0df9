package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.ArrayList;

/**
 * Starts the batch editor, which imports and edits new pages. Only the two entry points that the
 * home screen, the document screen and the PDF tools call are here.
 */
public final class CaptureSessionStore {

    /**
     * Opens the batch editor on picked or captured images: it copies them into the given document
     * (a new one in the given bucket when the document is null). passportPhoto is the request code
     * of a passport-photo pick (12308) and photoIDCard the number of ID-card sides, 0 otherwise.
     */
    public static void importImages(Activity activity, ArrayList uris, FolderListItem folder, BucketItem2 bucket,
            boolean isCamera, String sourceActivityName, int passportPhoto, int photoIDCard) {
        BatchEditorData data = new BatchEditorData();
        data.mUris = uris;
        data.setFolderBean(folder);
        data.setBucketDataModel(bucket);
        data.isCamera = isCamera;
        data.sourceActivityName = sourceActivityName;
        data.passportPhoto = passportPhoto;
        data.photoIDCard = photoIDCard;
        openBatchEditor(activity, data);
    }

    /** Opens the batch editor (the class ModuleAppConfig registers) with the given data. */
    public static void openBatchEditor(Activity activity, BatchEditorData data) {
        Intent intent = new Intent(activity, ModuleAppConfig.batchEditorActivityClass);
        intent.putExtra("BATCH_EDITOR_DATA", data);
        activity.startActivity(intent);
    }
}
