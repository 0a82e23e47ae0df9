package unnamed;

import androidx.preference.Preference;

import com.cv.bellafen.common.misc.UtilBusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The page-number place row of the PDF header/footer settings (ActionHandler kind 7): the picked
 * place (HEADER or FOOTER) becomes the row's summary, as the screen shows it when it opens, and the
 * PDF settings are announced as changed.
 */
public final class PositionChangeCallback implements SelectionCallback {
    public final Preference preference;

    public PositionChangeCallback(Preference preference) {
        this.preference = preference;
    }

    @Override
    public void onSelected(Object selected) {
        if (selected instanceof Enum) {
            preference.setSummary(((Enum) selected).name());
        }
        EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
    }
}
