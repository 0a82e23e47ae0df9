package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;

/**
 * "Add to home screen" for a document or a folder. The pinned shortcut opens the main screen with
 * the extras it reads on start: isShortcut, folderShortcutKey (a document) and bucketShortcutKey (a
 * folder, or the document's folder). The shortcut id is the document or folder id as a string.
 */
public final class ShortcutHelper {

    /** Whether a pinned shortcut with this id is already on the home screen. */
    public static boolean isShortcutCreated(Context context, String id) {
        try {
            for (ShortcutInfoCompat info : ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)) {
                if (id.equals(info.getId())) {
                    return true;
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    /** Asks the launcher to pin a shortcut to the document, or to the folder when document is null. */
    public static void createShortcut(Activity activity, FolderListItem document, BucketItem2 folder, String title) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            Toast.makeText(activity, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, AppMainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isShortcut", true);
        String id;
        if (document != null) {
            id = String.valueOf(document.documentId);
            intent.putExtra("folderShortcutKey", document.documentId);
            intent.putExtra("bucketShortcutKey", document.parentId);
        } else {
            id = String.valueOf(folder.bucketId);
            intent.putExtra("bucketShortcutKey", folder.bucketId);
        }
        String label = title == null || title.isEmpty() ? activity.getString(R.string.app_name) : title;
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(activity, id)
                .setShortLabel(label)
                .setIcon(IconCompat.createWithResource(activity, document != null ? R.drawable.doc_scanner_new_icon1 : R.drawable.folder_amico))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(activity, info, null);
    }

    public static void onShortcutExists(Activity activity) {
        Toast.makeText(activity, R.string.shortcut_already_exists, Toast.LENGTH_SHORT).show();
    }
}
