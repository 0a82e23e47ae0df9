package unnamed;

import android.view.View;

import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;

/**
 * Clicks on CompressedPDFActivity's own views, by kind: 0 the loading overlay (takes the click so
 * it does not reach the viewer under it), 1 the page size card (opens the page size picker, which
 * writes the chosen size into the card), 2 the close button of the preview-only mode (closes the
 * screen).
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final CompressedPDFActivity activity;
    public final int kind;

    public ActivityClickListener(CompressedPDFActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                break;
            case 1:
                CompressedPdfActionHandler.showPageSizeDialog(activity, activity.sizeTextView);
                break;
            default:
                activity.finish();
                break;
        }
    }
}
