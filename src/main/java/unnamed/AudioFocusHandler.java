/*
 * Reacts to audio focus changes in one of two ways chosen by kind: kind 0 drives a FocusManager
 * held in target, and any other kind hands the change code to a static routine on target. For kind
 * 0, each Android focus code sets a focus state on the manager. For a gain, a permanent loss or a
 * transient loss it also posts message 33 through the attached controller's pooled handler, with
 * arg1 set to 1, -1 or 0.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final Object target;

    public AudioFocusHandler(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onAudioFocusChange(int n) {
        switch (this.kind) {
            default: {
                com.inmobi.media.f6.a((com.inmobi.media.f6)this.target, n);
                return;
            }
            case 0: 
        }
        FocusManager focusManager = (FocusManager)this.target;
        focusManager.getClass();
        // Codes -3 (transient loss, may duck) and -2 (transient loss) take the outer else; -1 is a
        // permanent loss, 1 is a gain, and any other code only logs a warning.
        if (n != -3 && n != -2) {
            if (n != -1) {
                if (n != 1) {
                    ToastHelper.warn(n, "Unknown focus change type: ", "AudioFocusManager");
                } else {
                    focusManager.setFocusState(2);
                    PlaybackController controller = focusManager.listener;
                    if (controller != null) {
                        MessagePoolHandler handler = controller.playbackHandler;
                        handler.getClass();
                        PooledMessage pooled = MessagePoolHandler.obtain();
                        pooled.message = handler.handler.obtainMessage(33, 1, 0);
                        pooled.send();
                    }
                }
            } else {
                // On a permanent loss the controller is told first, then focus is abandoned and
                // the state is set to 1.
                PlaybackController controller = focusManager.listener;
                if (controller != null) {
                    MessagePoolHandler handler = controller.playbackHandler;
                    handler.getClass();
                    PooledMessage pooled = MessagePoolHandler.obtain();
                    pooled.message = handler.handler.obtainMessage(33, -1, 0);
                    pooled.send();
                }
                focusManager.abandonFocus();
                focusManager.setFocusState(1);
            }
        } else if (n == -2) {
            PlaybackController controller = focusManager.listener;
            if (controller != null) {
                MessagePoolHandler handler = controller.playbackHandler;
                handler.getClass();
                PooledMessage pooled = MessagePoolHandler.obtain();
                pooled.message = handler.handler.obtainMessage(33, 0, 0);
                pooled.send();
            }
            focusManager.setFocusState(3);
        } else {
            // Ducking only records state 4; no message is posted.
            focusManager.setFocusState(4);
        }
    }
}
