package unnamed;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * Stores an OCR/PDF settings switch's checked state when it is clicked. Kind 0: the fast OCR
 * switch ("fast_ocr_key"); kind 1: the searchable-text PDF switch ("ENABLE_PDF_SEARCH_TEXT_KEY"),
 * the keys the settings screens read the switches from.
 */
public final class SwitchPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SwitchPreference switchPreference;
    public final int kind;

    public SwitchPreferenceListener(SwitchPreference switchPreference, int kind) {
        this.switchPreference = switchPreference;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = kind == 0 ? "fast_ocr_key" : "ENABLE_PDF_SEARCH_TEXT_KEY";
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean(key, switchPreference.isChecked());
        return false;
    }
}
