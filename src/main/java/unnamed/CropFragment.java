/*
 * Builds the crop and rotate screen of the editor. bindView looks up the views and hands them to a
 * CropImageController, reads the current page from the component's registry, and wires the rotate,
 * expand and OK buttons. The controller in cropState lives as long as the fragment, so its
 * rotation and size source carry over from bindView to onRelease. onRelease zeroes the rotation
 * and posts a CropModelChangedEvent on the state handler's bus. The enter and exit animators move
 * the view by cropView's height, so they need bindView to have set cropView first.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.cv.docscanner.R;
import com.cv.docscanner.YoutubeVideoKeyEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.btn.OkBtn;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

public class CropFragment extends ComponentView {
    public String imagePath;
    public RelativeLayout cropView;
    public ImageButton expandButton;
    /**
     * Created with the fragment, not in bindView, so a repeated bindView call reuses the same
     * controller and its state.
     */
    public final CropImageController cropState = new CropImageController(true);

    @Override
    public final int getLayoutId() {
        return R.layout.new_crop_fragment_layout;
    }

    @Override
    public final void bindView(Context context, View view, ComponentModel cmp) {
        IconDrawerItem cropComponent = (IconDrawerItem) cmp;
        AppLog.log("CropComponentView open");
        cropView = (RelativeLayout) view.findViewById(R.id.crop_view);

        ImageButton rotate_left = (ImageButton) view.findViewById(R.id.rotate_left);
        ImageButton rotate_right = (ImageButton) view.findViewById(R.id.rotate_right);
        OkBtn okBtn = (OkBtn) view.findViewById(R.id.component_okbutton);
        expandButton = (ImageButton) view.findViewById(R.id.expand_selection);

        // Views must be bound before refreshRunnable is posted, because the runnable works on
        // controller.mSourceImageView.
        final CropImageController controller = this.cropState;
        controller.bindViews(view);

        BitmapUtils sourceImage = cropComponent.registry.getState(BitmapUtils.class);
        // The page comes from the BitmapUtils state in the component's registry; its fileDataModel
        // may be null, which sends bindView into the retry branch below.
        final FileDataModel currPageModel = sourceImage.fileDataModel;

        if (currPageModel != null) {
            this.imagePath = currPageModel.getFile().getPath();
            controller.sizeHolder = currPageModel;
            // The page model becomes the controller's size source before refreshRunnable is posted
            // to the image view, so the refresh runs after this method returns.
            controller.mSourceImageView.post(controller.refreshRunnable);
        } else {
            // no current page yet, try again a little later
            cropView.postDelayed(() -> bindView(context, view, cmp), 500);
        }
        expandButton.setImageDrawable(IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_crop_free));
        rotate_left.setImageDrawable(IconFactory.createSelectableIcon(CommunityMaterial.Icon3.cmd_rotate_left));
        rotate_right.setImageDrawable(IconFactory.createSelectableIcon(CommunityMaterial.Icon3.cmd_rotate_right));
        // The int given to CropClickListener selects the action: 0 is attached to rotate left, 1
        // to rotate right and 2 to the expand button.
        rotate_left.setOnClickListener(new CropClickListener(this, 0));
        rotate_right.setOnClickListener(new CropClickListener(this, 1));
        // (A delayed task of this screen, ContextRunnable kind 1, lies in CropFragment.2.java.)
        try {
            // An exception while building the 24-size arrow icon is swallowed, so the OK button
            // keeps its earlier drawable and may not be re-enabled.
            IconDrawable okIcon = IconFactory.createWhiteSizedIcon(24, CommunityMaterial.Icon.cmd_arrow_right);
            okIcon.color(ThemeColors.iconPrimaryColor);
            okBtn.setImageDrawable(okIcon);
            okBtn.setEnabled(true);
        } catch (Exception e) {
            // the button keeps its previous look
        }
        // The listener captures currPageModel as it is now, which is null on the retry path until
        // a later bindView call installs a new listener.
        ClickActionListener listener = new ClickActionListener(this, context, okBtn, currPageModel, cropComponent);
        okBtn.setOnClickListener(listener);
        expandButton.setOnClickListener(new CropClickListener(this, 2));
        ComponentView.showTutorial(view, YoutubeVideoKeyEnum.CROP_ROTATE_KEY.getKey());
    }

    @Override
    public final void onRelease() {
        final CropImageController controller = this.cropState;
        // Resets rotation so the next crop session starts unrotated, before CropModelChangedEvent is posted.
        controller.rotation = 0.0f;
        this.stateHandler.eventBus.post(new CropModelChangedEvent());
    }

    public boolean cropEnabled = false;

    @Override
    public final AnimatorSet createEnterAnimator(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        // Starts the view below its place by cropView's current height, for example 400 px for a
        // 400 px crop view, and slides it to 0 while it fades in over 300 ms.
        ObjectAnimator translation =
                ObjectAnimator.ofFloat(view, "translationY", cropView.getHeight(), 0.0f);
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(alpha, translation);
        animator.addListener(new ViewVisibilityListener(view, new View[0]));
        animator.setDuration(300);
        return animator;
    }

    @Override
    public final AnimatorSet createExitAnimator(final View view) {
        // Fade out and slide down
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        ObjectAnimator translation =
                ObjectAnimator.ofFloat(view, "translationY", 0.0f, cropView.getHeight());

        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(alpha, translation);
        animator.addListener(new ViewVisibilityListener(view, new View[0]));
        animator.setDuration(300);
        return animator;
    }

}
