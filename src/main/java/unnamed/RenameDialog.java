package unnamed;

import android.app.Activity;
import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.helper.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The folder-name prompt used to rename a folder (MainScreenController's RENAME action; the same
 * prompt as CreateFolderDialog): shows the current name, selected when selectText is set, and
 * hands the entered name to the callback. An empty name keeps the button disabled.
 */
public final class RenameDialog {
    public final Activity activity;
    public final long parentBucketId;
    public final RenameCallback callback;
    public String title;
    public String initialText;
    public boolean selectText;

    public RenameDialog(Activity activity, long parentBucketId, RenameCallback callback) {
        this.activity = activity;
        this.parentBucketId = parentBucketId;
        this.callback = callback;
    }

    public void show() {
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(title != null ? title : ModuleAppConfig.instance.getString(R.string.rename))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .input(ModuleAppConfig.instance.getString(R.string.folder_name), initialText, false, (d, input) -> callback.onRename(parentBucketId, input.toString().trim()))
                .positiveText(R.string.save)
                .negativeText(R.string.cancel)
                .show();
        if (selectText && dialog.getInputEditText() != null) {
            dialog.getInputEditText().selectAll();
        }
    }

    /** The preset folder colours of the home screen's colour dialog, in the order shown. */
    public static List<Integer> getBucketColors() {
        int[] ids = {R.color.red_500, R.color.pink_500, R.color.purple_500, R.color.blue_500, R.color.teal_500,
                R.color.green_500, R.color.yellow_800, R.color.orange_500, R.color.brown_500, R.color.grey_700};
        ArrayList<Integer> colors = new ArrayList<>();
        for (int id : ids) {
            colors.add(ResourceHelper.getColor(id));
        }
        return colors;
    }

    /** The folder's stored colour (an int as text, as FileItemViewHolder reads it), or the accent colour when none is set. */
    public static int getBucketColor(BucketItem2 bucket) {
        try {
            if (bucket.color != null && !"null".equals(bucket.color)) {
                return Integer.parseInt(bucket.color);
            }
        } catch (NumberFormatException e) {
            ErrorLogger.log(e);
        }
        return ThemeColors.secondaryColor;
    }
}
