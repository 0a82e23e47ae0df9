/*
 * Camera autofocus callback whose behaviour depends on the type passed to the constructor. With
 * type 0 the target is a DelayedFocusTask, and each autofocus result, whether it succeeded or not,
 * reposts that task's focus runnable one second later. With any other type the target is a
 * FocusState2. Failed attempts are counted and retried up to a limit. The focus view on the
 * state's overlay then has its running animation cancelled and replaced by one that fades its
 * focusAlpha property to zero.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.hardware.Camera;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cab.manager.TouchFocusView;

public final class AutoFocusHandler implements Camera.AutoFocusCallback {

    public final Object target;
    public final int type;

    public AutoFocusHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        switch (type) {
            case 0: {
                DelayedFocusTask task = (DelayedFocusTask) target;
                // The delay is 1000 ms, and the success flag is ignored on this path.
                task.handler.postDelayed(task.focusRunnable, 1000);
                break;
            }
            default: {
                FocusState2 state = (FocusState2) target;
                if (success) {
                    // A success clears the failure count, so a later failure gets the full number
                    // of retries again.
                    state.retryCount = 0;
                } else {
                    // Post-increment compares the old value, so counts 0, 1 and 2 retry (three
                    // retries); at 3 the count moves to 4 and no retry is made.
                    if (state.retryCount++ < 3) {
                        try {
                            // Passing this sends the retry's result back through this same method
                            // and counter.
                            camera.autoFocus(this);
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                    }
                }
                TouchFocusView focusView = ((FocusOverlayManager) state.focusOverlay).focusView;
                if (focusView != null) {
                    FocusOverlayManager.onAutoFocusFinished();
                    Animator focusAnimator = focusView.focusAnimator;
                    if (focusAnimator != null) {
                        focusAnimator.cancel();
                    }
                    // showAnim has no child animators; hideAnim waits 500 ms, then animates
                    // focusAlpha from its current value to 0 over 100 ms.
                    AnimatorSet newFocusAnimator = new AnimatorSet();
                    AnimatorSet showAnim = new AnimatorSet();
                    showAnim.setDuration(500);
                    AnimatorSet hideAnim = new AnimatorSet();
                    hideAnim.playTogether(ObjectAnimator.ofFloat(focusView, "focusAlpha", focusView.getFocusAlpha(), 0.0f));
                    hideAnim.setStartDelay(500);
                    hideAnim.setDuration(100);
                    newFocusAnimator.playSequentially(showAnim, hideAnim);
                    // Stored so the next autofocus result can cancel this animation before
                    // starting its own.
                    focusView.focusAnimator = newFocusAnimator;
                    newFocusAnimator.start();
                    break;
                }
                break;
            }
        }
    }
}
