/*
 * Two constructors with the same parameter types in a different order choose the row kind:
 * (activity, key, preference) makes a colour row and (key, activity, preference) makes an
 * alignment row. A colour click leaves the key and row on the screen as a PendingSetting and hands
 * the pick back to the screen. An alignment click does all its own work in the dialog callback: it
 * stores the value, sets the summary and posts PDFSettingsChanged.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.helper.PageLayoutManager;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.PdfHeaderFooterSetting;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Clicks on the PDF header/footer settings rows. A colour row opens the colour picker; the pick
 * reaches the screen's onColorSelected, which stores it under the pending key. An alignment row
 * offers left, centre and right and stores the chosen name under its key.
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final FragmentActivity activity;
    public final String key;
    public final Preference preference;
    /**
     * Fixed by the constructor that was called; onPreferenceClick branches on it.
     */
    public final boolean alignment;

    /** A colour row (PdfHeaderFooterSetting.setColorPreference). */
    public PreferenceClickListener(FragmentActivity activity, String key, Preference preference) {
        this.activity = activity;
        this.key = key;
        this.preference = preference;
        this.alignment = false;
    }

    /** An alignment row (PdfHeaderFooterSetting.setAlignmentPreference). */
    public PreferenceClickListener(String key, FragmentActivity activity, Preference preference) {
        this.activity = activity;
        this.key = key;
        this.preference = preference;
        this.alignment = true;
    }

    @Override
    public boolean onPreferenceClick(Preference clicked) {
        if (!alignment) {
            // The activity must be a PdfHeaderFooterSetting here, or the cast throws
            // ClassCastException.
            PdfHeaderFooterSetting screen = (PdfHeaderFooterSetting) activity;
            // Set before the picker opens, so that onColorSelected later knows which key and row
            // the picked colour belongs to.
            screen.pendingSetting = new PendingSetting(key, preference);
            int color = PdfDefaults.getColorPref(key, PdfDefaults.defaultColor).hashCode();
            ServiceLocator.showColorPicker(color, activity.getSupportFragmentManager(), picked -> screen.onColorSelected(0, picked));
            return true;
        }
        // The dialog items are this list in this order, so the dialog's index "which" and indexOf
        // both refer to it directly.
        final ArrayList<PageLayoutManager.PositionType> positions = new ArrayList<>();
        positions.add(PageLayoutManager.PositionType.ALIGN_LEFT);
        positions.add(PageLayoutManager.PositionType.ALIGN_CENTER);
        positions.add(PageLayoutManager.PositionType.ALIGN_RIGHT);
        // The default is ALIGN_LEFT when nothing is stored. indexOf gives -1 when the stored value
        // is none of the three.
        int checked = positions.indexOf(PdfDefaults.getPositionPref(key, PageLayoutManager.PositionType.ALIGN_LEFT));
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(preference.getTitle());
        builder.items(positions);
        builder.itemsCallbackSingleChoice(checked, (dialog, view, which, text) -> {
            // The enum name is what gets stored and also what the summary shows, for example
            // "ALIGN_CENTER".
            String name = positions.get(which).name();
            ModuleAppConfig.instance.getPreferenceHelper().putString(key, name);
            preference.setSummary(name);
            EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
            return true;
        });
        builder.positiveText(R.string.select);
        builder.negativeText(R.string.close);
        builder.show();
        // True reports the click as handled in both branches.
        return true;
    }
}
