/*
 * Steps a MenuCropDialog's ViewPager back or forward on click, depending on the value given at
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PagerNavClickListener implements View.OnClickListener {
    public final int position;
    public final MenuCropDialog host;

    public PagerNavClickListener(MenuCropDialog menuCropDialog, int position) {
        this.position = position;
        this.host = menuCropDialog;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        MenuCropDialog menuCropDialog = this.host;
        // 0 moves to the previous page and any other value to the next; ViewPager clamps an index
        // past either end.
        switch (position) {
            case 0:
                ViewPager viewPager = menuCropDialog.viewPager;
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            default:
                ViewPager viewPager2 = menuCropDialog.viewPager;
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                break;
        }
    }
}
