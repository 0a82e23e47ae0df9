package unnamed;

/**
 * Told that a save quality was picked in the save-quality list (DialogCallback kind 18) and stored
 * under IMAGE_QUALITY.
 */
public interface ExportCallback {
    void onQualitySelected();
}
