package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.cv.docscanner.R;

/**
 * The progress dialog of a long job. The job runs in the background and calls increment(),
 * update() and reads cancelled; every change of the dialog itself runs on the UI thread. With a
 * maximum set it shows a bar (with "done/max" when showCount is set), otherwise a spinner.
 * Cancel (when cancelable) sets cancelled and closes the dialog; the job stops at its next check.
 */
public class ProgressDialogHelper {

    public final Activity activity;
    public volatile boolean cancelled;
    public volatile boolean dismissed;
    public boolean cancelable = true;
    public boolean indeterminate;
    public boolean showCount;
    /** The job converts pages to images: while converting is set the dialog says so. */
    public boolean imageMode;
    public volatile boolean converting;

    private ProgressDialog dialog;
    private int style = -1;
    private volatile int max;
    private volatile int progress;
    private volatile String message;

    public ProgressDialogHelper(Activity activity) {
        this.activity = activity;
    }

    /** True while the dialog may still be shown: not dismissed and its screen still alive. */
    public boolean shouldShow() {
        return !dismissed && activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public void show() {
        activity.runOnUiThread(() -> {
            if (!shouldShow() || dialog != null) {
                return;
            }
            dialog = new ProgressDialog(activity);
            dialog.setProgressStyle(style >= 0 ? style
                    : (max > 0 && !indeterminate ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER));
            dialog.setCancelable(false);
            if (cancelable) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.cancel), (d, which) -> {
                    cancelled = true;
                    dismiss();
                });
            }
            refresh();
            dialog.show();
        });
    }

    /** A ProgressDialog style (ProgressDialog.STYLE_SPINNER, STYLE_HORIZONTAL); applied to the open dialog too. */
    public void setStyle(int style) {
        this.style = style;
        activity.runOnUiThread(() -> {
            if (dialog != null) {
                dialog.setProgressStyle(style);
            }
        });
    }

    public void setMax(int max) {
        this.max = max;
        post();
    }

    /** One more item done. */
    public void increment() {
        progress++;
        post();
    }

    /** Sets the count done, the text shown (empty for the default) and whether the count is unknown. */
    public void update(int progress, String message, boolean indeterminate) {
        this.progress = progress;
        this.message = message;
        this.indeterminate = indeterminate;
        post();
    }

    public void dismiss() {
        dismissed = true;
        activity.runOnUiThread(() -> {
            if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
        });
    }

    private void post() {
        activity.runOnUiThread(this::refresh);
    }

    private void refresh() {
        if (dialog == null) {
            return;
        }
        String text = message;
        if (text == null || text.isEmpty()) {
            text = activity.getString(imageMode && converting ? R.string.converting_pdf_to_image : R.string.please_wait_processing);
        }
        dialog.setMessage(text);
        dialog.setIndeterminate(indeterminate || max <= 0);
        dialog.setMax(Math.max(max, 1));
        dialog.setProgress(progress);
        if (!showCount) {
            dialog.setProgressNumberFormat(null);
        }
    }

    /**
     * Themes a row's progress circle (ManualUploadHistoryViewModal): the bar takes the theme's
     * primary colour, as DocConvertActivity's circle does.
     */
    public static void setup(at.grabner.circleprogress.CircleProgressView progressView) {
        progressView.setBarColor(ThemeColors.primaryColor);
    }
}
