/*
 * The kind chooses which enum fills the single-choice dialog. The labels are added in values()
 * order, so the dialog's index "which" maps straight back into the same array. The row that starts
 * checked is the one whose value is currently stored, or -1 when none matches. A pick is saved
 * from inside the dialog callback, and the Select button only closes the dialog.
 */
package unnamed;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.ArrayList;

/**
 * The main settings screen's two choice rows. Kind 0, the scanning filter: picks a colour filter,
 * stored by PreferenceSummaryUpdater ("LAST_SELECTED_COLOR_FILTER_V2") which also names it in the
 * summary. Kind 1, the PDF quality: picks an export quality, stored as the enum name under
 * "IMAGE_QUALITY" (the key ExportHelper.getExportMode reads), then the summary is rewritten.
 */
public final class PreferenceSelectionClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsNativeActivity.SettingsFragment fragment;
    public final Preference preference;
    /**
     * 0 for the colour filter and any other value for the export quality, because the code tests
     * only kind == 0.
     */
    public final int kind;

    public PreferenceSelectionClickListener(SettingsNativeActivity.SettingsFragment fragment, Preference preference, int kind) {
        this.fragment = fragment;
        this.preference = preference;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference clicked) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(fragment.requireContext());
        dialog.title(preference.getTitle());
        ArrayList<String> labels = new ArrayList<>();
        if (kind == 0) {
            final ColorOptionEnum[] filters = ColorOptionEnum.values();
            // The stored name is read raw from prefs, with null when it is missing. A missing or
            // unrecognised name leads to the default filter through the null check below.
            ColorOptionEnum saved = ColorOptionEnum.getEnumByStringSafely(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LAST_SELECTED_COLOR_FILTER_V2", null));
            if (saved == null) {
                saved = ColorOptionEnum.getDefault();
            }
            // Stays -1 when no filter equals the saved one, and is then passed on as the initial
            // selection.
            int checked = -1;
            for (int i = 0; i < filters.length; i++) {
                labels.add(filters[i].toString());
                if (filters[i] == saved) {
                    checked = i;
                }
            }
            dialog.items(labels);
            dialog.itemsCallbackSingleChoice(checked, (d, view, which, text) -> {
                // The storing and the summary update are left to PreferenceSummaryUpdater, and a
                // fresh one is made for each pick.
                new PreferenceSummaryUpdater(preference).onColorFilterSelected(filters[which]);
                return true;
            });
        } else {
            final ExportModeEnum[] modes = ExportModeEnum.values();
            ExportModeEnum current = ExportHelper.getExportMode();
            int checked = -1;
            for (int i = 0; i < modes.length; i++) {
                labels.add(modes[i].getName());
                if (modes[i] == current) {
                    checked = i;
                }
            }
            dialog.items(labels);
            dialog.itemsCallbackSingleChoice(checked, (d, view, which, text) -> {
                // Written before the summary refresh. The apply() of SharedPreferences updates the
                // in-memory values at once, so a refresh that reads the key sees the new mode.
                ModuleAppConfig.instance.getPreferenceHelper().putString("IMAGE_QUALITY", modes[which].name());
                fragment.updateExportQualitySummary(preference);
                return true;
            });
        }
        dialog.positiveText(R.string.select);
        dialog.show();
        // Returns false, unlike the header/footer listener, after showing the dialog.
        return false;
    }
}
