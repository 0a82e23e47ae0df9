/*
 * Runs one background thread, created and started when the class is first loaded. It takes inflate
 * requests from a queue of capacity 10, inflates each layout off the main thread without attaching
 * it to its parent, and posts the request back to the request's own handler as message 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;

public final class AsyncLayoutInflaterThread extends Thread {

    public static final AsyncLayoutInflaterThread INSTANCE;

    public ArrayBlockingQueue<InflateRequest> requestQueue;
    public RequestPool workerPool;

    static {
        AsyncLayoutInflaterThread thread = new AsyncLayoutInflaterThread();
        thread.requestQueue = new ArrayBlockingQueue<InflateRequest>(10);
        thread.workerPool = new RequestPool(10);
        INSTANCE = thread;
        INSTANCE.start();
    }

    @Override
    public void run(){
        while (true) {
            InflateRequest request;
            try {
                request = requestQueue.take();
            } catch (InterruptedException ex) {
                Log.w("AsyncLayoutInflater", ex);
                // An interrupt is only logged and the loop keeps waiting, so the thread never
                // ends.
                continue;
            }

            try {
                request.view = ((WorkerInflater) request.inflater.layoutInflater).inflate(request.resId, request.parent, false);
            } catch (RuntimeException ex) {
                Log.w("AsyncLayoutInflater", "Failed to inflate resource in the background! Retrying on the UI thread", ex);
            }
            // The request is sent back even when inflation threw, with its view left as it was, so
            // the receiving side can deal with it.
            Message.obtain((Handler) request.inflater.handler, 0, request)
                    .sendToTarget();
        }
    }
}
