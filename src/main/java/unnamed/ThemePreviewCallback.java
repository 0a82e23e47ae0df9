package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.activity.ThemePreviewActivity;

/**
 * Callbacks of the theme preview screen. As the discard button of its "save changes?" dialog it
 * drops the unapplied date format and leaves the screen; ViewModeDialog reads `activity` to
 * refresh the preview after a view-mode change.
 */
public final class ThemePreviewCallback implements MaterialDialog.SingleButtonCallback {
    public final ThemePreviewActivity activity;

    public ThemePreviewCallback(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // With the formats equal again, onExitRequested goes back instead of asking.
        activity.currentDateFormat = activity.initialDateFormat;
        activity.onExitRequested();
    }
}
