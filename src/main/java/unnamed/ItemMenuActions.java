/*
 * Binds one folder list item and its list position to a TextStyler host for menu and selection
 * callbacks. Rename and bottom-sheet selections are forwarded to host.performMenuAction with the
 * matching BSMenu value. The two selection callbacks record the folder as last used in the
 * database and set the host's checked state for this position.
 */
package unnamed;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;

public final class ItemMenuActions implements BottomSheetItemListener, ItemSelectListener, ItemActionListener, ItemClickListener4 {
    public final FolderListItem item;
    public final int position;
    public final TextStyler host;

    public ItemMenuActions(TextStyler host, FolderListItem item, int position) {
        this.host = host;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onRename() {
        this.host.performMenuAction(this.position, this.item, BSMenu.RENAME);
    }

    @Override
    public void onItemRemoved() {
        // Records the folder's use before checking the row. If a shortcut for this document id is
        // pinned, it is created again with the item's current base name.
        CVDatabaseHandler.getInstance().updateFolderLastUsed(this.item.documentId);
        this.host.setChecked(this.position, true);
        BaseActivity activity = this.host.context;
        FolderListItem item = this.item;
        if (ShortcutHelper.isShortcutPinned(activity, String.valueOf(item.documentId))) {
            ShortcutHelper.createShortcut(activity, item.baseName, item.documentId);
        }
        PreferenceStore store = ModuleAppConfig.instance.getPreferenceHelper();
        boolean defaultVisible = ColorUtils.getBoolean(R.bool.quick_access_visibility_dv);
        // A refresh event goes to the default bus only when the recent-items preference is on.
        // When the preference is unset, the quick_access_visibility_dv boolean resource decides.
        if (store.prefs.getBoolean("recent_item_key", defaultVisible)) {
            StringBuilderHelper.postRefreshEvent(Bindings.getDefault());
        }
    }

    @Override
    public void onUnselect() {
        CVDatabaseHandler.getInstance().updateFolderLastUsed(this.item.documentId);
        // Unchecks the row and then calls updateDashboardVisibility on the host context with true.
        this.host.setChecked(this.position, false);
        TextStyler.updateDashboardVisibility(this.host.context, true);
    }

    @Override
    public void onValue(BottomSheetMenuItem menuItem) {
        this.host.performMenuAction(this.position, this.item, menuItem.menu);
    }
}
