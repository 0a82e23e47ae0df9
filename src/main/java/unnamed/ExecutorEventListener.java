/*
 * Passes each Firestore event to the stored Executor instead of handling it on the calling thread.
 * The task is a TaskRunner of kind 2 that carries this listener, the value and the exception.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.concurrent.Executor;

/** Dispatches events to the listener on the given Executor. */
public final class ExecutorEventListener implements EventListener2 {
	
    public final Executor executor;
    public final FirestoreListenerTarget listener;
    
    public volatile boolean closed = false;
    
	@Override
	public void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        // Firestore hands over either a value or an error, and both are passed on unchanged.
        this.executor.execute(new TaskRunner((Object) this, obj, (Object) firebaseFirestoreException, 2));
	}

    public ExecutorEventListener(Executor executor, FirestoreListenerTarget action) {
        this.executor = executor;
        this.listener = action;
    }
}
