package unnamed;

/** A two-line menu option: an icon, a title and an optional description (string resources, 0 = none). */
public interface MenuEntry {

    MaterialIcon getIcon();

    int getMainName();

    int getSubName();
}
