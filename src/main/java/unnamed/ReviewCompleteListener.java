package unnamed;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Completion of the two in-app review steps of AppMainActivity's review helper. Kind 0: the review
 * info request finished; a successful one is kept in the helper for the next launch, and the
 * request is no longer in flight. Kind 1: the review flow was shown; its date is stored, so the
 * review is asked again only after the waiting period.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    public final ChipSelectionController reviewHelper;
    public final int kind;

    public ReviewCompleteListener(ChipSelectionController reviewHelper, int kind) {
        this.reviewHelper = reviewHelper;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 0) {
            if (task.isSuccessful()) {
                reviewHelper.helper = (ReviewInfo) task.getResult();
            }
            reviewHelper.singleSelection = false;
        } else {
            ModuleAppConfig.instance.getPreferenceHelper().putLong("IN_APP_REVIEW_DATE_KEY", System.currentTimeMillis());
        }
    }
}
