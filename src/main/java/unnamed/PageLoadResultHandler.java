package unnamed;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;

/**
 * Callback for an asynchronous page load in AdvancePDFActivity. It is bound to the activity's open
 * generation at the time of the request.
 */
public final class PageLoadResultHandler implements ValueMapper {
    public final AdvancePDFActivity activity;
    public final int generation;

    public PageLoadResultHandler(AdvancePDFActivity activity, int generation) {
        this.activity = activity;
        this.generation = generation;
    }

    @Override
    public Object map(TaskResult task) {
        AdvancePDFActivity activity = this.activity;
        int currentGeneration = activity.generation;
        int generation = this.generation;
        // Another open may have started while the load ran. Results of any generation other than
        // the current one are dropped, so they do not overwrite the visible document.
        if (generation != currentGeneration) {
            return null;
        }
        // No UI callback is made on a destroyed activity. Its views can no longer be updated.
        if (!ActivityUtils.isActivityDestroyed(activity)) {
            if (task.isSuccessful()) {
                activity.openViewer();
            } else {
                activity.handleOpenError(generation, task.getError());
            }
        }
        return null;
    }
}
