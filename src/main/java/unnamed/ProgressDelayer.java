package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import at.grabner.circleprogress.CircleProgressView;

/**
 * Shows save progress on a CircleProgressView without redrawing for every step: callers write
 * value, max and indeterminate under lock and post updateRunnable after delayMillis, replacing a
 * post still pending, so bursts of updates end in one refresh with the latest values.
 */
public class ProgressDelayer {
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long delayMillis = 100L;
    public boolean indeterminate;
    public int value;
    public int max;
    public final Activity activity;
    public final CircleProgressView progressView;

    public final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            boolean spin;
            int current;
            int total;
            synchronized (lock) {
                spin = indeterminate;
                current = value;
                total = max;
            }
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (spin) {
                progressView.k();
            } else {
                progressView.l();
                // A max of 0 (nothing counted yet) shows an empty bar.
                progressView.setMaxValue(total > 0 ? total : 1);
                progressView.setValue(total > 0 ? current : 0);
            }
        }
    };

    public ProgressDelayer(Activity activity, CircleProgressView progressView) {
        this.activity = activity;
        this.progressView = progressView;
    }
}
