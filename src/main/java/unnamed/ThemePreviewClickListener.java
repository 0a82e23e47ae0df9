/*
 * Click listener for ThemePreviewActivity views. index 0 asks the activity to exit, and any other
 * value calls apply with the clicked view.
 */
package unnamed;

import android.view.View;

import com.cv.docscanner.activity.ThemePreviewActivity;

public final class ThemePreviewClickListener implements View.OnClickListener {
    public final int index;
    /**
     * The activity whose exit or apply method handles the click.
     */
    public final ThemePreviewActivity activity;

    public ThemePreviewClickListener(ThemePreviewActivity themePreviewActivity, int index) {
        this.index = index;
        this.activity = themePreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ThemePreviewActivity themePreviewActivity = this.activity;
        switch (this.index) {
            case 0:
                int i = ThemePreviewActivity.DEFAULT_INDEX;
                themePreviewActivity.onExitRequested();
                return;
            default:
                themePreviewActivity.apply(it);
                return;
        }
    }
}
