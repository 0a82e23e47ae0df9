package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

/**
 * Case 0 fades out and hides the chip. Any other value opens the action sheet for the current
 * page.
 */
public final class EditorActionRunnable implements Runnable {
    public final int switching_field;
    public final ImageListMenuHandler host;

    public EditorActionRunnable(ImageListMenuHandler imageListMenuHandler, int i) {
        this.switching_field = i;
        this.host = imageListMenuHandler;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        ImageListMenuHandler imageListMenuHandler = this.host;
        switch (i) {
            case 0:
                ModuleAppConfig mActivity = ModuleAppConfig.instance;
                View view = imageListMenuHandler.chip;
                Animation animationLoadAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.fade_out);
                // The fade lasts 500 ms. 8 is View.GONE, and it is set right after the animation
                // starts.
                animationLoadAnimation.setDuration(500L);
                view.startAnimation(animationLoadAnimation);
                view.setVisibility(View.GONE);
                return;
            default:
                BatchEditorActivity batchEditorActivity = imageListMenuHandler.activity;
                FileDataModel fileDataModel = batchEditorActivity.getCurrentItemData().fileDataModel;
                Integer num = null;
                // The title gets a one-based page number, so pager item 0 becomes 1. If reading
                // the pager throws, num stays null and getTitle receives null.
                try {
                    num = Integer.valueOf(imageListMenuHandler.pager.getCurrentItem() + 1);
                } catch (Exception unused) {
                }
                String str = (num == null || !android.text.TextUtils.isEmpty(fileDataModel.name)) ? fileDataModel.getFileName(batchEditorActivity) : batchEditorActivity.getString(R.string.page) + " " + num;
                BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(batchEditorActivity, str);
                // BottomSheetMenu always shows its title.
                CommunityMaterial.Icon icon = CommunityMaterial.Icon.cmd_cursor_move;
                IconDrawable iconDrawableLoadIcon = IconFactory.create(icon);
                // Entries appear in the order added: move, manual edit, then delete.
                bottomSheetMenu.addItem(BSMenu.MOVE, iconDrawableLoadIcon, true);
                bottomSheetMenu.addItem(BSMenu.MANUAL_EDIT, IconFactory.create(CommunityMaterial.Icon.cmd_checkbox_multiple_marked_circle_outline), true);
                CommunityMaterial.Icon icon2 = CommunityMaterial.Icon.cmd_delete;
                IconDrawable iconDrawableLoadIcon2 = IconFactory.create(icon2);
                bottomSheetMenu.addItem(BSMenu.DELETE, iconDrawableLoadIcon2, true);
                // Menu selections are routed back through the handler via ImageListMenuCallbacks.
                bottomSheetMenu.listener = new ImageListMenuCallbacks(imageListMenuHandler);
                IconDrawable iconDrawableLoadHeaderIcon = IconFactory.create(CommunityMaterial.Icon2.cmd_image);
                iconDrawableLoadHeaderIcon.sizeDp(6);
                bottomSheetMenu.headerIcon = iconDrawableLoadHeaderIcon;
                bottomSheetMenu.build().show();
                return;
        }
    }
}
