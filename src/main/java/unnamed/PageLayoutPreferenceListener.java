/*
 * On each change, passes key and ALIGN_LEFT to PdfDefaults.resolvePosition and hands the resulting
 * enum's name to the preference's A method. It then posts a PDFSettingsChanged event on the
 * default bus. The two constructors take the same two values in opposite order and set identical
 * fields.
 */
package unnamed;

import androidx.preference.Preference;

import com.cv.docscanner.activity.PdfHeaderFooterSetting;
import com.cv.bellafen.common.helper.PageLayoutManager$PositionType;
import com.cv.bellafen.common.misc.UtilBusEvent.PDFSettingsChanged;

public final class PageLayoutPreferenceListener implements PreferenceChangeListener {

    public final Preference preference;

    public final String key;

    public PageLayoutPreferenceListener(Preference preference, String str) {
        this.preference = preference;
        this.key = str;
    }

    @Override
    public void onChanged() {
        Preference lPDFHeaderPR = this.preference;
        int i = PdfHeaderFooterSetting.CLASS_INIT;
        String defaultName = PdfDefaults.defaultName;
        PageLayoutManager$PositionType type = PageLayoutManager$PositionType.ALIGN_LEFT;
        String b2 = PdfDefaults.resolvePosition(this.key, type).name();
        lPDFHeaderPR.A(b2);
        Bindings.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
    }

    public PageLayoutPreferenceListener(String str, Preference preference) {
        this.key = str;
        this.preference = preference;
    }
}
