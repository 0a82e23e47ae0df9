package unnamed;

/**
 * A group title in the theme picker's list, shown above the ThemeItems of its group.
 */
public class ThemeHeader {

    public final String title;

    public ThemeHeader(String title) {
        this.title = title;
    }
}
