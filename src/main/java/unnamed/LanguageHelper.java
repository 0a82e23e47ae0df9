package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/** Applies the language the user chose in the settings (SELECTED_LANGUAGE_KEY) to a context. */
public final class LanguageHelper {

    private LanguageHelper() {
    }

    /**
     * The base context with its configuration set to the chosen language ("hi", "pt-BR", "pt_BR" or
     * "pt-rBR"); the base itself when none is chosen.
     */
    public static Context wrapContext(Context base, PreferenceStore store) {
        String lang = store.prefs.getString("SELECTED_LANGUAGE_KEY", null);
        if (TextUtils.isEmpty(lang)) {
            return base;
        }
        Locale locale = Locale.forLanguageTag(lang.replace("-r", "-").replace('_', '-'));
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return base.createConfigurationContext(config);
    }
}
