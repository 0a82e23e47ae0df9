/*
 * Reads a ZendeskConfiguration stored under the ZENDESK_CONFIGURATION key of a Bundle. It returns
 * null when the bundle is null, when the key is absent, or when the stored value is not an
 * instance of the given class.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public final class ZendeskBundles {

    public static ZendeskConfiguration getConfiguration(Bundle bundle, Class zendeskConfigClass) {
        if (bundle != null && bundle.containsKey("ZENDESK_CONFIGURATION")) {
            Serializable serializable = bundle.getSerializable("ZENDESK_CONFIGURATION");
            // isInstance is false for a null value, so a key stored with null also gives null.
            if (zendeskConfigClass.isInstance(serializable)) {
                return (ZendeskConfiguration) serializable;
            }
        }
        return null;
    }
}
