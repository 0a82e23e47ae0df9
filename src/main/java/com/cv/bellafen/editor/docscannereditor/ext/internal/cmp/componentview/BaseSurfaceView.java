/*
 * Serves as the editor's surface layer. The constructor marks the shared CropController state as
 * pending and posts a SurfaceInitEvent on that state's event bus. Each size change stores the
 * view's on-screen rectangle in the same state and then posts bounds-changed and layout-changed
 * events. The constructor also compares a decoded value with the app's package name, and on a
 * mismatch it clears two fields of the hosting PESEditActivity.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview;

import android.content.Context;
import android.util.AttributeSet;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.activity.PESEditActivity;

import unnamed.CropController;
import unnamed.DocScannerUtils;
import unnamed.DocScannerUtils2;
import unnamed.LayerContainerView;
import unnamed.StateHandler;
import unnamed.SurfaceBoundsChangedEvent;
import unnamed.SurfaceInitEvent;
import unnamed.SurfaceLayoutChangedEvent;

public class BaseSurfaceView extends LayerContainerView {
    /** The editor's view state (pending = the surface exists, viewBounds = its place on screen). */
    public final CropController stateHandler;

    public BaseSurfaceView(Context context) {
        this(context, null);
    }

    public BaseSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.stateHandler = StateHandler.fromContext(context).getState(CropController.class);
        this.stateHandler.pending = true;
        this.stateHandler.getEventBus().post(new SurfaceInitEvent());
        // The cast runs before the check, so the view must be created with a PESEditActivity as
        // its context or a ClassCastException is thrown.
        PESEditActivity pESEditActivity = (PESEditActivity) getContext();
        // The editor is disabled when the running package does not match the expected one
        if (DocScannerUtils2.isEqual(DocScannerUtils.decodeUtf8Base64(), ModuleAppConfig.instance.getPackageName())) {
            return;
        }
        // Reached only when the comparison fails; the activity then holds no reference to its
        // editor surface view or its menu state controller.
        pESEditActivity.editorSurfaceView = null;
        pESEditActivity.menuStateController = null;
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        int[] location = new int[2];
        // The coordinates are screen-relative, not parent-relative. For example, a 1080x1500 view
        // at screen point (0, 120) gives bounds (0, 120, 1080, 1620).
        getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        CropController stateHandler = this.stateHandler;
        stateHandler.viewBounds.set(left, top, width + left, height + top);
        // Bounds are stored before either event is posted, so listeners read the new rectangle;
        // the bounds event always precedes the layout event.
        stateHandler.getEventBus().post(new SurfaceBoundsChangedEvent());
        stateHandler.getEventBus().post(new SurfaceLayoutChangedEvent());
    }
}
