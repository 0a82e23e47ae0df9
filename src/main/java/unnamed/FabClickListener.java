package unnamed;

import android.view.View;

import com.cv.docscanner.activity.AppMainActivity;

/**
 * The home screen's buttons: kind 0 opens the camera, kind 1 imports pictures from the gallery.
 */
public final class FabClickListener implements View.OnClickListener {
    public final FabHelper fab;
    public final int kind;

    public FabClickListener(FabHelper fab, int kind) {
        this.fab = fab;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppMainActivity activity = (AppMainActivity) fab.activity;
        if (kind == 0) {
            activity.stateHelper.openCamera();
        } else {
            ImportActions.importFromGallery(activity);
        }
    }
}
