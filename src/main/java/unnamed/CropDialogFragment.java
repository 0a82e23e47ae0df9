/*
 * Shows an image file full screen in a crop view with a row of action buttons. onCreateView reads
 * the path, gallery flag, saved crop rectangle, rotation and flip from the arguments, applies
 * them, builds the buttons and starts loading the image. Button clicks go to ActionDispatcher, and
 * load completion goes to ActionHandler together with the saved rectangle. The host activity must
 * implement CropCallback. onStart and onConfigurationChanged keep the window and the crop view
 * filling the screen, with window insets applied as padding.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.model.CropActionEnum;
import com.cv.docscanner.model.SignatureCropBottomModel;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

public class CropDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Host activity cast once in onCreateView; null until then.
     */
    public CropCallback callback;
    public CropImageView cropImageView;
    public String imagePath;
    public FragmentActivity hostActivity;
    public RecyclerView actionsRecyclerView;
    /**
     * SignatureCropBottomModel items in button order; its size sets the grid's column count.
     */
    public ArrayList actionModels;
    public Dialog dialog;
    public boolean hideRetake;
    /**
     * True when the arguments say the image came from the gallery; together with hideRetake it
     * decides whether the retake button appears.
     */
    public boolean isFromGallery = false;
    /**
     * Degrees applied from the ROTATION argument, truncated to int; stays 0 when none was given.
     */
    public int rotationDegrees = 0;
    /**
     * True only when the FLIPPED argument asked for a horizontal flip.
     */
    public boolean flipped = false;

    public final void removeLastItem() {
        // The camera-page branch (a NewCameraXActivity host) lies in CropDialogFragment.2.java: the
        // camera never shows this dialog (it uses CameraXCropFragment2) and has no pages.
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        final ViewGroup.LayoutParams layoutParams = this.cropImageView.getLayoutParams();
        // -1 is MATCH_PARENT, so the crop view refills the new screen size after the configuration
        // change.
        layoutParams.width = -1;
        layoutParams.height = -1;
        this.cropImageView.setLayoutParams(layoutParams);
        // Insets can differ after the change, so padding is applied again on all four sides;
        // requireView throws if the view is gone.
        ScanUtils.applyWindowInsetsPadding(this.requireView().findViewById(R.id.crop_dialog_root), true, true, true, true);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Style 2 is DialogFragment.STYLE_NO_FRAME.
        this.setStyle(2, ApplyCustomTheme.getThemeIntSafe());
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        final View rootView = layoutInflater.inflate(R.layout.crop_image_dialog_layout, viewGroup, false);
        ScanUtils.applyWindowInsetsPadding(rootView.findViewById(R.id.crop_dialog_root), true, true, true, true);
        this.cropImageView = (CropImageView) rootView.findViewById(R.id.crop_ImageView);
        this.actionsRecyclerView = (RecyclerView) rootView.findViewById(R.id.crop_actions_recyclerView);
        this.hostActivity = this.getActivity();
        FragmentActivity hostActivity = this.hostActivity;
        // Results go to the crop fragment when it is the current camera page, otherwise to the
        // activity. A host that does not implement CropCallback fails here with
        // ClassCastException.
        // Results go to the host activity (the camera-page branch: CropDialogFragment.2.java).
        this.callback = ((CropCallback)this.hostActivity);
        // getArguments() must be non-null, or this line throws NullPointerException.
        this.imagePath = this.getArguments().getString("PATH");
        this.isFromGallery = this.getArguments().getBoolean("IS_IMPORT_FROM_GALLERY");
        // Missing crop keys default to 0, and all four at 0 means no saved rectangle.
        final int left = this.getArguments().getInt("CROP_LEFT", 0);
        final int top = this.getArguments().getInt("CROP_TOP", 0);
        final int right = this.getArguments().getInt("CROP_RIGHT", 0);
        final int bottom = this.getArguments().getInt("CROP_BOTTOM", 0);
        this.hideRetake = this.getArguments().getBoolean("HIDE_RETAKE", false);
        final float rotation = this.getArguments().getFloat("ROTATION", 0.0f);
        final boolean flip = this.getArguments().getBoolean("FLIPPED", false);
        if (rotation != 0.0f) {
            // The cast truncates toward zero, e.g. 90.9f becomes 90.
            final int degrees = (int) rotation;
            this.cropImageView.rotateImage(degrees);
            this.rotationDegrees = degrees;
        }
        if (flip) {
            this.cropImageView.flipImageHorizontally();
            this.flipped = flip;
        }
        Rect rect;
        // A real rectangle at 0,0,0,0 cannot be told apart from a missing one, so it is treated as
        // none; rect stays null and ActionHandler receives null.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            rect = null;
        } else {
            rect = new Rect(left, top, right, bottom);
            this.cropImageView.setCropRect(rect);
        }
        (this.actionModels = new ArrayList()).add(new SignatureCropBottomModel(CommunityMaterial.Icon.cmd_arrow_left, CropActionEnum.CANCEL));
        this.actionModels.add(new SignatureCropBottomModel(CommunityMaterial.Icon3.cmd_rotate_left, CropActionEnum.LEFT));
        this.actionModels.add(new SignatureCropBottomModel(CommunityMaterial.Icon3.cmd_rotate_right, CropActionEnum.RIGHT));
        // Retake is offered only for camera images whose caller did not ask to hide it.
        if (!this.isFromGallery && !this.hideRetake) {
            this.actionModels.add(new SignatureCropBottomModel(CommunityMaterial.Icon.cmd_camera_retake, CropActionEnum.RETAKE));
        }
        this.actionModels.add(new SignatureCropBottomModel(CommunityMaterial.Icon2.cmd_flip_horizontal, CropActionEnum.FLIP));
        this.actionModels.add(new SignatureCropBottomModel(CommunityMaterial.Icon.cmd_arrow_right, CropActionEnum.NEXT));
        // One column per action keeps every button on one row: six with retake, five without.
        final GridLayoutManager layoutManager = new GridLayoutManager(this.hostActivity.getApplicationContext(), this.actionModels.size());
        final com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter();
        com.mikepenz.fastadapter.FastAdapter adapter = com.mikepenz.fastadapter.FastAdapter.with(itemAdapter);
        this.actionsRecyclerView.setAdapter(adapter);
        this.actionsRecyclerView.setLayoutManager(layoutManager);
        itemAdapter.add(this.actionModels);
        adapter.withSelectable(true);
        // Single selection with no long-click selection, so a tap selects exactly one action.
        adapter.withSelectOnLongClick(false);
        adapter.withMultiSelect(false);
        adapter.withOnClickListener(new ActionDispatcher(this, 17));
        final String imagePath = this.imagePath;
        // new File(null) throws NullPointerException, so PATH must be present; loading is
        // asynchronous and completes after this method returns.
        this.cropImageView.setImageUriAsync(Uri.fromFile(new File(imagePath)));
        this.cropImageView.setOnSetImageUriCompleteListener(new ActionHandler(26, this, rect));
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and then the window is
        // left alone.
        if ((this.dialog = this.getDialog()) == null) {
            return;
        }
        // -1 for width and height is MATCH_PARENT, so the dialog window fills the screen, with a
        // fade animation style.
        this.dialog.getWindow().setLayout(-1, -1);
        this.dialog.getWindow().setWindowAnimations(R.style.dialog_fade_animation);
        this.dialog.getWindow();
    }
}
