/*
 * Click handler for the gallery screen; its action code picks the behaviour.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.imagepicker.GalleryActivity;

public final class GalleryClickListener implements View.OnClickListener {
    public final int action;
    public final GalleryActivity activity;

    public GalleryClickListener(GalleryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        GalleryActivity activity = this.activity;
        // Code 0 closes the screen. Any other code clears the selection, runs a task on the
        // background executor and then a callback on the UI thread executor.
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                ColorFactory.clear(activity.selection);
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new SupplierTask(activity, 13)).continueWith(new UiCallback(activity, 6), TaskResult.UI_THREAD_EXECUTOR);
                return;
        }
    }
}
