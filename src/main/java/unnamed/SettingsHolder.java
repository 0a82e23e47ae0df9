package unnamed;

/**
 * Mutable holder for one settings reference (no settings type exists in the app); it may be null.
 */
public final class SettingsHolder {
    public Object settings;

}
