package unnamed;

/**
 * The cloud module's helper for the pro app; the application installs one in
 * CloudHelperConfig.secondaryHelper at start. The app's code calls nothing on it.
 */
public class ProSecondaryHelper {
}
