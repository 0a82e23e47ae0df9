/*
 * Asks the Play in-app review API for a review flow on behalf of the host activity. It skips hosts
 * that are gone and merges calls made while a request is already under way.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.cv.docscanner.activity.AppMainActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ChipSelectionController {
    public Object helper;
    public Object host;
    public Object store;
    public boolean pendingValue;
    public boolean singleSelection;

    public boolean isHostGone() {
        AppMainActivity activity = (AppMainActivity) this.host;
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public void requestReview(boolean value) {
        if (isHostGone()) {
            return;
        }

        if (this.singleSelection) {
            // While singleSelection is set, later calls only OR their flag in, so a true from any
            // of them is kept rather than overwritten.
            this.pendingValue = value || this.pendingValue;
            return;
        }

        this.singleSelection = true;
        this.pendingValue = value;

        // The ReviewManager is created once from the host activity and reused on later calls; the
        // result goes to a ReviewCompleteListener holding this controller.
        if ((ReviewManager) this.store == null) {
            this.store = ReviewManagerFactory.create((AppMainActivity) host);
        }
        ((ReviewManager) this.store).requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(this, 0));
    }
}
