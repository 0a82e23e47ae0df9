package unnamed;

import android.text.TextUtils;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Settings screens opened for one preference (the PREFERENCE_KEY extra, e.g. from the settings
 * search) scroll their list to it once the list is laid out.
 */
public final class PreferenceScroller {

    private PreferenceScroller() {
    }

    /**
     * Nothing happens without a list or a key.
     */
    public static void scrollTo(RecyclerView list, String preferenceKey, PreferenceFragmentCompat fragment) {
        if (list == null || fragment == null || TextUtils.isEmpty(preferenceKey)) {
            return;
        }
        fragment.scrollToPreference(preferenceKey);
    }
}
