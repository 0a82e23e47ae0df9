package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * A background thread that processes posted messages on its own looper.
 */
public abstract class BackgroundMessageThread extends HandlerThread implements Handler.Callback {
    public final Handler handler;
    public volatile boolean delayed = false;
    public final PendingTask delayedAction = new PendingTask(this,8);

    /**
     * Create a new instance.
     *
     * @param name     The name of the thread
     * @param priority The priority of the new thread.
     */
    public BackgroundMessageThread(String name, int priority) {
        super(name, priority);
        // The thread starts before the handler is built, because getLooper waits for a running
        // thread.
        start();
        handler = new Handler(getLooper(), this);
    }

    /**
     * Posts an internal marker message onto the processing queue.
     */
    public void postDelayMarker() {
        sendMessage(Integer.MIN_VALUE, 0, this);
    }

    /**
     * Post a message onto the queue
     *
     * @param what Operation code
     * @param arg1 Integer argument
     * @param obj  Object Argument
     */
    public void sendMessage(int what, int arg1, Object obj) {
        Handler h = handler;
        Message m = h.obtainMessage();
        m.obj = obj;
        m.arg1 = arg1;
        m.what = what;
        try {
            // Messages sent to a thread that has ended are dropped silently. Any send failure is
            // logged, not thrown.
            if (h.getLooper().getThread().isAlive()) {
                h.sendMessage(m);
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int what = msg.what;
        int arg1 = msg.arg1;
        Object obj = msg.obj;
        if (what != Integer.MIN_VALUE) { //Message what should never have this value; so it's safe to use it as a marker
            delayed = false;
            processMessage(what, arg1, obj);
        } else {
            delayed = true;
            new Handler().postDelayed(delayedAction, 5000);

        }
        // Returning false lets the Handler also run its own handling of the message.
        return false;
    }

    /**
     * Process a message on the background thread.
     *
     * @param what operation code.
     * @param arg1 integer argument
     * @param obj  object argument
     */
    public abstract void processMessage(int what, int arg1, Object obj);


}
