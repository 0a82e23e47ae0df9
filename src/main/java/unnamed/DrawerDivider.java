package unnamed;

import com.mikepenz.materialdrawer.model.DividerDrawerItem;

/**
 * The line between two groups of the home screen's drawer.
 */
public class DrawerDivider extends DividerDrawerItem {
}
