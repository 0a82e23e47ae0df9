package unnamed;

import androidx.preference.Preference;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.helper.PageLayoutManager;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import org.greenrobot.eventbus.EventBus;

public final class PreferenceSummaryUpdater implements PreferenceChangeListener, ColorFilterListener {

    public final Preference preference;

    public PreferenceSummaryUpdater(Preference preference) {
        this.preference = preference;
    }

    @Override
    public void updateSummary() {
        String title = PdfDefaults.sampleTitle;
        // The summary is the enum constant name of the saved page-number position, or HEADER when
        // none is saved.
        String location = PdfDefaults.getPositionPref("PDF_SKEY_pageNumberLocation", PageLayoutManager.PositionType.HEADER).name();
        preference.setSummary(location);
        // Posted after the summary changes so that listeners pick up the new PDF settings.
        EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
    }

    @Override
    public void onColorFilterSelected(ColorOptionEnum states) {
        // A null selection keeps the stored filter, but the summary is still refreshed.
        if (states != null) {
            ConfigAccessor accessor = ConfigRegistry.accessor;
            ModuleAppConfig.instance.getPreferenceHelper().putString("LAST_SELECTED_COLOR_FILTER_V2", states.name());
        }
        String summary = AppUtils.parseColorOption(null).toString();
        preference.setSummary(summary);
    }
}
