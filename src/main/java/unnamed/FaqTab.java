package unnamed;

/**
 * The FAQ tab: the help centre's FAQ section (the address FAQActivity reads), rows as in HelpTab.
 */
public class FaqTab extends HelpTab {

    public FaqTab() {
        articlesUrl = "https://help.example/api/v2/help_center/en-us/sections/115000437991-Doc-Scanner/articles.json";
    }
}
