/*
 * Gives the theme picker the free (non-premium) list, with the layout it inflates and the id of
 * the RecyclerView inside that layout.
 */
package unnamed;

import com.bellafen.globalappsmodule.R;

/** The theme picker's tab of the free themes. */
public final class FreeThemesFragment extends ThemePickerFragment {
    @Override
    public boolean isPremiumList() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.inflate_custom_theme_layout;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.theme_recyclerView;
    }
}
