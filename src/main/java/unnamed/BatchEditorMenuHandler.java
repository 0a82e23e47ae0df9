/*
 * Routes the batch editor's bottom-menu events to the controller in menuHost, saves page renames
 * and closes the menu on dismiss. Menu actions and item taps both end in menuHost.onMenuSelected
 * with an ImageListMenuEnum value. A tap also moves the menu adapter's selection to the tapped
 * position. A rename writes the new name to the current entry's image record, saves it, shows a
 * confirmation toast and posts a refresh event.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cv.bellafen.common.misc.UtilBusEvent.Refreshfile;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.ImageListBottomMenuModel;
import com.cv.docscanner.model.ImageListMenuEnum;
import com.mikepenz.fastadapter.IItem;
import org.greenrobot.eventbus.EventBus;

public final class BatchEditorMenuHandler implements ItemClickListener, DismissListener, MenuActionListener, RenameListener {

    public final BatchMenuController menuHost;

    public BatchEditorMenuHandler(BatchMenuController menuHost) {
        this.menuHost = menuHost;
    }

    @Override
    public void onMenuAction(MenuActionEvent action) {
        // Switches on the ordinal of the action's menu type
        switch (action.type.ordinal()) {
            // Only the seven ordinals below map to a menu, and any other does nothing; the cases
            // rest on the declaration order of the action type's enum, so reordering that enum
            // changes which menu each action opens.
            case 6:
                menuHost.onMenuSelected(ImageListMenuEnum.RESIZE);
                break;
            case 13:
                menuHost.onMenuSelected(ImageListMenuEnum.ALL_EDITING);
                break;
            case 14:
                menuHost.onMenuSelected(ImageListMenuEnum.MULTI_EDITING);
                break;
            case 23:
                menuHost.onMenuSelected(ImageListMenuEnum.DELETE);
                break;
            case 20:
                menuHost.onMenuSelected(ImageListMenuEnum.MOVE);
                break;
            case 10:
                menuHost.onMenuSelected(ImageListMenuEnum.FAVORITE);
                break;
            case 22:
                menuHost.onMenuSelected(ImageListMenuEnum.SET_NAME);
                break;
        }
    }

    @Override
    public void onPageRenamed(String newName, String oldPageName) {
        BatchEditorActivity activity = menuHost.activity;
        // The name goes onto the current entry's image, and oldPageName is not read.
        ImageRecord img = activity.getCurrentEntry().image;
        img.name = newName;
        DatabaseHelper.updateImage(img);
        int resId = R.string.page_name_saved_successfully;
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, ModuleAppConfig.instance.getString(resId), 0).show();
        // The refresh event lets bus subscribers reload after the name change.
        EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
    }

    @Override
    public boolean onItemClick(View view, ItemAdapter adapter, IItem item, int position) {
        // The cast expects every item in this adapter to be an ImageListBottomMenuModel and throws
        // ClassCastException otherwise.
        ImageListBottomMenuModel model = (ImageListBottomMenuModel) item;
        menuHost.onMenuSelected(model.getImageListMenuEnum());
        SelectionUtils.selectPosition(menuHost.menuAdapter, position);
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void onDismiss() {
        menuHost.dismiss();
    }
}
