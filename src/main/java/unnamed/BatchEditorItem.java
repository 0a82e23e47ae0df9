package unnamed;

import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.docscanner.model.BEditorCropData;

/**
 * A batch editor page as kept in the saved instance state (as JSON): the page id, its filter, crop
 * data and the colour option's enum name.
 */
public class BatchEditorItem {
    public long fileId;
    public AbstractDocFilterConfig filterConfig;
    public BEditorCropData cropData;
    public BEditorCropData previewCropData;
    public String colorOption;
}
