package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's one consent state (UMP): isReady turns true once a consent request has ended, either way.
 */
public final class ConsentManager {
    public static ConsentManager instance;
    public final ConsentInformation consentInformation;
    public volatile boolean isReady;
    /** Whether the privacy options must be offered, as last read (getConsentSummary); observed by the settings' privacy item. */
    public final androidx.lifecycle.MutableLiveData<Boolean> consentState = new androidx.lifecycle.MutableLiveData<>(false);

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /** Whether the privacy options (change the consent) must be offered; false until a consent update says so. */
    public boolean getConsentSummary() {
        return consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }
}
