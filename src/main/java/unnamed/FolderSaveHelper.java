package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * "Save to a picked folder": selectFolder opens the system folder picker, and the screen hands
 * the picker's result back through handleResult, which keeps read/write access to the picked
 * folder and passes it to the waiting callback once. Results of other requests are not touched.
 */
public final class FolderSaveHelper {

    /** The picker's request code; no other request of the screens that hold a helper uses it. */
    public static final int REQUEST_PICK_FOLDER = 4_601;
    /**
     * The request code of a new file the user names in the system picker (ACTION_CREATE_DOCUMENT:
     * the import/export screen's backup zip); its result reaches the waiting callback the same way.
     */
    public static final int REQUEST_CREATE_FILE = 134_510;
    /** The request code of an existing file picked in the system picker (the backup zip to import). */
    public static final int REQUEST_OPEN_FILE = 134_511;

    public final Activity activity;
    /** Told the picked folder (its tree Uri in UriFilePair.uri), or the created file's Uri. */
    public ResultListener pending;

    public FolderSaveHelper(Activity activity) {
        this.activity = activity;
    }

    public static boolean isFolderRequest(int requestCode) {
        return requestCode == REQUEST_PICK_FOLDER || requestCode == REQUEST_CREATE_FILE || requestCode == REQUEST_OPEN_FILE;
    }

    public void selectFolder(ResultListener callback) {
        Intent picker = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        picker.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        try {
            activity.startActivityForResult(picker, REQUEST_PICK_FOLDER);
            pending = callback;
        } catch (Exception e) {
            // No picker on the device: nothing waits for a result.
            ErrorLogger.log(e);
        }
    }

    /** Opens the system picker on existing files of the MIME type; the picked file's Uri goes to callback. */
    public void selectFile(String mimeType, ResultListener callback) {
        Intent picker = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        picker.addCategory(Intent.CATEGORY_OPENABLE);
        picker.setType(mimeType);
        try {
            activity.startActivityForResult(picker, REQUEST_OPEN_FILE);
            pending = callback;
        } catch (Exception e) {
            // No picker on the device: nothing waits for a result.
            ErrorLogger.log(e);
        }
    }

    /**
     * Copies the file into the picked folder under its own name (ConversionListActivity's save);
     * with moveFile the source is deleted once the copy is written. A failed copy throws.
     */
    public static void copyToFolder(File file, androidx.documentfile.provider.DocumentFile folder, Activity activity, boolean moveFile) throws java.io.IOException {
        androidx.documentfile.provider.DocumentFile target = folder.createFile(DocScannerUtils2.mimeTypeOf(file.getPath()), file.getName());
        if (target == null) {
            throw new java.io.IOException("Unable to create " + file.getName());
        }
        try (java.io.InputStream in = new java.io.FileInputStream(file);
             java.io.OutputStream out = activity.getContentResolver().openOutputStream(target.getUri())) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        if (moveFile) {
            file.delete();
        }
    }

    public void handleResult(int requestCode, Intent data) {
        ResultListener callback = pending;
        pending = null;
        if (!isFolderRequest(requestCode) || callback == null || data == null || data.getData() == null) {
            return;
        }
        Uri folderUri = data.getData();
        try {
            activity.getContentResolver().takePersistableUriPermission(folderUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (SecurityException e) {
            // The grant still covers this session; only a later reuse would need it again.
            ErrorLogger.log(e);
        }
        UriFilePair picked = new UriFilePair();
        picked.uri = folderUri;
        callback.deliver(picked);
    }
}
