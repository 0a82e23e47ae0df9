/*
 * Component model for an icon and focused position, bound to CropFragment's class.
 */
package unnamed;

public class IconDrawerItem extends ComponentModel {
    public IconDrawerItem(int focusedPosition, IconDrawable icon) {
        super(focusedPosition, icon,  CropFragment.class);
    }
}
