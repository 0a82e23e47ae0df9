package unnamed;

/** A menu option shown as an icon over its name (a string resource). */
public interface IconMenuItem {

    MaterialIcon getIcon();

    int getDisplayName();
}
