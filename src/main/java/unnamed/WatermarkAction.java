/*
 * Acts as a listener for the watermark editing menus and sliders, with mode choosing which setting
 * a call changes. Each handler edits the WaterMarkDataModel it was built with, hands it back to
 * the holder's watermarkEditor with setWatermark and then calls redraw, so the picture follows
 * every change. onMenuSelected handles picks from option lists (position, font, single or repeated
 * text, shape, single or repeated image); onSliderChanged handles slider moves (opacity, size,
 * position, spacing, repeat counts, rotation). The two work together: the position menu opens a
 * slider and registers a new WatermarkAction in mode 4 or 5 to receive its values.
 */
package unnamed;

import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.ShapeCommonMenuEnums;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

// Watermark Handlers
public final class WatermarkAction implements WatermarkListener
{
    /**
     * Selects the branch in both callbacks; a value with no case of its own falls to the default
     * branch, which is the position menu in onMenuSelected and rotation in onSliderChanged.
     */
    public final int mode;
    public final WatermarkMenuHelper holder;
    /**
     * The model every handler edits; handlers change it in place before giving it to the editor.
     */
    public final WaterMarkDataModel model;
    public WatermarkAction(WatermarkMenuHelper holder, WaterMarkDataModel model, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.model = model;
    }
    /**
     * Returns true only when the shape picker gets the shape that is already chosen; every other
     * path, including those that change nothing, returns false.
     */
    @Override
    public boolean onMenuSelected(com.mikepenz.fastadapter.items.AbstractItem abstractItem) {
        switch (this.mode) {
            // Every mode without a case of its own lands here and treats the item as a position
            // option.
            default: {
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final BottomMenuHost bottomMenuHost = watermarkMenuHelper.bottomMenu;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                final EnumOptionItem enumOptionItem = (EnumOptionItem)abstractItem;
                // HORIZONTAL and VERTICAL open a slider; any other position option centres the
                // watermark.
                switch (enumOptionItem.asWaterMarkTypeOptions()) {
                    default: {
                        // isImageCount and isTextCount are true for a single watermark (modes 3
                        // and 12 set them so), so the position string only changes for watermarks
                        // that are not repeated.
                        if (this.model.isImageCount()) {
                            this.model.setImagePosition("center");
                        }
                        if (this.model.isTextCount()) {
                            this.model.setTextPosition("center");
                        }
                        break;
                    }
                    case HORIZONTAL: {
                        // The slider listener gets the editor's current watermark, not this.model,
                        // so slider moves edit whatever model the editor holds at this moment.
                        final WaterMarkDataModel model = watermarkEditor.getWatermark();
                        final String title = ModuleAppConfig.instance.getString(R.string.horizontal);
                        final CommunityMaterial.Icon cmd_arrow_left_right = CommunityMaterial.Icon.cmd_arrow_left_right;
                        final BottomMenuItem bottomMenuItem = new BottomMenuItem(bottomMenuHost, title, cmd_arrow_left_right, null, null);
                        final float percent = model.getHorizontalPosition() * 100.0f;
                        // Converts the stored 0..1 position to the slider's -50..50 range: 0.75
                        // becomes 75 - 50 = 25; the int cast drops the fraction toward zero, so
                        // 0.333 gives -16.
                        final int sliderValue = (int)(percent - 50.0f);
                        final String sliderTitle = ModuleAppConfig.instance.getString(R.string.horizontal);
                        final SliderConfig sliderConfig = new SliderConfig(-50.0f, 50.0f, sliderValue, sliderTitle);
                        sliderConfig.stepSize = 1.0f;
                        sliderConfig.showValue = true;
                        // Mode 4 routes slider moves to the horizontal case of onSliderChanged,
                        // which undoes this mapping.
                        bottomMenuHost.showSlider(bottomMenuItem, sliderConfig, new WatermarkAction(watermarkMenuHelper, model, 4));
                        if (this.model.isTextCount()) {
                            this.model.setTextPosition("horizontal");
                        }
                        if (this.model.isImageCount()) {
                            this.model.setImagePosition("horizontal");
                            break;
                        }
                        break;
                    }
                    case VERTICAL: {
                        final WaterMarkDataModel model = watermarkEditor.getWatermark();
                        final String title = ModuleAppConfig.instance.getString(R.string.vertical);
                        final CommunityMaterial.Icon cmd_arrow_up_down = CommunityMaterial.Icon.cmd_arrow_up_down;
                        final BottomMenuItem bottomMenuItem = new BottomMenuItem(bottomMenuHost, title, cmd_arrow_up_down, null, null);
                        final float percent = model.getVerticalPosition() * 100.0f;
                        // Same -50..50 mapping as the horizontal case, applied to the vertical
                        // position.
                        final int sliderValue = (int)(percent - 50.0f);
                        final String sliderTitle = ModuleAppConfig.instance.getString(R.string.vertical);
                        final SliderConfig sliderConfig = new SliderConfig(-50.0f, 50.0f, sliderValue, sliderTitle);
                        sliderConfig.stepSize = 1.0f;
                        sliderConfig.showValue = true;
                        // Mode 5 routes slider moves to the vertical case of onSliderChanged.
                        bottomMenuHost.showSlider(bottomMenuItem, sliderConfig, new WatermarkAction(watermarkMenuHelper, model, 5));
                        if (this.model.isTextCount()) {
                            this.model.setTextPosition("vertical");
                        }
                        if (this.model.isImageCount()) {
                            this.model.setImagePosition("vertical");
                        }
                        break;
                    }
                }
                // Runs for every position option, so the model is pushed and redrawn as soon as
                // the menu is picked, before any slider move.
                watermarkEditor.setWatermark(this.model);
                watermarkEditor.redraw();
                break;
            }
            // Font picker: items that are not a SelectedItem (font) are ignored and nothing is redrawn.
            case 13: {
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                if (abstractItem instanceof SelectedItem) {
                    this.model.setFont(((SelectedItem)abstractItem).fontPath);
                    watermarkEditor.setWatermark(this.model);
                    watermarkEditor.redraw();
                }
                break;
            }
            case 12: {
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                final EnumOptionItem enumOptionItem = (EnumOptionItem)abstractItem;
                // true means a single text watermark, as SINGLE_TEXT_WATERMARK sets below.
                final boolean repeatText = this.model.isTextCount();
                // Skips the update when the pick matches the current state: REPEAT while already
                // repeated, or SINGLE while already single. For a single watermark picking REPEAT
                // both clauses hold, so the count flag turns false and the size drops to 32.
                if ((enumOptionItem.asCommonMenuEnum() != CommonMenuEnums.REPEAT_TEXT_WATERMARK || repeatText) && (enumOptionItem.asCommonMenuEnum() != CommonMenuEnums.SINGLE_TEXT_WATERMARK || !repeatText)) {
                    switch (enumOptionItem.asCommonMenuEnum()) {
                        case SINGLE_TEXT_WATERMARK: {
                            this.model.setTextCount(true);
                            // A single text watermark uses size 64 and a repeated one 32,
                            // overwriting any size set with the size slider.
                            this.model.setSize(64.0f);
                            break;
                        }
                        case REPEAT_TEXT_WATERMARK: {
                            this.model.setTextCount(false);
                            this.model.setSize(32.0f);
                            break;
                        }
                    }
                    watermarkEditor.setWatermark(this.model);
                    watermarkEditor.redraw();
                    break;
                }
                break;
            }
            case 6: {
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                final BaseActivity activity = watermarkMenuHelper.activity;
                // The option is cast straight to ShapeCommonMenuEnums, so this mode expects shape
                // items only.
                final ShapeCommonMenuEnums shapeCommonMenuEnums = (ShapeCommonMenuEnums)((EnumOptionItem)abstractItem).option;
                // Picking the shape already recorded in shapeMenuType shows a toast and returns
                // true without touching the model.
                if (shapeCommonMenuEnums == watermarkMenuHelper.shapeMenuType) {
                    String message;
                    if (shapeCommonMenuEnums == ShapeCommonMenuEnums.NONE) {
                        message = "No shapes applied";
                    }
                    else {
                        message = "Shape is already selected";
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (ShapeCommonMenuEnums.NONE == shapeCommonMenuEnums) {
                    // NONE clears the shape and is still recorded in shapeMenuType below, so a
                    // second NONE pick shows the no-shapes toast.
                    this.model.setSelectedShape(ShapeCommonMenuEnums.NONE);
                }
                else {
                    final ShapeCommonMenuEnums[] values = ShapeCommonMenuEnums.values();
                    int i = 0;
                    // values() holds every constant, so a non-null choice is always found here and
                    // stored in the model.
                    while (true) {
                        if (i >= values.length) {
                            Toast.makeText(activity, "Selected shape is not supported", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (values[i] == shapeCommonMenuEnums) {
                            this.model.setSelectedShape(shapeCommonMenuEnums);
                            break;
                        }
                        ++i;
                    }
                }
                watermarkEditor.setWatermark(this.model);
                watermarkEditor.redraw();
                // Recorded after the redraw so the next pick of this shape hits the
                // already-selected check above.
                watermarkMenuHelper.shapeMenuType = shapeCommonMenuEnums;
                return false;
            }
            case 3: {
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                final EnumOptionItem enumOptionItem = (EnumOptionItem)abstractItem;
                // As with text, true means a single image watermark.
                final boolean repeatImage = this.model.isImageCount();
                // Same guard as the text case: picking the state the image already has changes
                // nothing and skips the redraw.
                if ((enumOptionItem.asCommonMenuEnum() != CommonMenuEnums.REPEAT_IMAGE_WATERMARK || repeatImage) && (enumOptionItem.asCommonMenuEnum() != CommonMenuEnums.SINGLE_IMAGE_WATERMARK || !repeatImage)) {
                    switch (enumOptionItem.asCommonMenuEnum()) {
                        case SINGLE_IMAGE_WATERMARK: {
                            this.model.setImageCount(true);
                            break;
                        }
                        case REPEAT_IMAGE_WATERMARK: {
                            this.model.setImageCount(false);
                            break;
                        }
                    }
                    // Sets the image size to its own current value, passing it back through the
                    // model's setter.
                    this.model.setImageSize(this.model.getImageSize());
                    watermarkEditor.setWatermark(this.model);
                    watermarkEditor.redraw();
                    break;
                }
                break;
            }
        }
        return false;
    }
    /**
     * value is the slider's float value and intValue its integer value; each mode reads whichever one its
     * setter needs.
     */
    @Override
    public void onSliderChanged(final float value, final int intValue) {
        switch (this.mode) {
            default: {
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                // Mode not listed below (0xB, the rotate slider WatermarkMenuHelper opens): the
                // image or the text rotation.
                if (this.model.isImageWatermark()) {
                    // Image rotation takes the float value while text rotation takes the int one.
                    this.model.setImageRotation(value);
                }
                else {
                    this.model.setRotation(intValue);
                }
                watermarkEditor.setWatermark(this.model);
                watermarkEditor.redraw();
                break;
            }
            case 10: {
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                // The height count takes the integer slider value.
                this.model.setHeightWatermarkCount(intValue);
                watermarkEditor.setWatermark(this.model);
                watermarkEditor.redraw();
                break;
            }
            case 9: {
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                // Horizontal spacing here and vertical spacing in mode 7 both take the float
                // value.
                this.model.setXSpacing(value);
                watermarkEditor.setWatermark(this.model);
                watermarkEditor.redraw();
                break;
            }
            case 8: {
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                // The width count likewise takes the integer value.
                this.model.setWidthWatermarkCount(intValue);
                watermarkEditor.setWatermark(this.model);
                watermarkEditor.redraw();
                break;
            }
            case 7: {
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                this.model.setYSpacing(value);
                watermarkEditor.setWatermark(this.model);
                watermarkEditor.redraw();
                break;
            }
            case 5: {
                // Inverse of the menu's mapping, taking the slider's -50..50 back to 0..1: 25
                // gives (25 + 50) / 100 = 0.75, and the ends give 0.0 and 1.0.
                this.model.setVerticalPosition((intValue + 50) / 100.0f);
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                watermarkEditor.setWatermark(this.model);
                watermarkEditor.redraw();
                break;
            }
            case 4: {
                // Same conversion, for the horizontal position.
                this.model.setHorizontalPosition((intValue + 50) / 100.0f);
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                watermarkEditor.setWatermark(this.model);
                watermarkEditor.redraw();
                break;
            }
            // One slider drives two values: the image size for image watermarks, the text size
            // otherwise.
            case 2: {
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                if (this.model.isImageWatermark()) {
                    // Both size setters take the float value.
                    this.model.setImageSize(value);
                }
                else {
                    this.model.setSize(value);
                }
                watermarkEditor.setWatermark(this.model);
                watermarkEditor.redraw();
                break;
            }
            // The opacity slider: image and text watermarks keep separate opacities.
            case 0: {
                final WatermarkMenuHelper watermarkMenuHelper = this.holder;
                final WatermarkEditor watermarkEditor = watermarkMenuHelper.watermarkEditor;
                if (this.model.isImageWatermark()) {
                    // Opacity takes the integer slider value for either kind of watermark.
                    this.model.setImageOpacity(intValue);
                }
                else {
                    this.model.setOpacity(intValue);
                }
                watermarkEditor.setWatermark(this.model);
                watermarkEditor.redraw();
                break;
            }
        }
    }
}
