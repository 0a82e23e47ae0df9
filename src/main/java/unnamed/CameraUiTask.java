package unnamed;

/**
 * The camera screen's delayed flash-icon step, posted on CameraUiController's handler: kind 0
 * fades the icon out (after it was highlighted), kind 1 brings it back (after it was faded).
 */
public final class CameraUiTask implements Runnable {
    public final CameraUiController controller;
    public final int kind;

    public CameraUiTask(CameraUiController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        CameraUiController controller = this.controller;
        if (this.kind == 0) {
            controller.pendingHideTask = null;
        } else {
            controller.pendingShowTask = null;
        }
        if (controller.flashIcon != null) {
            new ViewFadeTask(controller.flashIcon, this.kind == 0 ? 3 : 2).run();
        }
    }
}
