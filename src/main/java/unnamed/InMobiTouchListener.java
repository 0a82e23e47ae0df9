/*
 * A single touch listener class that serves four InMobiAdActivity handlers, chosen by the type
 * fixed at construction.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class InMobiTouchListener implements View.OnTouchListener {
    public final int type;
    public final InMobiAdActivity activity;

    public InMobiTouchListener(InMobiAdActivity inMobiAdActivity, int type) {
        this.type = type;
        this.activity = inMobiAdActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        InMobiAdActivity inMobiAdActivity = this.activity;
        // Types 0, 1 and 2 select a, b and c; any other value, such as 3 or -1, falls to d. The
        // handler's boolean is returned as is and tells the view whether the touch was consumed.
        switch (type) {
            case 0:
                return InMobiAdActivity.a(inMobiAdActivity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(inMobiAdActivity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(inMobiAdActivity, view, motionEvent);
            default:
                return InMobiAdActivity.d(inMobiAdActivity, view, motionEvent);
        }
    }
}
