package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.docscanner.model.AbstractDocFilterConfig;

/**
 * One page in a batch editor session: the page row, its place in the session, whether it was just
 * imported, and the filter chosen for it (applied when the session is saved).
 */
public class BatchItem {
    public final FileDataModel fileDataModel;
    /** Whether the page is cropped automatically when the session opens. */
    public final boolean autoCrop;
    public int index;
    /**
     * Set on pages the session has just imported (CommonUtilsKt.importImages): a camera or picker
     * import hands them on to the editor (ResultCallback2 kind 1).
     */
    public boolean selected;
    public ColorOptionEnum colorOption;
    public AbstractDocFilterConfig filterConfig;

    public BatchItem(FileDataModel fileDataModel) {
        this(fileDataModel, false);
    }

    public BatchItem(FileDataModel fileDataModel, boolean autoCrop) {
        this.fileDataModel = fileDataModel;
        this.autoCrop = autoCrop;
        // The page starts with the filter it was stored with; a page without one (a new import)
        // takes the filter last chosen, as the camera does.
        this.colorOption = AppUtils2Kt.getSelectedColorOption(fileDataModel.filterApplied);
        this.filterConfig = this.colorOption.getDocFilterConfig();
    }

    public void setColorOption(ColorOptionEnum colorOption) {
        this.colorOption = colorOption;
    }
}
