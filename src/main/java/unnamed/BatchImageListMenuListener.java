/*
 * Connects a bottom sheet menu and a refresh callback to one BatchImageListFragment: a refresh
 * runs its OCR, and a chosen menu item becomes one of the fragment's ImageListMenuEnum actions.
 */
package unnamed;

import com.cv.docscanner.model.ImageListMenuEnum;

public final class BatchImageListMenuListener implements BottomSheetItemListener, RefreshListener {
    public final BatchImageListFragment listener;

    public BatchImageListMenuListener(BatchImageListFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        this.listener.runOcr();
    }

    @Override
    public void onValue(BottomSheetMenuItem bottomSheetMenuItem) {
        // Some items change name on the way, such as COMPRESS to RESIZE, RENAME to SET_NAME and
        // MANUAL_EDIT to MULTI_EDITING, and any item not listed here is silently ignored.
        switch (bottomSheetMenuItem.menu) {
            case COMPRESS:
                this.listener.handleMenuAction(ImageListMenuEnum.RESIZE);
                return;
            case MANUAL_EDIT:
                this.listener.handleMenuAction(ImageListMenuEnum.MULTI_EDITING);
                return;
            case DOCUMENT_EDITING:
                this.listener.handleMenuAction(ImageListMenuEnum.ALL_EDITING);
                return;
            case RENAME:
                this.listener.handleMenuAction(ImageListMenuEnum.SET_NAME);
                return;
            case DELETE:
                this.listener.handleMenuAction(ImageListMenuEnum.DELETE);
                return;
            case MOVE:
                this.listener.handleMenuAction(ImageListMenuEnum.MOVE);
                return;
            case FAVOURITE:
                this.listener.handleMenuAction(ImageListMenuEnum.FAVORITE);
                return;
            default:
                return;
        }
    }
}
