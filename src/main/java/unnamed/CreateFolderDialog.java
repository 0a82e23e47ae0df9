package unnamed;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * The home screen's "create folder" prompt (AppMainActivity's create_folder menu item): asks for a
 * name and creates the folder (a bucket row) inside parentBucketId, then tells the callback so the
 * screen can show it. An empty name keeps the create button disabled.
 */
public final class CreateFolderDialog {
    public final Activity activity;
    public final long parentBucketId;
    public final ActionCallback callback;
    public String title;

    public CreateFolderDialog(Activity activity, long parentBucketId, ActionCallback callback) {
        this.activity = activity;
        this.parentBucketId = parentBucketId;
        this.callback = callback;
    }

    public void show() {
        new MaterialDialog.Builder(activity)
                .title(title != null ? title : ModuleAppConfig.instance.getString(R.string.create_folder))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .input(ModuleAppConfig.instance.getString(R.string.folder_name), "", false, (dialog, input) -> createFolder(input))
                .positiveText(R.string.create)
                .negativeText(R.string.cancel)
                .show();
    }

    /** Inserts the folder under parentBucketId; a blank name creates nothing. */
    public void createFolder(CharSequence input) {
        String name = input == null ? "" : input.toString().trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        try {
            BucketItem2 folder = new BucketItem2();
            folder.bucketId = DocScannerUtils2.uniqueId();
            folder.parentId = parentBucketId;
            folder.name = name;
            folder.dateAdded = DocScannerUtils2.currentTimestamp();
            folder.itemCount = 0;
            CVDatabaseHandler.getInstance().insertBucket(folder);
            if (callback != null) {
                callback.call();
            }
        } catch (Exception e) {
            ToastHelper.showToast(activity, ErrorLogger.log(e));
        }
    }
}
