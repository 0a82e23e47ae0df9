/*
 * Surface view that prepares the inherited surfaceController on creation and keeps the
 * controller's viewport in screen coordinates. Construction also runs a package check that clears
 * the hosting PESEditActivity's editor references when it fails.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview;

import android.content.Context;
import android.util.AttributeSet;

import com.cv.docscanner.CvUtility.AppConfig;
import com.cv.docscanner.activity.PESEditActivity;
import com.cv.docscanner.util.DeviceUtils;
import com.cv.docscanner.settings.SettingsStore;

@SuppressWarnings("JavadocReference")
public class BaseSurfaceView extends ComponentSurfaceView {
    public BaseSurfaceView(Context context) {
        this(context, null);
    }

    /**
     * initialize runs before isPackageValid, so the controller is prepared whether or not the
     * check passes.
     */
    public BaseSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
        isPackageValid();
    }

    public void initialize() {
        surfaceController.prepare();
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        int[] mul = {0, 0};
        // Uses the view's on-screen offset rather than 0,0, so the viewport reflects where the
        // view sits on the display; update then applies it.
        getLocationOnScreen(mul);
        surfaceController.setViewport(mul[0], mul[1], w, h);
        surfaceController.update();
    }

    // Clears the activity's editor references when the package check fails.
    public boolean isPackageValid() {
        // The context must be a PESEditActivity, or this cast throws.
        PESEditActivity parent = (PESEditActivity) getContext();
        boolean isValid = true;

        if (!DeviceUtils.verifyPackage(SettingsStore.getStoredValue(), AppConfig.getInstance().getPackageName()))
        {
                parent.editorData = null;
                parent.editorConfig = null;
                parent.editorState = null;
                parent.editorHandler = null;
                isValid = false;
        }

        return isValid;
    }
}
