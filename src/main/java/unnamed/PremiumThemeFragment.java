/*
 * Supplies the theme picker base with the premium-list flag, its own layout and the id of its
 * recycler view.
 */
package unnamed;

import com.bellafen.globalappsmodule.R;

/** The theme picker's tab of the premium themes. */
public final class PremiumThemeFragment extends ThemePickerFragment {
    @Override
    public boolean isPremiumList() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.inflate_paid_custom_theme_layout;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.paid_theme_recyclerView;
    }
}
