package unnamed;

import java.util.ArrayList;

/**
 * Pages whose OCR text matched a search. imageIds and folderIds are parallel lists: the page at
 * an index lies in the folder at the same index.
 */
public class OcrSearchResult {
    public ArrayList<Long> imageIds;
    public ArrayList<Long> folderIds;
}
