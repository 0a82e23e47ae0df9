package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.docscanner.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.function.Consumer;

/**
 * The rename dialogs (the document menu's "batch rename pages", the page selection's rename, a
 * document's rename): one name prompt. A single page takes the name as
 * typed, several pages take it numbered in list order ("Name 1", "Name 2", ...). The names are
 * stored, the lists are told to reload, and onDone (may be null) runs. The prompt is an androidx
 * AlertDialog (material-dialogs' input dialog needs the old support widgets, not served here).
 */
public final class SaveDialogHelper {

    private SaveDialogHelper() {
    }

    /** A one-line text prompt prefilled with current (selected when selectAll); OK hands the trimmed text on. */
    public static void promptText(Activity activity, String title, String current, boolean selectAll, Consumer<String> onOk) {
        EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setHint(R.string.name);
        input.setText(current);
        if (selectAll) {
            input.selectAll();
        } else if (current != null) {
            input.setSelection(current.length());
        }
        int padding = Math.round(20 * activity.getResources().getDisplayMetrics().density);
        android.widget.FrameLayout frame = new android.widget.FrameLayout(activity);
        frame.setPadding(padding, padding / 2, padding, 0);
        frame.addView(input);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(frame)
                .setPositiveButton(R.string.ok, (dialog, which) -> onOk.accept(String.valueOf(input.getText()).trim()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void showBatchRenameDialog(List pages, String title, Activity activity, Runnable onDone) {
        if (pages == null || pages.isEmpty()) {
            return;
        }
        String current = pages.size() == 1 ? ((FileDataModel) pages.get(0)).getFileName(activity) : "";
        promptText(activity, title, current, false, name -> {
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(activity, R.string.name_can_not_be_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            for (int i = 0; i < pages.size(); i++) {
                FileDataModel page = (FileDataModel) pages.get(i);
                page.name = pages.size() == 1 ? name : name + " " + (i + 1);
                CVDatabaseHandler.getInstance().updateImageName(page);
            }
            EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
            if (onDone != null) {
                onDone.run();
            }
        });
    }

    /**
     * The document's rename: a name prompt prefilled with its name (selected when selectName); OK
     * stores a non-empty new name, tells the lists to reload and runs onDone (may be null).
     */
    public static void showRenameDialog(FolderListItem document, Activity activity, String title, boolean selectName, Runnable onDone) {
        if (document == null) {
            return;
        }
        promptText(activity, title, document.baseName, selectName, name -> {
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(activity, R.string.name_can_not_be_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            if (name.equals(document.baseName)) {
                return;
            }
            document.baseName = name;
            CVDatabaseHandler.getInstance().updateFolderName(document);
            EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
            if (onDone != null) {
                onDone.run();
            }
        });
    }
}
