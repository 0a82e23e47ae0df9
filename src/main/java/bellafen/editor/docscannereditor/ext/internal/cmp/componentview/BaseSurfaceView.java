/*
 * Canvas view that sets up the shared CanvasController on construction, then compares the active
 * package from AppSettings with the running app's package and, if they differ, clears the host
 * activity's surface view, component manager, pending tag and helper fields. Each size change
 * reports the view's on-screen position and new size to CanvasController and marks the preview
 * dirty.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview;

import android.content.Context;
import android.util.AttributeSet;

import bellafen.common.settings.AppSettings;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.AppUtils;
import bellafen.editor.activity.PESEditActivity;

public class BaseSurfaceView extends BaseCanvasView {

    public BaseSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The controller is initialized before the package check, so it runs even when the check
        // then clears the activity's references.
        setupSurface();
        checkEditorActive();
    }

    /**
     * Checks the active package against this app's package. On a mismatch the editor
     * references of the activity are cleared.
     *
     * @return true if the package matches, false otherwise
     */
    public boolean checkEditorActive() {
        // The cast requires the view to be inflated in a PESEditActivity; any other context throws
        // ClassCastException.
        PESEditActivity activity = (PESEditActivity) this.getContext();
        String activeEditor = AppSettings.getActivePackage();
        if (AppUtils.isSamePackage(activeEditor, AppContext.get().getPackageName())) {
            return true;
        } else {
            activity.surfaceView = null;
            activity.componentManager = null;
            activity.pendingTag = null;
            activity.helper = null;
            return false;
        }
    }

    public void setupSurface() {
        CanvasController.init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int location[] = new int[2];
        // The position is in screen coordinates, not relative to the parent, so CanvasController
        // receives absolute bounds.
        this.getLocationOnScreen(location);

        CanvasController.setViewBounds(location[0], location[1], w, h);
        CanvasController.callPreviewDirty();
    }
}
