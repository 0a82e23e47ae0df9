package unnamed;

import com.cv.docscanner.model.ImageListMenuEnum;

/**
 * Routes bottom sheet picks and refresh events to one fragment.
 */
public final class BatchImageListMenuListener implements BottomSheetItemListener, RefreshListener {
    public final BatchImageListFragment listener;

    public BatchImageListMenuListener(BatchImageListFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        // Pull to refresh runs OCR rather than reloading the list.
        this.listener.runOcr();
    }

    @Override
    public void onValue(BottomSheetMenuItem bottomSheetMenuItem) {
        // Cases are ordinals of the item's menu type
        switch (bottomSheetMenuItem.menu.ordinal()) {
            case 6:
                this.listener.handleMenuAction(ImageListMenuEnum.RESIZE);
                return;
            case 14:
                this.listener.handleMenuAction(ImageListMenuEnum.MULTI_EDITING);
                return;
            case 13:
                this.listener.handleMenuAction(ImageListMenuEnum.ALL_EDITING);
                return;
            case 22:
                this.listener.handleMenuAction(ImageListMenuEnum.SET_NAME);
                return;
            case 23:
                this.listener.handleMenuAction(ImageListMenuEnum.DELETE);
                return;
            case 20:
                this.listener.handleMenuAction(ImageListMenuEnum.MOVE);
                return;
            case 10:
                this.listener.handleMenuAction(ImageListMenuEnum.FAVORITE);
                return;
            default:
                return;
        }
    }
}
