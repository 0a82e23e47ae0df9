/*
 * Result of an upload step holding at most one of a value, an upload session, a client exception
 * or a message; each constructor sets its own field and leaves the other three null.
 */
package unnamed;

import com.microsoft.graph.core.ClientException;
import com.microsoft.graph.models.UploadSession;

public final class UploadResult {
    public final ClientException exception;
    public final String message;
    public final UploadSession uploadSession;
    public final Object value;

    /**
     * Overloads are chosen by static type, so a String argument selects the message constructor
     * rather than this one.
     */
    public UploadResult(Object value) {
        this.value = value;
        this.uploadSession = null;
        this.exception = null;
        this.message = null;
    }

    public UploadResult(UploadSession uploadSession) {
        this.uploadSession = uploadSession;
        this.value = null;
        this.exception = null;
        this.message = null;
    }

    public UploadResult(ClientException clientException) {
        this.exception = clientException;
        this.value = null;
        this.uploadSession = null;
        this.message = null;
    }

    public UploadResult(String message) {
        this.message = message;
        this.exception = null;
        this.uploadSession = null;
        this.value = null;
    }
}
