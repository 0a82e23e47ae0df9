/*
 * Immutable value that pairs a request id with the image capture exception for that request, and
 * compares and hashes on both fields.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

public final class CaptureError {
    public final ImageCaptureException imageCaptureException;
    public final int requestId;

    public CaptureError(int requestId, ImageCaptureException imageCaptureException) {
        this.requestId = requestId;
        this.imageCaptureException = imageCaptureException;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof CaptureError)) {
                return false;
            }
            CaptureError captureError = (CaptureError) obj;
            // Calls equals on imageCaptureException directly, so a null exception throws
            // NullPointerException here and also in hashCode.
            return this.requestId == captureError.requestId && this.imageCaptureException.equals(captureError.imageCaptureException);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes both fields by XOR and multiply, and int overflow simply wraps. With requestId 5,
        // 5 ^ 1000003 is 1000006, which is multiplied by 1000003 and then XORed with the
        // exception's hash.
        return ((this.requestId ^ 1000003) * 1000003) ^ this.imageCaptureException.hashCode();
    }

    @Override
    public String toString() {
        return "CaptureError{requestId=" + this.requestId + ", imageCaptureException=" + this.imageCaptureException + "}";
    }
}
