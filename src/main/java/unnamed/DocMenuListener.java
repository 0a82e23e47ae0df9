package unnamed;

import com.cv.bellafen.common.app_enums.BSMenu;

/**
 * The home document option sheet's listener (MenuTask kind 1, as
 * VersionMenuActions is for the folder sheet): the chosen entry runs on that document through
 * DocMenuActions.onMenuAction. Group entries (MORE) open in the sheet and never reach it.
 */
public final class DocMenuListener implements BottomSheetItemListener {
    public final DocMenuActions actions;
    public final FolderListItem item;
    public final int position;

    public DocMenuListener(DocMenuActions actions, FolderListItem item, int position) {
        this.actions = actions;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onValue(BottomSheetMenuItem menuItem) {
        BSMenu menu = menuItem.menu;
        if (menu != null) {
            this.actions.onMenuAction(this.position, this.item, menu);
        }
    }
}
