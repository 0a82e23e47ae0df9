/*
 * Shared singleton that passes the context's resource Configuration to Checks.readConfiguration
 * and returns the resulting int.
 */
package unnamed;

import android.content.Context;

public final class ConfigurationHelper {
    public static final ConfigurationHelper INSTANCE = new ConfigurationHelper();

    public final int getConfigurationFlags(Context context) {
        return Checks.readConfiguration(context.getResources().getConfiguration());
    }
}
