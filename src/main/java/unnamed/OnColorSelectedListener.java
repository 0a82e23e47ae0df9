package unnamed;

/**
 * Told the colour the user picked in a colour picker (as an ARGB int); SignaturePreviewActivity
 * and PdfHeaderFooterSetting take it for the signature and the header/footer colours.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
