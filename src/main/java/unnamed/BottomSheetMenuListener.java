/*
 * Forwards bottom-sheet menu choices and rename requests for one FolderListItem to a
 * BsMenuHandler. A chosen item passes its own menu value, while onRename always passes
 * BSMenu.RENAME, so both paths end in the same handleMenu call.
 */
package unnamed;

import com.cv.bellafen.common.app_enums.BSMenu;

public final class BottomSheetMenuListener implements BottomSheetItemListener, RenameListener {

    public final BsMenuHandler host;
    public final FolderListItem document;

    public BottomSheetMenuListener(BsMenuHandler host, FolderListItem document) {
        this.host = host;
        this.document = document;
    }

    @Override
    public void onValue(BottomSheetMenuItem bottomSheetMenuItem) {
        this.host.handleMenu(bottomSheetMenuItem.menu, this.document);
    }

    @Override
    public void onRename() {
        this.host.handleMenu(BSMenu.RENAME, this.document);
    }
}
