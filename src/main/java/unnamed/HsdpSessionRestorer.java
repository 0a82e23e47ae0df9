/*
 * Waits for a view to be attached to a window, then restores a session for an activity. It
 * unregisters itself and logs when info logging is enabled. It then clears the session's restored
 * flag, stores the activity's current width and height on the session, and passes the session and
 * those sizes to the exit handler's restore.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public final class HsdpSessionRestorer implements View.OnAttachStateChangeListener {
    public final Activity activity;
    public final HsdpSession sessionHolder;
    public final ActivityExitHandler manager;

    public HsdpSessionRestorer(HsdpSessionManager this$0, final Activity activity, final HsdpSession sessionHolder, final ActivityExitHandler manager) {
        this.activity = activity;
        this.sessionHolder = sessionHolder;
        this.manager = manager;
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
        // Removing itself first makes the listener fire once; later attachments of the same view
        // do nothing.
        view.removeOnAttachStateChangeListener(this);
        final HsdpSessionManager sessionManager = HsdpSessionManager.instance;
        if (Log.isLoggable("HsdpLifecycleManager", 4)) {
            Log.i("HsdpLifecycleManager", "Restoring HSDP session for activity: ".concat(this.activity.getClass().getName()));
        }
        final HsdpSession sessionHolder = this.sessionHolder;
        sessionHolder.restored = false;
        sessionHolder.width = DisplayUtils.getWidth(this.activity);
        sessionHolder.height = DisplayUtils.getHeight(this.activity);
        this.manager.restore(sessionHolder, sessionHolder.width, sessionHolder.height);
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
    }
}
