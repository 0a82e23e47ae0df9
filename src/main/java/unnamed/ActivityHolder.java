/*
 * Holds one Activity in a public final field that is set once, at construction.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {
    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public final Activity activity;
}
