/*
 * One Runnable carries several deferred actions, chosen by kind: a timeout check for the PDF
 * opening screen, running a wrapped runnable at a given thread priority, or advancing a banner
 * pager. The argument means a generation number, a thread priority or a wrap count depending on
 * the kind, and the target is cast to whatever that kind expects. Kinds with no case do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.yubico.yubikit.android.ui.OtpActivity;

import java.util.HashMap;
import java.util.Iterator;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    public DispatchRunnable3(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * This constructor fixes kind 1, so run sets the priority of whichever thread runs it to
     * argument and then runs target.
     */
    public DispatchRunnable3(Runnable target, int argument){
        kind = 1;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = false;
        int argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                AdvancePDFActivity activity = (AdvancePDFActivity)target;
                // The timeout acts only while the activity's generation still equals the one
                // captured when it was scheduled and the activity is alive, so a timer left over
                // from an earlier open is ignored.
                if (argument == activity.generation && !ActivityUtils.isActivityDestroyed(activity)) {
                    Log.w("PdfOpen", "first_render_wait_exceeded generation=" + argument);
                    activity.handleOpenError(argument, null);
                }

                return;
            case 1:
                Runnable runnable = (Runnable)target;
                // The priority is set before the wrapped work and is not restored after it.
                android.os.Process.setThreadPriority(argument);
                runnable.run();
                return;
            case 10:
                AppBannerView banner = (AppBannerView) target;
                // The counter wraps to 0 when it reaches argument; with argument 3 and counter 0,
                // successive runs show pages 0, 1, 2 and then 0 again.
                if (banner.counter == argument) {
                    banner.counter = 0;
                }

                // Pager failures are logged rather than propagated out of run.
                try {
                    ViewPager2 pager = banner.viewPager;
                    if (pager != null) {
                        // The post-increment shows the current page and leaves counter on the next
                        // one.
                        pager.setCurrentItem( banner.counter++, true);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }

                return;
            default:
                // library default (InMobi ad SDK call; only the ads SDK's FetchRetryFunction builds kind 14) lies in DispatchRunnable3.2.java
                break;
        }

    }
}
