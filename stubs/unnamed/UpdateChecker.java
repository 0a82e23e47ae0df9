package unnamed;

import android.app.Activity;

/**
 * Stand-in for the app store's update check the home screen starts once it is shown
 * (`new UpdateChecker(this).check()`). The store (an app-store service) is not rebuilt and cannot
 * be reached here, so the check reports no newer version and the screen shows no update prompt.
 */
public final class UpdateChecker {
    public final Activity activity;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    /** Asks the store for a newer version: without a reachable store none is reported, so nothing is shown. */
    public void check() {
    }
}
