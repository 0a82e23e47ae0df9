package unnamed;

import com.cv.bellafen.cloudsystem.sync.CloudProviderErrors;
import com.cv.bellafen.common.exceptions.DSException;

/**
 * Thrown when a cloud provider reports that a requested file is unavailable.
 *
 * Carries the provider, the error code and the normalized error text. It is never retried.
 */
public final class CloudFileUnavailableException extends DSException.CloudFileNotFoundException
        implements CloudHttpException {

    public final CloudProviderErrors.Provider provider;

    public final int errorCode;

    public final String errorText;

    public CloudFileUnavailableException(CloudProviderErrors.Provider provider, int errorCode, String errorText, Throwable cause) {
        // The superclass takes an Exception, so a cause that is an Error or null is replaced by a
        // generic exception and is not kept.
        super(cause instanceof Exception ? (Exception) cause : new Exception("Cloud request failed"));
        this.provider = provider;
        this.errorCode = errorCode;
        this.errorText = CloudHttpException.normalize(errorText);
        // Cleared so this unavailable-file error is not reported.
        reportable = false;
    }

    @Override
    public String getProviderLabel() {
        return provider.label;
    }

    @Override
    public String getReason() {
        return errorText;
    }

    @Override
    public int getStatusCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        // The message leaves out the error code and text; read them through the getters.
        return "A " + provider.label + " file is unavailable. Sync will check again.";
    }

    @Override
    public boolean isRetryable() {
        return false;
    }
}
