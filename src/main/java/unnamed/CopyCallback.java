package unnamed;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Receives the copy-paste tool's cut-out (kind 4, from CopyPasteOptionListener's COPY): saves it as
 * a PNG in the copied-items folder (the paste history lists that folder), closes the progress
 * dialog and tells the user.
 */
public final class CopyCallback {
    public final int kind;
    public final Object owner;
    public final MaterialDialog dialog;

    public CopyCallback(int kind, Object owner, MaterialDialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    /** Main thread: the cut-out, or null with the error when nothing could be cut out. */
    public void onSnapshot(Bitmap bitmap, Throwable error) {
        DocScannerUtils2.dismissSafely(dialog);
        if (bitmap == null) {
            Toast.makeText(ModuleAppConfig.instance, ErrorLogger.getErrorMessage(error), Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = DocScannerUtils2.getCopiedDirOrNull(ModuleAppConfig.instance);
        if (dir == null) {
            return;
        }
        File file = new File(dir, "copy_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(ModuleAppConfig.instance, R.string.copied_successfully, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            ErrorLogger.log(e);
            Toast.makeText(ModuleAppConfig.instance, ErrorLogger.getErrorMessage(e), Toast.LENGTH_SHORT).show();
        } finally {
            bitmap.recycle();
        }
    }
}
