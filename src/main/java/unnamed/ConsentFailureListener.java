package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * A consent update failed: the manager is ready all the same (with what consent it had before)
 * and the callback runs.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final ConsentManager manager;
    public final ConsentCallback callback;

    public ConsentFailureListener(int kind, ConsentManager manager, ConsentCallback callback) {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ErrorLogger.log(new IllegalStateException("consent update failed: " + formError.getMessage()));
        manager.isReady = true;
        callback.onConsentDone();
    }
}
