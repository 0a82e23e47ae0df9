package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.btn.OkBtn;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

/**
 * UI-thread continuation of the editor's crop (kind 0 follows
 * SupplierTask kind 9). The cropped image becomes the editor's source image, the page keeps the
 * corners and rotation used, and the crop tool closes; a failure shows its message and gives the
 * OK button back.
 */
public final class CropResultContinuation implements ValueMapper {
    public final CropFragment fragment;
    public final OkBtn okBtn;
    public final FileDataModel page;
    public final MultiDocsHelper editor;
    public final IconDrawerItem cropComponent;
    public final Context context;
    public final int kind;

    public CropResultContinuation(CropFragment fragment, OkBtn okBtn, FileDataModel page, MultiDocsHelper editor,
                                  IconDrawerItem cropComponent, Context context, int kind) {
        this.fragment = fragment;
        this.okBtn = okBtn;
        this.page = page;
        this.editor = editor;
        this.cropComponent = cropComponent;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object map(TaskResult result) {
        CropImageController controller = fragment.cropState;
        controller.isCropping = false;
        // The spinner goes and the button works again, as CropFragment set it up.
        IconDrawable okIcon = IconFactory.createWhiteSizedIcon(24, CommunityMaterial.Icon.cmd_arrow_right);
        okIcon.color(ThemeColors.iconPrimaryColor);
        okBtn.setImageDrawable(okIcon);
        okBtn.setEnabled(true);
        if (result.isFaulted()) {
            Toast.makeText(context, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
            return null;
        }
        if (page != null) {
            page.edgePoints = EdgePoints.toText(controller.polygonView.getPoints());
            page.editRotation = controller.rotation;
        }
        BitmapUtils.imagePath = (String) result.getResult();
        editor.activity.getEventBus().post(new SourceImageLoadedEvent());
        ((ScreenStackController) cropComponent.registry.getState(ScreenStackController.class)).popScreen(false);
        return null;
    }
}
