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

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }
}
