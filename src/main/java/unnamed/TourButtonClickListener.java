package unnamed;

import android.content.Intent;
import android.view.View;

import com.cv.docscanner.Splash.ProductTourActivity;
import com.cv.docscanner.activity.AppMainActivity;

/**
 * The tour's buttons: kind 0 (next) moves to the following page, kind 1 (finish) opens the home
 * screen, telling it that the tour has ended, and closes the tour.
 */
public final class TourButtonClickListener implements View.OnClickListener {
    public final ProductTourActivity activity;
    public final int kind;

    public TourButtonClickListener(ProductTourActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
            return;
        }
        Intent intent = new Intent(activity, AppMainActivity.class);
        intent.putExtra("TOUR_ACTIVITY_ENDED_KEY", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
