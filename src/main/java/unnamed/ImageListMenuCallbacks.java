/*
 * Routes image-list menu events to an ImageListMenuHandler. Bottom-sheet picks and adapter clicks
 * become ImageListMenuEnum actions, and an entered name is applied to the current page. Renaming
 * updates the in-memory FileDataModel, writes it to the database, shows a confirmation toast and
 * posts a Refreshfile event on the default EventBus.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.Refreshfile;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.ImageListBottomMenuModel;
import com.cv.docscanner.model.ImageListMenuEnum;
import com.mikepenz.fastadapter.IItem;
import org.greenrobot.eventbus.EventBus;

public final class ImageListMenuCallbacks implements com.mikepenz.fastadapter.listeners.OnClickListener<IItem>, BottomSheetItemListener, PremiumManager.PermissionCallback {
    public final ImageListMenuHandler handler;

    public ImageListMenuCallbacks(ImageListMenuHandler imageListMenuHandler) {
        this.handler = imageListMenuHandler;
    }

    /** Storage permission granted: the OCR the menu asked for runs. */
    @Override
    public void onGranted() {
        this.handler.runOcr();
    }

    public void onNameEntered(String text, String type) {
        BatchEditorActivity activity = this.handler.activity;
        FileDataModel fileDataModel = activity.getCurrentItemData().fileDataModel;
        fileDataModel.name = text;
        // The name is set on the model first, so the database update stores the new name.
        com.cv.bellafen.common.db.CVDatabaseHandler.getInstance().updateImageName(fileDataModel);
        Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.page_name_saved_successfully), Toast.LENGTH_SHORT).show();
        // Posted after the write, so subscribers that reload see the saved name.
        EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
    }

    @Override
    public void onValue(BottomSheetMenuItem bottomSheetMenuItem) {
        // Dispatches on the menu constant's ordinal, so the mapping depends on the declaration
        // order of that enum. Ordinals not listed here, for example 0, do nothing.
        switch (bottomSheetMenuItem.menu.ordinal()) {
            case 6:
                this.handler.onMenuItemClicked(ImageListMenuEnum.RESIZE);
                break;
            case 10:
                this.handler.onMenuItemClicked(ImageListMenuEnum.FAVORITE);
                break;
            case 13:
                this.handler.onMenuItemClicked(ImageListMenuEnum.ALL_EDITING);
                break;
            case 14:
                this.handler.onMenuItemClicked(ImageListMenuEnum.MULTI_EDITING);
                break;
            case 20:
                this.handler.onMenuItemClicked(ImageListMenuEnum.MOVE);
                break;
            case 22:
                this.handler.onMenuItemClicked(ImageListMenuEnum.SET_NAME);
                break;
            case 23:
                this.handler.onMenuItemClicked(ImageListMenuEnum.DELETE);
                break;
        }
    }

    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter<IItem> adapter, IItem item, int position) {
        // The item must be an ImageListBottomMenuModel or the cast throws ClassCastException;
        // returning true tells FastAdapter the click was consumed.
        this.handler.onMenuItemClicked(((ImageListBottomMenuModel) item).getImageListMenuEnum());
        // After acting, the handler's recycler scrolls smoothly to the clicked position.
        CarouselSmoothScroller.smoothScrollToPosition(this.handler.recycler, position);
        return true;
    }
}
