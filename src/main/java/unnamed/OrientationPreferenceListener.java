/*
 * Opens a single-choice dialog listing every page orientation, with the current one checked. The
 * current value comes from the in-process cache first, then from the stored preference, and
 * finally falls back to PORTRAIT. Picking an item updates the cache, the preference and the
 * summary together inside the callback. The click returns false, so the preference's default click
 * handling still runs after the dialog opens.
 */
package unnamed;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.enums.PDFPageOrientationEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.PDFSettingActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.ArrayList;

/**
 * The PDF settings' page orientation row: picks AUTO, PORTRAIT or LANDSCAPE, keeps the choice for
 * this process (PdfSettingsCache) and as LAST_SELECTED_PDF_ORIENTATION (the key the PDF screens read),
 * and names it in the row's summary.
 */
public final class OrientationPreferenceListener implements Preference.OnPreferenceClickListener {
    public final PDFSettingActivity.PdfSettingFragment fragment;
    public final int kind;

    public OrientationPreferenceListener(PDFSettingActivity.PdfSettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        final PDFPageOrientationEnum[] options = PDFPageOrientationEnum.values();
        PDFPageOrientationEnum current = PdfSettingsCache.pageOrientation;
        if (current == null) {
            try {
                // A missing key reads as "PORTRAIT". A stored name that matches no constant makes
                // valueOf throw, and the catch below falls back to PORTRAIT.
                current = PDFPageOrientationEnum.valueOf(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LAST_SELECTED_PDF_ORIENTATION", "PORTRAIT"));
            } catch (Exception e) {
                current = PDFPageOrientationEnum.PORTRAIT;
            }
        }
        ArrayList<String> labels = new ArrayList<>();
        // A value of -1 would leave no item checked. Since current always ends as one of the
        // enum's constants, the loop always replaces it.
        int checked = -1;
        for (int i = 0; i < options.length; i++) {
            // getDisplayName is a string resource id, resolved to text here.
            labels.add(ModuleAppConfig.instance.getString(options[i].getDisplayName()));
            if (options[i] == current) {
                checked = i;
            }
        }
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(fragment.requireContext());
        dialog.title(preference.getTitle());
        dialog.items(labels);
        // which indexes options directly, because labels were built in the same order. Returning
        // true accepts the choice.
        dialog.itemsCallbackSingleChoice(checked, (d, view, which, text) -> {
            PDFPageOrientationEnum chosen = options[which];
            PdfSettingsCache.pageOrientation = chosen;
            ModuleAppConfig.instance.getPreferenceHelper().putString("LAST_SELECTED_PDF_ORIENTATION", chosen.name());
            // The same resource id goes to setSummary, which resolves it itself.
            preference.setSummary(chosen.getDisplayName());
            return true;
        });
        dialog.positiveText(R.string.select);
        dialog.show();
        return false;
    }
}
