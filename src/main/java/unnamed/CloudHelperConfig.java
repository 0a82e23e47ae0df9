package unnamed;

/**
 * Settings the app hands to the cloud module at start: ModuleAppConfig.onCreate sets the
 * helper the module consults for the user's pro status.
 */
public final class CloudHelperConfig {

    public static ProSecondaryHelper secondaryHelper;

    private CloudHelperConfig() {
    }
}
