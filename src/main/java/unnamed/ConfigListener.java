package unnamed;

/**
 * Told when the app configuration (DocScannerConfig) has been loaded or refreshed.
 */
public interface ConfigListener {

    void onConfigLoaded();
}
