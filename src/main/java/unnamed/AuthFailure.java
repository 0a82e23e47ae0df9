package unnamed;

import com.cv.bellafen.cloudsystem.sync.CloudProviderErrors;
import com.cv.bellafen.common.exceptions.DSException;

/**
 * A cloud provider refused the stored sign-in (HTTP 401 or the provider's own auth error): the
 * user must sign in again. Carries the provider, the status and the provider's reason; never
 * retried.
 */
public final class AuthFailure extends DSException.AuthException implements CloudHttpException {
    public final CloudProviderErrors.Provider provider;
    public final int statusCode;
    public final String reason;

    public AuthFailure(CloudProviderErrors.Provider provider, int statusCode, String reason, Throwable cause) {
        super("Sign in to " + provider.label + " again to resume sync.",
                cause instanceof Exception ? (Exception) cause : null);
        this.provider = provider;
        this.statusCode = statusCode;
        this.reason = CloudHttpException.normalize(reason);
    }

    @Override
    public String getProviderLabel() {
        return provider.label;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getReason() {
        return reason;
    }

    @Override
    public boolean isRetryable() {
        return false;
    }
}
