/*
 * Drives the watermark editing menus shown in a bottom menu host and saves watermark models to the
 * database. Each show method reads the current model from the WatermarkEditor, builds a header
 * item and a slider or option list, and passes the host an action object tagged with a code that
 * identifies the edit. The save methods serialize a model to JSON, first copying any source image
 * into the watermark directory, and then either update the row with the model's id or insert a new
 * row. applyWatermarkModel swaps in a model and reopens the main menu.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SliderLabelModel;
import com.cv.docscanner.views.bottom_menu_views.BMBaseView;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.ShapeCommonMenuEnums;
import com.cv.bellafen.common.helper.WaterMarkTypeOptions;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.google.gson.Gson;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class WatermarkMenuHelper {
    public final BaseActivity activity;
    public ShapeCommonMenuEnums shapeMenuType;
    public final BottomMenuHost bottomMenu;
    /**
     * Replaced on every showWatermarkMenu call and attached to that menu's header item.
     */
    public WatermarkMenuCallback menuCallback;
    public final WatermarkEditor watermarkEditor;

    public WatermarkMenuHelper(BaseActivity baseActivity, BottomMenuHost bottomMenuHost, WatermarkEditor serviceLocator) {
        this.activity = baseActivity;
        this.bottomMenu = bottomMenuHost;
        this.watermarkEditor = serviceLocator;
    }

    /**
     * Opens a size slider whose header icon, range and starting value depend on whether the
     * watermark is an image; the value goes to a WatermarkAction with code 2.
     */
    public final void showSizeSlider() {
        WaterMarkDataModel waterMarkDataModel = this.watermarkEditor.getWatermark();
        BottomMenuHost bottomMenuHost = this.bottomMenu;
        BottomMenuItem header = new BottomMenuItem(bottomMenuHost, ModuleAppConfig.instance.getString(R.string.size), CommunityMaterial.Icon2.cmd_format_size, null, null);
        BottomMenuItem imageHeader = new BottomMenuItem(bottomMenuHost, ModuleAppConfig.instance.getString(R.string.size), CommunityMaterial.Icon2.cmd_image_size_select_large, null, null);
        // Both headers are built, and the image one replaces the text one only for image
        // watermarks.
        if (waterMarkDataModel.isImageWatermark()) {
            header = imageHeader;
        }
        // The range is 10 to 100 for images and 10 to 150 for text; the starting value is
        // truncated to an int, so a size of 42.7 starts the slider at 42.
        SliderConfig sliderConfig = new SliderConfig(10.0f, (float) (waterMarkDataModel.isImageWatermark() ? 100 : 150), waterMarkDataModel.isImageWatermark() ? (int) waterMarkDataModel.getImageSize() : (int) waterMarkDataModel.getSize(), ModuleAppConfig.instance.getString(R.string.font_size));
        sliderConfig.stepSize = 0.5f;
        bottomMenuHost.showSlider(header, sliderConfig, new WatermarkAction(this, waterMarkDataModel, 2));
    }

    /**
     * Opens an opacity slider over 10 to 100 in steps of 0.5; text watermarks get the hardness
     * header and image watermarks the opacity header, and both use action code 0.
     */
    public final void showOpacitySlider() {
        WaterMarkDataModel waterMarkDataModel =
                this.watermarkEditor.getWatermark();
        BottomMenuHost bottomMenuHost = this.bottomMenu;
        BottomMenuItem textHeader =
                new BottomMenuItem(bottomMenuHost, ModuleAppConfig.instance.getString(R.string.hardness),
                        CommunityMaterial.Icon3.cmd_opacity, null, null);

        BottomMenuItem imageHeader =
                new BottomMenuItem(bottomMenuHost, ModuleAppConfig.instance.getString(R.string.opacity),
                        CommunityMaterial.Icon3.cmd_opacity, null, null);

        // Unlike the size and rotation sliders, the starting opacity is passed without an int
        // cast.
        SliderConfig sliderConfig = new SliderConfig(
                10.0F, 100.0F, waterMarkDataModel.isImageWatermark() ? waterMarkDataModel.getImageOpacity() : waterMarkDataModel.getOpacity(), ModuleAppConfig.instance.getString(R.string.opacity));
        sliderConfig.stepSize = 0.5F;
        bottomMenuHost.showSlider(waterMarkDataModel.isImageWatermark() ? imageHeader : textHeader, sliderConfig,
                new WatermarkAction(this, waterMarkDataModel, 0));
    }

    /**
     * Opens a rotation slider over 0 to 360 degrees in 3-degree steps and applies changes through
     * action code 0xB.
     */
    public final void showRotateSlider() {
        WaterMarkDataModel waterMarkDataModel = this.watermarkEditor.getWatermark();
        BottomMenuHost bottomMenuHost = this.bottomMenu;
        BottomMenuItem bottomMenuItem =
                new BottomMenuItem(bottomMenuHost, ModuleAppConfig.instance.getString(R.string.rotate),
                        CommunityMaterial.Icon3.cmd_rotate_right, null, null);
        // Labels every 45 degrees; 45 is a multiple of the 3-degree step, so each label falls
        // exactly on a step.
        HashMap steps = new HashMap();
        steps.put(0.0F, (new SliderLabelModel("0")).highlight(true));
        steps.put(45.0F, (new SliderLabelModel("45")).highlight(true));
        steps.put(90.0F, (new SliderLabelModel("90")).highlight(true));
        steps.put(135.0F, (new SliderLabelModel("135")).highlight(true));
        steps.put(180.0F, (new SliderLabelModel("180")).highlight(true));
        steps.put(225.0F, (new SliderLabelModel("225")).highlight(true));
        steps.put(270.0F, (new SliderLabelModel("270")).highlight(true));
        steps.put(315.0F, (new SliderLabelModel("315")).highlight(true));
        steps.put(360.0F, (new SliderLabelModel("360")).highlight(true));


        // Image rotation is truncated to an int, while text rotation is passed as it is.
        SliderConfig sliderConfig = new SliderConfig(0.0F, 360.0F, waterMarkDataModel.isImageWatermark() ? (int) waterMarkDataModel.getImageRotation() : waterMarkDataModel.getRotation(), ModuleAppConfig.instance.getString(R.string.rotate));
        sliderConfig.labels = steps;
        sliderConfig.stepSize = 3.0F;
        sliderConfig.pickLabelsFromSteps = true;
        bottomMenuHost.showSlider(bottomMenuItem, sliderConfig,
                new WatermarkAction(this, waterMarkDataModel, 0xB));
    }

    /**
     * Prepares and enables the watermark, then shows the three watermark modes with the model's
     * current mode selected; picks go to MultiCallbackAdapter2 with code 6 and the item list.
     */
    public final void showWatermarkMenu() {
        ArrayList<EnumOptionItem> menu = new ArrayList();

        WatermarkEditor serviceLocator = this.watermarkEditor;
        // Must run before getWatermark so that the model read next is the prepared one.
        serviceLocator.prepareWatermark();
        WaterMarkDataModel waterMarkDataModel = serviceLocator.getWatermark();
        serviceLocator.setWatermarkEnabled(true);
        // Normalizes the mode: null stays no watermark, text stays text, and any other mode
        // becomes image if the model is an image watermark, or else no watermark.
        CommonMenuEnums watermarkType = waterMarkDataModel.watermarkType;
        if (watermarkType == null || watermarkType == CommonMenuEnums.NO_WATERMARK) {
            watermarkType = CommonMenuEnums.NO_WATERMARK;
        } else {
            if (watermarkType != CommonMenuEnums.TEXT_WATERMARK) {
                watermarkType = waterMarkDataModel.isImageWatermark() ? CommonMenuEnums.IMAGE_WATERMARK : CommonMenuEnums.NO_WATERMARK;
            }
        }
        // Exactly one of the three items is selected, since the normalized mode is always one of
        // these three values.
        EnumOptionItem noWatermarkItem = (EnumOptionItem) new EnumOptionItem(
                CommonMenuEnums.NO_WATERMARK).withSetSelected(watermarkType == CommonMenuEnums.NO_WATERMARK);
        noWatermarkItem.hidden = true;
        menu.add(noWatermarkItem);
        EnumOptionItem textWatermarkItem = (EnumOptionItem) new EnumOptionItem(
                CommonMenuEnums.TEXT_WATERMARK).withSetSelected(watermarkType == CommonMenuEnums.TEXT_WATERMARK);
        textWatermarkItem.hidden = true;
        menu.add(textWatermarkItem);
        EnumOptionItem imageWatermarkItem = (EnumOptionItem) new EnumOptionItem(
                CommonMenuEnums.IMAGE_WATERMARK).withSetSelected(watermarkType == CommonMenuEnums.IMAGE_WATERMARK);
        imageWatermarkItem.hidden = true;
        menu.add(imageWatermarkItem);
        this.menuCallback = new WatermarkMenuCallback(1, this, waterMarkDataModel);
        BottomMenuHost bottomMenuHost = this.bottomMenu;
        BottomMenuItem bottomMenuItem = new BottomMenuItem(bottomMenuHost, ModuleAppConfig.instance.getString(R.string.watermark), CommunityMaterial.Icon3.cmd_stamper, null, this.menuCallback);
        bottomMenuHost.showOptions(menu, bottomMenuItem, (OnItemSelectedListener) new MultiCallbackAdapter2(6, this, menu));
    }

    /**
     * Inserts a copy of the current watermark as a new row. When updateExisitng is true, the live
     * model also takes the new id, so a later saveWatermark updates that row instead of inserting
     * again.
     */
    public final void saveNewWatermark(boolean updateExisitng) {
        BaseActivity baseActivity = this.activity;
        try {
            WaterMarkDataModel waterMarkDataModel = this.watermarkEditor.getWatermark();
            // deep copy of the current model through a JSON round trip
            Gson cloner = new Gson();
            // Saving the copy leaves the live model's image path and default flag unchanged.
            WaterMarkDataModel modelClone = cloner.fromJson(cloner.toJson(waterMarkDataModel), WaterMarkDataModel.class);
            File watermarkDir = ScannerDirectories.getWatermarkDir(ModuleAppConfig.instance);
            String imagePath = waterMarkDataModel.getOriginalImagePath();
            // The source image is copied under a new name into the watermark directory, and only
            // the saved copy points to it; a missing or empty path skips the copy.
            if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                File copiedFile = new File(watermarkDir, DocScannerUtils2.newImageName());
                DocScannerUtils2.copyFile(new File(imagePath), copiedFile);
                modelClone.setOriginalImagePath(copiedFile.getPath());
            }
            CVDatabaseHandler databaseHandler = CVDatabaseHandler.getInstance();
            Gson builder = new Gson();
            // next free id, never below 3
            Cursor currentCursorRaw = databaseHandler.getReadableDatabase().rawQuery("SELECT MAX(id) FROM watermark_data", null);
            // For example, a highest id of 7 gives 8, a highest id of 1 gives 3, and an empty
            // table or a NULL maximum gives 3.
            long watermarkId = currentCursorRaw.moveToFirst() && !currentCursorRaw.isNull(0) ? Math.max(3L, currentCursorRaw.getLong(0) + 1) : 3;
            // The cursor is closed before the insert and is not needed after the id is read.
            databaseHandler.closeCursor(currentCursorRaw);
            modelClone.setId(watermarkId);
            modelClone.setDefault(false);
            if (updateExisitng) {
                waterMarkDataModel.setId(watermarkId);
            }
            databaseHandler.insertWatermark(watermarkId, builder.toJson(modelClone));
            Toast.makeText(baseActivity, "New Watermark saved successfully.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(baseActivity, "Failed to save new watermark.", Toast.LENGTH_SHORT).show();
            ErrorLogger.log(e);
        }
    }

    /**
     * Refuses default models; otherwise updates the row with the model's id, or inserts a new row
     * when the id is 0 or negative.
     */
    public final void saveWatermark() {
        WaterMarkDataModel waterMarkDataModel = this.watermarkEditor.getWatermark();
        if (waterMarkDataModel.isDefault()) {
            Toast.makeText(this.activity, "Default watermark cannot be modified.", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        long watermarkId = waterMarkDataModel.getId();
        // An id of 0 or less falls through to saveNewWatermark(true), which gives the live model
        // its new id so the next save takes this branch.
        if(watermarkId > 0) {
       CVDatabaseHandler databaseHandler = CVDatabaseHandler.getInstance();
       Gson builder = new Gson();


            try {
                WaterMarkDataModel currentModel = this.watermarkEditor.getWatermark();
                File watermarkDir = ScannerDirectories.getWatermarkDir(ModuleAppConfig.instance);

                // A fresh file name is made on every update, so each save with an image writes a
                // new copy.
                File copiedFile = new File(watermarkDir, DocScannerUtils2.newImageName());

                // getOriginalImagePath() may be null for a text watermark, so the copy is skipped
                // when no path is set.
                String modelPath = currentModel.getOriginalImagePath();
                File modelFile = TextUtils.isEmpty(modelPath) ? null : new File(modelPath);
                if(modelFile != null && modelFile.exists()) {
                    DocScannerUtils2.copyFile(modelFile, copiedFile);
                    currentModel.setOriginalImagePath(copiedFile.getPath());
                }

                // The JSON written is the model fetched at the start of the method.
                databaseHandler.updateWatermark(watermarkId, builder.toJson(waterMarkDataModel));
                Toast.makeText(this.activity, "Update existing watermark saved successfully.", Toast.LENGTH_SHORT).show();
                  } catch (Exception e) {
                Toast.makeText(this.activity, "Failed to update existing watermark.", Toast.LENGTH_SHORT).show();
                ErrorLogger.log(e);
                   }
        } else {
            // A model that has never been saved reaches this branch and is inserted.
            saveNewWatermark(true);
        }

    }

    /**
     * Hides the top tool when a menu view exists, installs the model in the editor and reopens the
     * watermark menu so its selection reflects the new model.
     */
    public final void applyWatermarkModel(WaterMarkDataModel waterMarkDataModel) {
        BMBaseView bMBaseView = this.bottomMenu.menuView;
        if (bMBaseView != null) {
            bMBaseView.hideTopTool();
        }
        // A non-text model whose image file is missing is swapped for the default watermark, with
        // its mode forced to no watermark.
        if (waterMarkDataModel.watermarkType != CommonMenuEnums.TEXT_WATERMARK && (waterMarkDataModel.getOriginalImagePath() == null || !new File(waterMarkDataModel.getOriginalImagePath()).exists())) {
            waterMarkDataModel = CVDatabaseHandler.getInstance().getLatestWatermark();
            waterMarkDataModel.watermarkType = CommonMenuEnums.NO_WATERMARK;
        }
        this.watermarkEditor.setWatermark(waterMarkDataModel);
        showWatermarkMenu();
    }

    /**
     * Only single watermarks get the vertical, center and horizontal choices, sent to action code
     * 0xE; any other style shows a toast and no menu.
     */
    public final void showPositionMenu() {
        WaterMarkDataModel waterMarkDataModel = this.watermarkEditor.getWatermark();
        if (waterMarkDataModel.isSingleWatermark()) {
            BottomMenuHost bottomMenuHost = this.bottomMenu;
            BottomMenuItem bottomMenuItem = new BottomMenuItem(bottomMenuHost, ModuleAppConfig.instance.getString(R.string.position), CommunityMaterial.Icon3.cmd_swap_horizontal, null, null);
            ArrayList positionItems = new ArrayList();
            EnumOptionItem verticalItem = new EnumOptionItem(WaterMarkTypeOptions.VERTICAL);
            verticalItem.selectable = true;
            positionItems.add(verticalItem);
            EnumOptionItem centerItem = new EnumOptionItem(WaterMarkTypeOptions.CENTER);
            centerItem.selectable = true;
            positionItems.add(centerItem);
            EnumOptionItem horizontalItem = new EnumOptionItem(WaterMarkTypeOptions.HORIZONTAL);
            horizontalItem.selectable = true;
            positionItems.add(horizontalItem);
            bottomMenuHost.showOptions(positionItems, bottomMenuItem, new WatermarkAction(this, waterMarkDataModel, 0xE));
            return;
        }
        Toast.makeText(this.activity, "Change Watermark Style", Toast.LENGTH_SHORT).show();
    }

    /**
     * Registers a result listener on the given crop dialog for the current model, then shows a
     * crop fragment seeded with the file path and the model's saved crop, rotation and flip.
     */
    public final void showPdfToImageDialog(File file, ImageCropDialog imageCropDialog) {
        WaterMarkDataModel waterMarkDataModel = this.watermarkEditor.getWatermark();
        imageCropDialog.resultListener = new CropResultListener(this, waterMarkDataModel);
        CropDialogFragment cropDialogFragment = new CropDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PATH", file.getPath());
        // Crop edges are sent only when a crop rect exists, and rotation and flip only when a
        // model exists; HIDE_RETAKE is always set.
        if (waterMarkDataModel != null) {
            Rect cropRect = waterMarkDataModel.getCropRect();
            if (cropRect != null) {
                bundle.putInt("CROP_LEFT", cropRect.left);
                bundle.putInt("CROP_TOP", cropRect.top);
                bundle.putInt("CROP_RIGHT", cropRect.right);
                bundle.putInt("CROP_BOTTOM", cropRect.bottom);
            }
            bundle.putFloat("ROTATION", (float) waterMarkDataModel.getImageRotation());
            bundle.putBoolean("FLIPPED", waterMarkDataModel.isImageFlipped());
        }
        bundle.putBoolean("HIDE_RETAKE", true);
        cropDialogFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        cropDialogFragment.show(supportFragmentManager.beginTransaction(), "ExternalIntentPdfToImage");
    }
}
