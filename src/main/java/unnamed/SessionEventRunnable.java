/*
 * Runnable that delivers a stored flag and Bundle to a listener callback chosen by eventType.
 */
package unnamed;

import android.os.Bundle;

public final class SessionEventRunnable implements Runnable {

    public final int eventType;
    public final com.inmobi.media.h80 listener;
    public final boolean flag;
    public final Bundle extras;

    public SessionEventRunnable(com.inmobi.media.h80 listener, boolean flag, Bundle extras, int eventType) {

        this.eventType = eventType;
        this.listener = listener;
        this.flag = flag;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // 0 calls onSessionEnded; any other value calls onVerticalScrollEvent with the same
        // arguments.
        switch(eventType) {
            case 0:
                listener.onSessionEnded(flag, extras);
                break;
            default:
                listener.onVerticalScrollEvent(flag, extras);
                break;
        }
    }
}
