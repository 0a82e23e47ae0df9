package unnamed;

/**
 * The compress screen's menu header row that carries the PDF's estimated size:
 * CompressedPdfView.updateFileSize writes the formatted size into sizeText and refreshes the row.
 * It is a MenuHeader with an empty title.
 */
public class FileSizeItem extends MenuHeader {
    public String sizeText;

    public FileSizeItem() {
        super("");
    }
}
