/*
 * Turns a tapped image-watermark option into the next screen step: a gallery pick, a crop, a
 * slider, or a nested option menu. onMenuSelected reads the current watermark from the helper's
 * editor and builds a header from the option's name and icon. It then switches on the option.
 * Sub-menus are shown in the helper's bottom menu, and a WatermarkMenuClickListener or
 * WatermarkAction applies the later pick. Adding and cropping an image both need cropDialog, and
 * do nothing when it is null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.ShapeCommonMenuEnums;
import com.cv.bellafen.common.helper.WaterMarkTypeOptions;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.util.ArrayList;

/**
 * The options of the image watermark (MultiCallbackAdapter2 kind 6, IMAGE_WATERMARK), as its text
 * sibling (WatermarkMenuClickListener menu 2) does them: each option opens the
 * helper's slider or a sub-menu whose picks WatermarkAction / WatermarkMenuClickListener apply.
 * cropDialog is the PDF screen's pending-result holder (null under other screens).
 */
public final class ImageWatermarkMenuListener implements WatermarkListener {
    public final WatermarkMenuHelper helper;
    public final ImageCropDialog cropDialog;

    public ImageWatermarkMenuListener(WatermarkMenuHelper helper, ImageCropDialog cropDialog) {
        this.helper = helper;
        this.cropDialog = cropDialog;
    }

    @Override
    public boolean onMenuSelected(AbstractItem item) {
        // Assumes every item in this menu is an OptionMenuItem; any other item type fails the
        // cast.
        WaterMarkTypeOptions option = ((OptionMenuItem) item).asWaterMarkTypeOptions();
        WaterMarkDataModel model = helper.watermarkEditor.getWatermark();
        BottomMenuHost bottomMenu = helper.bottomMenu;
        // Built for every option, but only the sub-menu branches pass it on.
        BottomMenuItem header = new BottomMenuItem(bottomMenu, ModuleAppConfig.instance.getString(option.getDisplayName()), option.getIcon(), null, null);
        switch (option) {
            case ADD_IMAGE: {
                // The picked image (request code 5, one image) goes through the crop dialog, whose
                // result becomes the watermark image.
                if (cropDialog == null) {
                    break;
                }
                // The listener is stored before the gallery starts, because the picked images
                // arrive later through cropDialog. Only the first uri is used. An empty or null
                // list, or a copy that returns null, ends the flow silently.
                cropDialog.listener = (PickedImagesListener) uris -> {
                    if (uris != null && !uris.isEmpty()) {
                        File picked = ActivityUtils.copyUriToTempFile((Uri) uris.get(0));
                        if (picked != null) {
                            helper.showPdfToImageDialog(picked, cropDialog);
                        }
                    }
                };
                Intent intent = new Intent(helper.activity, NewGalleryActivity.class);
                // Limits the gallery to a single image, which matches the code reading only index
                // 0.
                intent.putExtra("MAX_IMAGE_SELECTION", 1);
                helper.activity.startActivityForResult(intent, 5);
                break;
            }
            case CROP: {
                String path = model.getOriginalImagePath();
                // Re-crops from the stored original image path, not from an earlier crop result.
                // It is skipped when there is no dialog, no path, or the file no longer exists.
                if (cropDialog != null && path != null && new File(path).exists()) {
                    helper.showPdfToImageDialog(new File(path), cropDialog);
                }
                break;
            }
            case OPACITY_IMAGE:
                helper.showOpacitySlider();
                break;
            case IMAGE_SIZE:
                helper.showSizeSlider();
                break;
            case ROTATE:
                helper.showRotateSlider();
                break;
            case REPOSITIONING:
                helper.showPositionMenu();
                break;
            case SPACING: {
                ArrayList<AbstractItem> items = new ArrayList<>();
                items.add(new OptionMenuItem(WaterMarkTypeOptions.VERTICAL_SPACING));
                items.add(new OptionMenuItem(WaterMarkTypeOptions.HORIZONTAL_SPACING));
                // The second argument tells WatermarkMenuClickListener which pair of options it is
                // serving: spacing passes 1 and count passes 0.
                bottomMenu.showOptions(items, header, new WatermarkMenuClickListener(helper, 1));
                break;
            }
            case WATERMARK_COUNT: {
                ArrayList<AbstractItem> items = new ArrayList<>();
                items.add(new OptionMenuItem(WaterMarkTypeOptions.WIDTH_WATERMARK_COUNT));
                items.add(new OptionMenuItem(WaterMarkTypeOptions.HEIGHT_WATERMARK_COUNT));
                bottomMenu.showOptions(items, header, new WatermarkMenuClickListener(helper, 0));
                break;
            }
            case WATERMARK_IMAGE_STYLE: {
                // Repeat and single are exclusive; "image count" set means a single image.
                boolean single = model.isImageCount();
                ArrayList<AbstractItem> items = new ArrayList<>();
                EnumOptionItem repeatItem = new EnumOptionItem(CommonMenuEnums.REPEAT_IMAGE_WATERMARK);
                repeatItem.selectable = true;
                // The two items are selected from one boolean. For example, when isImageCount is
                // true, single is selected and repeat is not, and the reverse when it is false.
                items.add((AbstractItem) repeatItem.withSetSelected(!single));
                EnumOptionItem singleItem = new EnumOptionItem(CommonMenuEnums.SINGLE_IMAGE_WATERMARK);
                singleItem.selectable = true;
                items.add((AbstractItem) singleItem.withSetSelected(single));
                // WatermarkAction receives the same model instance, so its change to the style
                // applies to the watermark read above.
                bottomMenu.showOptions(items, header, new WatermarkAction(helper, model, 3));
                break;
            }
            case SHAPE_CROP: {
                ArrayList<AbstractItem> items = new ArrayList<>();
                for (ShapeCommonMenuEnums shape : ShapeCommonMenuEnums.values()) {
                    EnumOptionItem shapeItem = new EnumOptionItem(shape);
                    shapeItem.selectable = true;
                    // Only the shape equal to the model's selected shape is marked. If the model's
                    // shape matches no value, no item is selected.
                    items.add((AbstractItem) shapeItem.withSetSelected(shape == model.getSelectedShape()));
                }
                bottomMenu.showOptions(items, header, new WatermarkAction(helper, model, 6));
                break;
            }
            default:
                break;
        }
        // Every branch reaches this line, so the method returns false for all options.
        return false;
    }

    @Override
    public void onSliderChanged(float value, int intValue) {
    }
}
