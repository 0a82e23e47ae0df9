package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.docscanner.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The pages' rename dialog, written from its call sites (the document menu's "batch rename pages"
 * and the page selection's rename): one name prompt; a single page takes the name as typed, several
 * pages take it numbered in list order ("Name 1", "Name 2", ...). The names are stored, the page
 * lists are told to reload, and onDone (may be null) runs.
 */
public final class SaveDialogHelper {

    private SaveDialogHelper() {
    }

    public static void showBatchRenameDialog(List pages, String title, Activity activity, Runnable onDone) {
        if (pages == null || pages.isEmpty()) {
            return;
        }
        String current = pages.size() == 1 ? ((FileDataModel) pages.get(0)).getFileName(activity) : "";
        new MaterialDialog.Builder(activity).title(title)
                .input(activity.getString(R.string.name), current, false, (dialog, input) -> {
                    String name = input.toString().trim();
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
                })
                .positiveText(R.string.save).negativeText(R.string.cancel).show();
    }

    /**
     * The document's rename: a name prompt prefilled with its name (selected when selectName); OK
     * stores a non-empty new name, tells the lists to reload and runs onDone (may be null).
     */
    public static void showRenameDialog(FolderListItem document, Activity activity, String title, boolean selectName, Runnable onDone) {
        if (document == null) {
            return;
        }
        MaterialDialog dialog = new MaterialDialog.Builder(activity).title(title)
                .input(activity.getString(R.string.name), document.baseName, false, (d, input) -> {
                    String name = input.toString().trim();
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
                })
                .positiveText(R.string.save).negativeText(R.string.cancel).show();
        if (selectName && dialog.getInputEditText() != null) {
            dialog.getInputEditText().selectAll();
        }
    }
}
