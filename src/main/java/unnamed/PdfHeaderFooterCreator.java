package unnamed;

/**
 * A document's own header/footer settings, handed from the compress screen to PdfHeaderFooterSetting
 * through SessionCache ("PDF_HF_CREATOR_SETTING"); the settings screen then edits these instead of the
 * global ones.
 */
public class PdfHeaderFooterCreator {
    /** Whether this document gets a header and footer. */
    public boolean headerFooterEnabled;
}
