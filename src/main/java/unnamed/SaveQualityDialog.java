package unnamed;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.docscanner.R;

import java.util.ArrayList;

/**
 * The save-quality list: every export mode, the stored one checked. Select stores the checked mode
 * (DialogCallback kind 18; the custom mode first asks for its quality and size) and tells the callback.
 */
public final class SaveQualityDialog {
    private SaveQualityDialog() {
    }

    public static void show(Activity activity, CropSelection callback) {
        ArrayList<ExportModeEnum> modes = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        ExportModeEnum current = ExportHelper.getExportMode();
        int checked = -1;
        for (ExportModeEnum mode : ExportModeEnum.values()) {
            if (mode == current) {
                checked = modes.size();
            }
            modes.add(mode);
            labels.add(mode.getName());
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(R.string.title_pdf_page_quality);
        builder.items(labels);
        builder.itemsCallbackSingleChoice(checked, (dialog, view, which, text) -> true);
        builder.positiveText(R.string.select);
        builder.onPositive(new DialogCallback(modes, activity, callback, 18));
        builder.negativeText(R.string.close);
        builder.show();
    }
}
