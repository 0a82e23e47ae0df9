package unnamed;

import android.view.View;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;

/**
 * Clicks on AdvancePDFActivity's own views, by kind: 0 the retry button shown after a failed or slow
 * open (opens the current document again), 1 the open button shown when there is no document (opens
 * the PDF picker, request 79), 2 the loading overlay (takes the click so it does not reach the
 * viewer under it).
 */
public final class AdvancePdfViewClickListener implements View.OnClickListener {
    public final AdvancePDFActivity activity;
    public final int kind;

    public AdvancePdfViewClickListener(AdvancePDFActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.openViewer();
                break;
            case 1:
                activity.launchFilePicker(null, true, null);
                break;
            default:
                break;
        }
    }
}
