/*
 * Runnable that stores six untyped arguments and a mode. When run, it casts the arguments to the
 * types that one of two calls expects and makes that call. Mode 0 feeds an entry processor, and
 * every other mode calls a static banner helper of the ad-mediation library.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.D3;
import com.ironsource.mediationsdk.ISBannerSize;

import java.util.Map;

public final class DeferredCallTask implements Runnable {
    public final int mode;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;

    public DeferredCallTask(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int i) {
        this.mode = i;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Object arg6 = this.arg6;
        Object arg5 = this.arg5;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        // The casts are checked only at run time. Arguments that do not match the mode's expected
        // types throw ClassCastException when the task runs, not when it is built.
        switch (i) {
            case 0:
                ((EntryProcessor) arg1).processEntry((EntryKey) arg2, (EntryKey) arg3, (EntryValue) arg4, (EntryValue) arg5, (Map.Entry) arg6);
                return;
            default:
                com.ironsource.mediationsdk.j.b((com.ironsource.mediationsdk.o) arg1, (View) arg2, (ISBannerSize) arg3, (Context) arg4, (FrameLayout.LayoutParams) arg5, (D3) arg6);
                return;
        }
    }
}
