package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Starts the batch editor, which imports and edits new pages, and the image editor. Only the entry
 * points that the home screen, the document screen and the PDF tools call are here, with the Recent tag's count
 * ("recent_tag_count", its badge) that CVDatabaseHandler keeps as folders are added and removed;
 * "recent_count_refresh" makes the home list rebuild its tag row on the next load.
 */
public final class CaptureSessionStore {

    /**
     * Opens the batch editor on picked or captured images: it copies them into the given document
     * (a new one in the given bucket when the document is null). passportPhoto is the request code
     * of a passport-photo pick (12308) and photoIDCard the number of ID-card sides, 0 otherwise.
     * objCreatorName names the source (IMAGE_PICKER, FOLDER_CAMERA, ...): camera and picker imports
     * go on to the editor once copied (ResultCallback2 kind 1).
     */
    public static void importImages(Activity activity, ArrayList uris, FolderListItem folder, BucketItem2 bucket,
            boolean isCamera, String objCreatorName, int passportPhoto, int photoIDCard) {
        BatchEditorData data = new BatchEditorData();
        data.mUris = uris;
        data.setFolderBean(folder);
        data.setBucketDataModel(bucket);
        data.isCamera = isCamera;
        data.objCreatorName = objCreatorName;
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

    /**
     * Opens the batch editor on an existing document's pages (it loads them from the folder bean when
     * no URIs are given), at page position; a negative position starts at the first page.
     */
    public static void openDocumentEditor(Activity activity, long documentId, int position) {
        BatchEditorData data = new BatchEditorData();
        data.setFolderBean(CVDatabaseHandler.getInstance().getFolder(documentId));
        data.currentPosition = Math.max(position, 0);
        openBatchEditor(activity, data);
    }

    /**
     * Opens the image editor (PESEditActivity) on the pages model names; the editor reads the model
     * from the SOURCE_IMAGE_SETTINGS extra, as the passport-photo flow passes it.
     */
    public static void openEditor(Activity activity, EditorSourceDataModel model) {
        Intent intent = new Intent(activity, PESEditActivity.class);
        intent.putExtra("SOURCE_IMAGE_SETTINGS", model);
        activity.startActivity(intent);
    }

    /** A document was added: one more in the Recent tag (which lists at most RECENT_NUMBER). */
    public static void notifyFolderAdded() {
        PreferenceStore store = ModuleAppConfig.instance.getPreferenceHelper();
        store.putInt(Math.min(store.getInt("recent_tag_count") + 1, store.prefs.getInt("RECENT_NUMBER", 50)), "recent_tag_count");
        store.putBoolean("recent_count_refresh", true);
    }

    /**
     * A document is being deleted: called before its row goes, so a document that exists and is not
     * in the trash (those the Recent tag lists) lowers the count. refreshList also reloads the home
     * list now; CVDatabaseHandler passes false, as the callers that delete post their own refresh.
     */
    public static void removeFolder(long folderId, boolean refreshList) {
        FolderListItem folder = CVDatabaseHandler.getInstance().getFolder(folderId);
        if (folder != null && folder.pageCount != 1) {
            PreferenceStore store = ModuleAppConfig.instance.getPreferenceHelper();
            store.putInt(Math.max(store.getInt("recent_tag_count") - 1, 0), "recent_tag_count");
            store.putBoolean("recent_count_refresh", true);
        }
        if (refreshList) {
            EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
        }
    }

    /**
     * A trashed document is being restored (TrashItemBinder): removeFolder's counterpart, so a
     * document that exists is listed by the Recent tag again (one more, as notifyFolderAdded). refreshList also reloads the
     * home list now.
     */
    public static void restoreFolderContents(long folderId, boolean refreshList) {
        if (CVDatabaseHandler.getInstance().getFolder(folderId) != null) {
            notifyFolderAdded();
        }
        if (refreshList) {
            EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
        }
    }
}
