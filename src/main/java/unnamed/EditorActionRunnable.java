/*
 * Runnable whose kind picks one of two actions on an ImageListMenuHandler. Kind 0 fades out and
 * hides the handler's chip. Any other kind opens a bottom sheet menu for the page the batch editor
 * is showing. The menu offers move, manual edit and delete, and its selections go to an
 * ImageListMenuCallbacks built on the same handler.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

public final class EditorActionRunnable implements Runnable {
    public final int kind;
    public final ImageListMenuHandler host;

    public EditorActionRunnable(ImageListMenuHandler imageListMenuHandler, int kind) {
        this.kind = kind;
        this.host = imageListMenuHandler;
    }

    @Override
    public final void run() {
        ImageListMenuHandler imageListMenuHandler = this.host;
        switch (this.kind) {
            case 0:
                ModuleAppConfig context = ModuleAppConfig.instance;
                View view = imageListMenuHandler.chip;
                Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);
                // The fade lasts 500 ms. The chip is set GONE right after the animation starts.
                fadeOut.setDuration(500L);
                view.startAnimation(fadeOut);
                view.setVisibility(View.GONE);
                return;
            default:
                BatchEditorActivity batchEditorActivity = imageListMenuHandler.activity;
                FileDataModel fileDataModel = batchEditorActivity.getCurrentItemData().fileDataModel;
                Integer num = null;
                try {
                    // The pager index starts at zero, so item 2 becomes page 3. If reading the
                    // index throws, num stays null and the file name becomes the title.
                    num = Integer.valueOf(imageListMenuHandler.pager.getCurrentItem() + 1);
                } catch (Exception unused) {
                }
                // The page label is used only when num is set and the model name is empty. For
                // example, index 2 with an empty name gives the page string followed by " 3". Any
                // non-empty name gives getFileName's result.
                String title = (num == null || !android.text.TextUtils.isEmpty(fileDataModel.name)) ? fileDataModel.getFileName(batchEditorActivity) : batchEditorActivity.getString(R.string.page) + " " + num;
                BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(batchEditorActivity, title);
                // BottomSheetMenu always shows its title.
                CommunityMaterial.Icon icon = CommunityMaterial.Icon.cmd_cursor_move;
                IconDrawable moveIcon = IconFactory.create(icon);
                bottomSheetMenu.addItem(BSMenu.MOVE, moveIcon, true);
                bottomSheetMenu.addItem(BSMenu.MANUAL_EDIT, IconFactory.create(CommunityMaterial.Icon.cmd_checkbox_multiple_marked_circle_outline), true);
                CommunityMaterial.Icon deleteIconType = CommunityMaterial.Icon.cmd_delete;
                IconDrawable deleteIcon = IconFactory.create(deleteIconType);
                bottomSheetMenu.addItem(BSMenu.DELETE, deleteIcon, true);
                // Selections from the three items go to ImageListMenuCallbacks, which keeps a
                // reference to this handler.
                bottomSheetMenu.listener = new ImageListMenuCallbacks(imageListMenuHandler);
                IconDrawable headerIcon = IconFactory.create(CommunityMaterial.Icon2.cmd_image);
                // The header image icon is sized to 6 dp before it is attached to the menu.
                headerIcon.sizeDp(6);
                bottomSheetMenu.headerIcon = headerIcon;
                bottomSheetMenu.build().show();
                return;
        }
    }
}
