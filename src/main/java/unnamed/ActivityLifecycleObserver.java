/*
 * Observes a ComponentActivity's lifecycle, with behavior chosen by kind. Kind 0 cancels pending
 * input events on the decor view when the activity stops, and every other kind forwards the event
 * to ComponentActivity.z.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

public final class ActivityLifecycleObserver implements LifecycleCallback {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                int i = ComponentActivity.a_4;
                // Only ON_STOP acts. peekDecorView does not create a decor view, so nothing
                // happens when the window or its decor does not exist yet.
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = this.activity.getWindow();
                    if (window != null) {
                        View decor = window.peekDecorView();
                        if (decor != null) {
                            decor.cancelPendingInputEvents();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ComponentActivity.z(this.activity, source, event);
                return;
        }
    }
}
