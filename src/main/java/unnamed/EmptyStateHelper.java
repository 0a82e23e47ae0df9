package unnamed;

import com.cv.docscanner.activity.AppMainActivity;

/**
 * The home screen's empty view (bucket_empty_view, shown by MainScreenController.updateEmptyState
 * when the list has no rows): a tap on it runs the action the screen sets once it is ready.
 */
public final class EmptyStateHelper {
    public final AppMainActivity activity;
    public Runnable action;

    public EmptyStateHelper(AppMainActivity activity) {
        this.activity = activity;
    }

    public void setAction(Runnable action) {
        this.action = action;
        if (activity.bucketEmptyView != null) {
            activity.bucketEmptyView.setOnClickListener(v -> {
                if (this.action != null) {
                    this.action.run();
                }
            });
        }
    }
}
