package unnamed;

import java.io.Closeable;

/**
 * One open editing session for the cloud sync's "a document is being edited" guard
 * (TransferHelper.editCounter): begin() counts the session in, close() counts it out once. The
 * batch editor's save and load, the page editor's save and the page reordering hold one while
 * they change a document, so automatic syncs wait for them.
 */
public final class DocumentEditSession implements Closeable {
    private boolean closed;

    private DocumentEditSession() {
    }

    public static DocumentEditSession begin() {
        synchronized (TransferHelper.editCounter) {
            TransferHelper.editCounter.count++;
        }
        return new DocumentEditSession();
    }

    /** A second close does nothing, so the count never drops below the open sessions. */
    @Override
    public void close() {
        synchronized (TransferHelper.editCounter) {
            if (closed) return;
            closed = true;
            TransferHelper.editCounter.count--;
        }
    }
}
