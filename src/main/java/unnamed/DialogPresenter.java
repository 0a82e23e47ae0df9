package unnamed;

import android.app.Activity;

/**
 * Shows a dialog and reports its result through the given callback.
 */
public interface DialogPresenter {

    /**
     * Show a dialog given the specified Activity and set the callback listener.
     *
     * @param activity an Activity
     * @param callback a dialog Callback
     */
    void show(Activity activity, DialogCallback callback);
}
