package unnamed;

/**
 * Mutable holder for one SettingsData reference; it may be null.
 */
public final class SettingsHolder {
    public SettingsData settings;

}
