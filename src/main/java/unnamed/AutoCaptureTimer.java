package unnamed;

import android.os.CountDownTimer;

/**
 * The auto-capture countdown (AutoCaptureController.timer): started once the detected corners are
 * stable (TaggedRunnable kind 5), it shows the seconds left in the capture hint and then takes the
 * shot, unless auto capture was stopped meanwhile (a moving frame cancels it).
 */
public final class AutoCaptureTimer extends CountDownTimer {
    public final AutoCaptureController controller;
    public final int seconds;

    public AutoCaptureTimer(AutoCaptureController controller, long millisInFuture, int seconds) {
        super(millisInFuture, 1000);
        this.controller = controller;
        this.seconds = seconds;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        controller.showHint(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        controller.timerRunning = false;
        // canCapture() is true once auto capture has stopped (camera unbound, setting off, busy).
        if (!controller.canCapture()) {
            controller.activity.onCaptureRequested();
        }
    }
}
