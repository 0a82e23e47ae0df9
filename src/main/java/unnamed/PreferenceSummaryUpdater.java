package unnamed;

import androidx.preference.Preference;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.helper.PageLayoutManager;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import org.greenrobot.eventbus.EventBus;

/**
 * Refreshes one preference's summary: the PDF page-number position, or the saved colour filter.
 */
public final class PreferenceSummaryUpdater {

    public final Preference preference;

    public PreferenceSummaryUpdater(Preference preference) {
        this.preference = preference;
    }

    public void updateSummary() {
        String title = PdfDefaults.sampleTitle;
        // The summary is the enum constant name of the saved page-number position, or HEADER when
        // none is saved.
        String location = PdfDefaults.getPositionPref("PDF_SKEY_pageNumberLocation", PageLayoutManager.PositionType.HEADER).name();
        preference.setSummary(location);
        // Posted after the summary changes so that listeners pick up the new PDF settings.
        EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
    }

    public void onColorFilterSelected(ColorOptionEnum states) {
        // A null selection keeps the stored filter, but the summary is still refreshed.
        if (states != null) {
            ModuleAppConfig.instance.getPreferenceHelper().putString("LAST_SELECTED_COLOR_FILTER_V2", states.name());
        }
        // The saved filter (or the default when none is saved or it is unknown) names the summary.
        ColorOptionEnum saved = ColorOptionEnum.getEnumByStringSafely(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LAST_SELECTED_COLOR_FILTER_V2", null));
        String summary = (saved != null ? saved : ColorOptionEnum.getDefault()).toString();
        preference.setSummary(summary);
    }
}
