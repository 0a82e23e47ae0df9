package unnamed;

import android.view.View;

/**
 * Fades a view in or out: kind 2 brings it to full opacity, kind 3 fades it away. Must run on the
 * main thread (CameraUiController posts it to the view otherwise).
 */
public final class ViewFadeTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewFadeTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.view.animate().cancel();
        this.view.animate().alpha(this.kind == 2 ? 1.0f : 0.0f).setDuration(200L).start();
    }
}
