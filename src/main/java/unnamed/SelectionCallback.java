package unnamed;

/**
 * Told the value picked in a single-choice settings list (PdfHeaderFooterSetting.showSelectionDialog:
 * the dialog stores the pick under its preference key, then hands it here).
 */
public interface SelectionCallback {
    void onSelected(Object selected);
}
