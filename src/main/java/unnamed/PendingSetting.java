package unnamed;

import androidx.preference.Preference;

/**
 * The colour preference a colour picker was opened for: where the picked colour is stored (key)
 * and whose icon shows it (preference).
 */
public class PendingSetting {
    public final String key;
    public final Preference preference;

    public PendingSetting(String key, Preference preference) {
        this.key = key;
        this.preference = preference;
    }
}
