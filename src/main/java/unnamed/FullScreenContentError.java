/*
 * Immutable error value that holds a full-screen content error code, a message and an optional
 * mediation error. Equality and hashing are based on these three values, and toString lists all
 * three.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError.ErrorCode;

public final class FullScreenContentError extends AdErrorBase {
    public final ErrorCode code;
    public final String message;
    public final MediationAdError mediationError;

    public FullScreenContentError(ErrorCode code, String message, MediationAdError mediationError) {
        this.code = code;
        this.message = message;
        this.mediationError = mediationError;
    }

    @Override
    public final String toString() {
        return "FullScreenContentError(code=" + this.code + ", message=" + this.message + ", mediationAdError=" + this.mediationError + ")";
    }

    @Override
    public final int hashCode() {
        // Folds code and then message with factor 31 and adds the mediation error's hash, or 0
        // when it is null; code and message must be non-null, or this throws.
        return (31 * (31 * this.code.hashCode() + this.message.hashCode())) + (this.mediationError == null ? 0 : this.mediationError.hashCode());
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FullScreenContentError) {
                FullScreenContentError data = (FullScreenContentError) o;
                // The code is compared with ==, the message with equals, and the possibly null
                // mediation error through ObjectUtils.isEqual.
                return this.code == data.code && this.message.equals(data.message) && ObjectUtils.isEqual(this.mediationError, data.mediationError);
            }
            return false;
        }
        return true;
    }
}
