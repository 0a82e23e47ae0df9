package unnamed;

import com.cv.docscanner.activity.AppMainActivity;

/**
 * Actions of the home screen's empty view. Kind 14 (the tap on the empty list) starts a scan with
 * the camera, as the empty state invites ("Scan a document or import one from the gallery"),
 * through the screen's own MainScreenController.openCamera().
 */
public final class EmptyStateAction implements Runnable {
    public final AppMainActivity activity;
    public final int kind;

    public EmptyStateAction(AppMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                MainScreenController controller = activity.stateHelper;
                if (controller != null) {
                    controller.openCamera();
                }
                return;
            default:
                return;
        }
    }
}
