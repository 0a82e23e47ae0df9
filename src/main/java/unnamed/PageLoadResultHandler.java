package unnamed;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;

/**
 * Callback for an asynchronous page load in AdvancePDFActivity. It is bound to the page index that
 * was requested.
 */
public final class PageLoadResultHandler implements ValueMapper {
    public final AdvancePDFActivity activity;
    public final int pageIndex;

    public PageLoadResultHandler(AdvancePDFActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public Object map(TaskResult task) {
        AdvancePDFActivity activity = this.activity;
        int currentPage = activity.generation;
        int pageIndex = this.pageIndex;
        // The user may have moved to another page while the load ran. Results for any page other
        // than the current one are dropped, so they do not overwrite the visible page.
        if (pageIndex != currentPage) {
            return null;
        }
        // No UI callback is made on a destroyed activity. Its views can no longer be updated.
        if (!ActivityUtils.isActivityDestroyed(activity)) {
            if (task.isSuccessful()) {
                activity.openViewer();
            } else {
                activity.handleOpenError(pageIndex, task.getError());
            }
        }
        return null;
    }
}
