/*
 * Relays audio focus changes to a wrapped listener by posting each change as a task on a handler
 * built over the given handler's looper.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusListenerWrapper implements AudioManager.OnAudioFocusChangeListener {

    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Handler handler;

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // The task carries this wrapper and the focus code, and its kind argument is 2.
        DispatchRunnable3 task = new DispatchRunnable3(this, focusChange, 2);

        StringTable.runOnHandler(this.handler, task);
    }

    public AudioFocusListenerWrapper(AudioManager.OnAudioFocusChangeListener listener,
                                     Handler handler) {
        this.listener = listener;
        Looper looper = handler.getLooper();
        String label = StringTable.LABEL;
        // A new Handler on the caller's looper with no callback, so each task runs on the same
        // thread as the given handler.
        this.handler = new Handler(looper, null);
    }
}
