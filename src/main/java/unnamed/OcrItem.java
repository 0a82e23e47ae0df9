package unnamed;

/**
 * One downloaded OCR language file, a row of ocr_items: its id, name and path on disk.
 */
public class OcrItem {
    public String id;
    public String name;
    public String path;
}
