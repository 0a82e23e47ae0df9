/*
 * Routes a click to one of three static HomeFragment handlers, chosen by an action code fixed at
 * construction, passing the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.qrgenratorpro.home_fragment.HomeFragment;

public final class HomeFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        // Codes 0 and 1 pick the create and view-saved handlers; any other value, not only 2, runs
        // onBackButtonClick.
        switch (this.action) {
            case 0:
                HomeFragment.onCreateQrClick(homeFragment, view);
                return;
            case 1:
                HomeFragment.onViewSavedClick(homeFragment, view);
                return;
            default:
                HomeFragment.onBackButtonClick(homeFragment, view);
                return;
        }
    }
}
