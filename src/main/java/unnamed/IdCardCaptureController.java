/*
 * Drives the camera when capturing an ID card with one or two sides, keeping the choice in
 * idCardType. That field sets the page limit, whether another capture is allowed, the warning
 * toast and the side label on the chip. It is saved to and restored from the state bundle under
 * one key. On the first show the side-selection panel is displayed and its three controls share
 * one WatermarkMenuCallback; later shows fall through to the base onShow.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.cameraX.IDCardEnum;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.PostFinishData;
import com.cv.bellafen.common.enums.CameraCropOptionItems;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Camera controller for capturing one or both sides of an ID card.
 */
public final class IdCardCaptureController extends CameraFeature {
    //by default the selection is one side id card
    public IDCardEnum idCardType = IDCardEnum.ONE_SIDE_ID_CARD;
    public final Chip idCardText;
    public final ImageView idCardImage;
    /**
     * Side-selection panel, made visible on the first onShow and hidden by onHide.
     */
    public final ScrollView parentLayout;

    /**
     * All views are looked up in the camera activity's layout, so that layout must contain these
     * ids.
     */
    public IdCardCaptureController(NewCameraXActivity ca) {
        super(ca);
        idCardText = ca.findViewById(R.id.id_card_txt);
        idCardImage = ca.findViewById(R.id.id_card_img);
        RelativeLayout rectangleView = ca.findViewById(R.id.rectangle_view);
        parentLayout = ca.findViewById(R.id.parent_id_card_layout);
    }

    /**
     * Lets other classes run the base-class onShow for this controller without the first-show
     * panel, since super cannot be called from outside the object.
     */
    public static void showWithDefault(IdCardCaptureController controller, CameraXActivityCallbacks callbacks) {
        controller.callSuperShow(callbacks);
    }

    private void callSuperShow(CameraXActivityCallbacks controller) {
        super.onShow(controller);
    }


    /**
     * Two pages for a two-sided card, one otherwise.
     */
    @Override
    public final int getPageLimit() {
        if (idCardType == IDCardEnum.TWO_SIDE_ID_CARD) {
            return 2;
        }
        return 1;
    }

    @Override
    public final boolean shouldShowCropDialog() {
        return CropSelection.getCropDialogOption() == CameraCropOptionItems.DISPLAY_DIALOG;
    }


    /**
     * A pending item always allows adding. Otherwise the number of captures is capped by the card
     * type, so a two-sided card with one capture returns true and with two returns false.
     */
    @Override
    public final boolean canAddItem() {
        if (pendingItem != null) {
            return true;
        }
        if (idCardType == IDCardEnum.TWO_SIDE_ID_CARD) {
            return capturedItems.size() < 2;
        } else {
            return capturedItems.size() < 1;
        }
    }

    /**
     * Shows a toast only once the limit is reached; below it the method does nothing.
     */
    @Override
    public final void showItemCountWarning() {
        if (idCardType == IDCardEnum.TWO_SIDE_ID_CARD) {
            if (capturedItems.size() >= 2) {
                ToastHelper.showToast(ModuleAppConfig.instance, R.string.you_select_two_side_id_card, activity, Toast.LENGTH_SHORT);
            }
        } else {
            if (capturedItems.size() >= 1) {
                ToastHelper.showToast(ModuleAppConfig.instance, R.string.you_selected_one_side_id_card, activity, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Only a two-sided card changes the chip: it reads the front label before any capture and the
     * second-page label after. For a one-sided card the chip's text and visibility are left
     * untouched.
     */
    public final void updateChipText() {
        if (idCardType == IDCardEnum.TWO_SIDE_ID_CARD) {
            if (capturedItems.size() != 0) {
                idCardText.setText(ModuleAppConfig.instance.getString(R.string.second_page));
            } else {
                idCardText.setText(ModuleAppConfig.instance.getString(R.string.front_page));
            }
            idCardText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void updateImageView(FileDataModel fileDataModel) {
        try {
            //flip the card image while another side can still be captured
            ImageView image_layout = idCardImage;
            // The flip runs only while canAddItem still reports room. The shrink animation narrows
            // the image to zero width and passes the grow animation, which widens it back, to
            // CardFlipAnimatorListener.
            if (canAddItem()) {
                ObjectAnimator shrinkAnimation = ObjectAnimator.ofFloat(image_layout, "scaleX", 1, 0f);
                final ObjectAnimator growAnimation = ObjectAnimator.ofFloat(image_layout, "scaleX", 0f, 1);
                shrinkAnimation.setInterpolator(new DecelerateInterpolator());
                growAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                shrinkAnimation.addListener(new CardFlipAnimatorListener(0, this, growAnimation));
                shrinkAnimation.start();
                // The label switches when the flip starts, not when it ends.
                idCardText.setText(ModuleAppConfig.instance.getString(R.string.second_page));
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    @Override
    public final void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        try {
            // The current type's name is the default when the key is absent. An unknown name makes
            // valueOf throw, and the catch falls back to one side.
            idCardType = IDCardEnum.valueOf(bundle.getString("SELECTED_ID_CARD_OPTION", idCardType.name()));
        } catch (Exception e) {
            idCardType = IDCardEnum.ONE_SIDE_ID_CARD;
        }
    }

    /**
     * With no captures this only shows a toast and leaves the activity open. Otherwise it finishes
     * through the base class, opens the collage of the captured sides for the current folder, and
     * closes the camera.
     */
    @Override
    public final void onFinish(PostFinishData postFinishData) {

        if (capturedItems.size() == 0) {
            ToastHelper.showToast(ModuleAppConfig.instance, R.string.no_items_found, activity, Toast.LENGTH_LONG);
        } else {
            super.onFinish(postFinishData);
            //immediately join the sides into one page of the document
            ImageActivity.startCollage(activity, capturedItems, folder.documentId);
            activity.finish();
        }
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        super.onSaveState(bundle);
        // Stored by enum name under the same key that onRestoreState reads.
        bundle.putString("SELECTED_ID_CARD_OPTION", idCardType.name());
    }

    @Override
    public final void onShow(CameraXActivityCallbacks controller) {

        // The chip label is refreshed on every show, first or not.
        updateChipText();
        if (isFirstShow) {
            //show the id card side selection
            WatermarkMenuCallback watermarkMenuCallback = new WatermarkMenuCallback(7, this, controller);
            MaterialButton one_side_id_btn = activity.findViewById(R.id.one_side_id_btn);
            MaterialButton two_side_id_btn = activity.findViewById(R.id.two_side_id_btn);
            IconicsImageView close_img = activity.findViewById(R.id.close_img);

            IconDrawable icon = IconFactory.create(CommunityMaterial.Icon.cmd_close);
            icon.contourWidthDp(9);
            icon.colorRes(R.color.white);
            close_img.setIcon(icon);

            parentLayout.setVisibility(View.VISIBLE);

            one_side_id_btn.setOnClickListener(new IdCardOptionClickListener(this, watermarkMenuCallback, 0));
            two_side_id_btn.setOnClickListener(new IdCardOptionClickListener(this, watermarkMenuCallback, 1));
            close_img.setOnClickListener(new IdCardOptionClickListener(this, watermarkMenuCallback, 2));
        } else {
            //otherwise use the default behaviour
            callSuperShow(controller);
        }
    }

    @Override
    public final void onHide() {
        // The base hide runs before the side panel is hidden.
        super.onHide();
        parentLayout.setVisibility(View.GONE);
    }
}
