package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * One colour theme of the theme picker: its display name, its style resource and the key under
 * which the picker stores the selection. The name ends in the theme's mode (Light, Dark, Black or
 * White). Themes built with the four-argument constructor are the premium ones. In the theme picker's
 * list it is shown as a ThemeViewHolder card.
 */
public class ThemeItem extends AbstractItem<ThemeItem, ThemeViewHolder> {

    public final String name;
    public final int styleResId;
    public final String templateKey;
    public final String mode;
    public final boolean isPremium;

    public ThemeItem(String name, int styleResId, String templateKey) {
        this(name, styleResId, templateKey, false);
    }

    /** The extra argument only marks the theme as premium. */
    public ThemeItem(String name, int styleResId, String templateKey, int premium) {
        this(name, styleResId, templateKey, true);
    }

    private ThemeItem(String name, int styleResId, String templateKey, boolean isPremium) {
        this.name = name;
        this.styleResId = styleResId;
        this.templateKey = templateKey;
        this.mode = name.substring(name.lastIndexOf('_') + 1);
        this.isPremium = isPremium;
        // Items are equal by identifier, so each theme needs its own to stay in the theme sets.
        withIdentifier(styleResId);
    }

    @Override
    public int getType() {
        return R.layout.free_template_layout;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.free_template_layout;
    }

    @Override
    public ThemeViewHolder getViewHolder(View view) {
        return new ThemeViewHolder(view);
    }
}
