package unnamed;

import java.util.ArrayList;

/**
 * The preview of a document: the paths of its first page images (at most four), as
 * DocumentThumbnailUtils.loadDocumentPaths resolves them.
 */
public class DocumentPreview {
    public ArrayList<String> paths = new ArrayList<>();
}
