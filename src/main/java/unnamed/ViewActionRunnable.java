/*
 * A Runnable that passes its stored owner, target, delay, animate flag and listener to the static
 * r2.a, picking the call by mode: 0 treats the target as a View, and any other value treats it as
 * an Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.n60;
import com.inmobi.media.r2;

public final class ViewActionRunnable implements Runnable {
    public final int mode;
    public final r2 owner;
    public final KeyEvent.Callback target;
    public final long delay;
    public final boolean animate;
    public final n60 listener;


    public ViewActionRunnable(r2 owner, KeyEvent.Callback view, long delay, boolean animate, n60 listener, int i) {
        this.mode= i;
        this.owner = owner;
        this.target = view;
        this.delay = delay;
        this.animate = animate;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The casts happen only when run, so a target of the wrong type for its mode fails with
        // ClassCastException then.
        switch (this.mode){
            case 0:
                {
                    final View view = (View) target;
                    r2.a(owner,view,delay,animate,listener);
                }
                break;
            default:
                final Activity activity = (Activity) target;
                r2.a(owner, activity, delay, animate, listener);
        }
    }
}
