package unnamed;

import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * The FAQ tab: the help centre's FAQ section (the address FAQActivity reads), rows as in HelpTab.
 */
public class FaqTab extends HelpTab {

    public FaqTab() {
        articlesUrl = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("HELP_SERVER_URL", "https://help.example/") + "api/v2/help_center/en-us/sections/115000437991-Doc-Scanner/articles.json";
    }
}
