package unnamed;

/**
 * The edit state of one page in the PDF page adjustment dialog (PageAdjustmentItem.pageItems): marked
 * for deletion, and its rotation in degrees (0, 90, 180 or 270; AdjustmentActionAdapter turns it in
 * 90-degree steps).
 */
public final class PageItemProvider {
    public boolean deleted;
    public float rotation;
    /** The page's original 1-based number in the PDF (SharedHelper.rotatePages reads it). */
    public int pageNumber;
}
