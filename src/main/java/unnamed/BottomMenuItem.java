package unnamed;

import android.view.View;

/**
 * The header of a bottom-menu tool, as BMHeaderView.setHeaderData shows it: the tool's icon and
 * title, an optional action icon with its listener on the right, and the close listener.
 */
public class BottomMenuItem {
    /** The bottom menu that shows the tool. */
    public final Object host;
    public final String title;
    public final MaterialIcon icon;
    /** Null hides the action icon. */
    public final MaterialIcon actionIcon;
    public final View.OnClickListener actionListener;
    public View.OnClickListener closeListener;

    public BottomMenuItem(Object host, String title, MaterialIcon icon, MaterialIcon actionIcon, View.OnClickListener actionListener) {
        this.host = host;
        this.title = title;
        this.icon = icon;
        this.actionIcon = actionIcon;
        this.actionListener = actionListener;
    }
}
