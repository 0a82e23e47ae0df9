/*
 * Handles taps for the collage screen. With kind 0 it serves the bottom menu: add images, sheet
 * size, template grid, background colour and editing the selected image. With any other kind it
 * applies a tapped colour swatch or opens the colour picker. Selecting sheet, template or colour
 * rebuilds the activity's shared bottom list with a fresh adapter, fills it and wires a listener.
 * The colour list is wired back to this class with kind 2, which lands in the swatch branch. The
 * dialog callback finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.collage.CollageActivity;
import com.cv.docscanner.collage.DocImages;
import com.cv.docscanner.collage.ModelEnum;
import com.cv.docscanner.collage.SheetEnum;
import com.cv.docscanner.collage.Views.CollageView;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class CollageMenuClickListener implements com.mikepenz.fastadapter.listeners.OnClickListener<IItem>, MaterialDialog.SingleButtonCallback {
    /**
     * Chooses the onClick branch. With 0 the tapped item is cast to CollageMenuItem; any other
     * value casts it to BottomSheetItem, so the item type must match the kind.
     */
    public final int kind;
    public final CollageActivity activity;

    public CollageMenuClickListener(CollageActivity collageActivity, int kind) {
        this.kind = kind;
        this.activity = collageActivity;
    }

    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter<IItem> listItem, IItem abstractItem, int position) {
        int kind = this.kind;
        CollageActivity collageActivity = this.activity;
        switch (kind) {
            case 0:
                CollageMenuItem menuItem = (CollageMenuItem) abstractItem;
                if (menuItem.type.equals(ModelEnum.ADD)) {
                    // Caps the collage at nine images: with 8 selected the picker opens, and with
                    // 9 the limit toast shows instead.
                    if (collageActivity.selectedImages.size() < 9) {
                        Intent intent = new Intent(collageActivity, DocImages.class);
                        // Passes the current image count to the picker screen. Its result returns
                        // to the activity's onActivityResult under request code 101.
                        intent.putExtra("Current_image_size", collageActivity.selectedImages.size());
                        collageActivity.startActivityForResult(intent, 101);
                        // Clears the menu selection and hides the option list before the picker
                        // screen opens.
                        collageActivity.menuSelection.deselect();
                        collageActivity.bottomListRecycler.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(collageActivity.activity, ModuleAppConfig.instance.getString(R.string.maximum_collage_item), Toast.LENGTH_SHORT).show();
                    }
                } else if (menuItem.type.equals(ModelEnum.SHEET)) {
                    // The sheet list is shown only while this menu item is selected; when it is
                    // not, the else branch hides the list.
                    if (menuItem.isSelected()) {
                        collageActivity.bottomListRecycler.setVisibility(View.VISIBLE);
                        // Sheet entries are stored in sheetItems, the same field the color list also
                        // fills.
                        ArrayList<BottomSheetItem> sheets = new ArrayList<>();
                        collageActivity.sheetItems = sheets;
                        // Five paper sizes in fixed order, and these positions are what select
                        // uses below; for example, B4 sits at position 3.
                        sheets.add(new BottomSheetItem(SheetEnum.A3));
                        collageActivity.sheetItems.add(new BottomSheetItem(SheetEnum.A4));
                        collageActivity.sheetItems.add(new BottomSheetItem(SheetEnum.A5));
                        collageActivity.sheetItems.add(new BottomSheetItem(SheetEnum.B4));
                        collageActivity.sheetItems.add(new BottomSheetItem(SheetEnum.B5));
                        // Vertical in landscape and horizontal otherwise, chosen by
                        // ActivityUtils.isLandscape().
                        LinearLayoutManager linearLayoutManager = ActivityUtils.isLandscape() ? new LinearLayoutManager(collageActivity, LinearLayoutManager.VERTICAL, false) : new LinearLayoutManager(collageActivity, LinearLayoutManager.HORIZONTAL, false);
                        // Each open replaces the ItemAdapter and FastAdapter with new ones, so
                        // listeners and selection from an earlier list do not carry over.
                        collageActivity.menuModel = new ItemAdapter();
                        collageActivity.menuClickHandler = FastAdapter.with(collageActivity.menuModel);
                        collageActivity.bottomListRecycler.setAdapter(collageActivity.menuClickHandler);
                        collageActivity.bottomListRecycler.setLayoutManager(linearLayoutManager);
                        collageActivity.menuModel.add(collageActivity.sheetItems);
                        FastAdapter fastAdapter = collageActivity.menuClickHandler;
                        // Entries are selected by plain tap only. Taps on a sheet go to
                        // CollageLayoutClickListener with kind 1.
                        fastAdapter.withSelectOnLongClick(false);
                        fastAdapter.withSelectable(true);
                        fastAdapter.withOnClickListener(new CollageLayoutClickListener(collageActivity, 1));
                        // Finds the position of the entry whose sheet equals the activity's
                        // sheetSize; with sheetSize B4 the loop stops at 3. When nothing matches,
                        // the index is reset to 0, so A3 is highlighted.
                        Iterator<BottomSheetItem> it = collageActivity.sheetItems.iterator();
                        int sheetIndex = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                sheetIndex = 0;
                                break;
                            } else if (collageActivity.sheetSize.equals(it.next().sheet)) {
                                break;
                            } else {
                                sheetIndex++;
                            }
                        }
                        // Highlights the matching entry so the list opens showing the current
                        // choice.
                        fastAdapter.select(sheetIndex);
                    } else {
                        collageActivity.bottomListRecycler.setVisibility(View.GONE);
                    }
                } else if (menuItem.type.equals(ModelEnum.TEMPLETE)) {
                    if (menuItem.isSelected()) {
                        collageActivity.bottomListRecycler.setVisibility(View.VISIBLE);
                        ArrayList<BottomSheetItem> templates = new ArrayList<>();
                        collageActivity.templateItems = templates;
                        // Eight grid layouts in fixed order, each with a label and two numbers;
                        // list position is the index passed to select below.
                        templates.add(new BottomSheetItem("1x1", 1, 1));
                        collageActivity.templateItems.add(new BottomSheetItem("2x1", 2, 1));
                        collageActivity.templateItems.add(new BottomSheetItem("1x2", 1, 2));
                        collageActivity.templateItems.add(new BottomSheetItem("1x3", 1, 3));
                        collageActivity.templateItems.add(new BottomSheetItem("2x2", 2, 2));
                        collageActivity.templateItems.add(new BottomSheetItem("2x3", 2, 3));
                        collageActivity.templateItems.add(new BottomSheetItem("3x2", 3, 2));
                        collageActivity.templateItems.add(new BottomSheetItem("3x3", 3, 3));
                        LinearLayoutManager linearLayoutManager = ActivityUtils.isLandscape() ? new LinearLayoutManager(collageActivity, LinearLayoutManager.VERTICAL, false) : new LinearLayoutManager(collageActivity, LinearLayoutManager.HORIZONTAL, false);
                        collageActivity.menuModel = new ItemAdapter();
                        collageActivity.menuClickHandler = FastAdapter.with(collageActivity.menuModel);
                        collageActivity.bottomListRecycler.setAdapter(collageActivity.menuClickHandler);
                        collageActivity.bottomListRecycler.setLayoutManager(linearLayoutManager);
                        collageActivity.menuModel.add(collageActivity.templateItems);
                        FastAdapter fastAdapter = collageActivity.menuClickHandler;
                        fastAdapter.withSelectOnLongClick(false);
                        fastAdapter.withSelectable(true);
                        // Template taps go to CollageLayoutClickListener with kind 0, unlike the
                        // kind 1 used for sheets.
                        fastAdapter.withOnClickListener(new CollageLayoutClickListener(collageActivity, 0));
                        // Looks for the template whose iconHeight equals the view's selectionIndex
                        // and whose iconWidth equals its lastSelectedIndex. With no match the
                        // index falls back to 0, the 1x1 entry.
                        Iterator<BottomSheetItem> templateIt = collageActivity.templateItems.iterator();
                        int templateIndex = 0;
                        while (true) {
                            if (!templateIt.hasNext()) {
                                templateIndex = 0;
                                break;
                            }
                            BottomSheetItem next = templateIt.next();
                            CollageView collageView = collageActivity.collageView;
                            if (collageView.selectionIndex == next.iconHeight && collageView.lastSelectedIndex == next.iconWidth) {
                                break;
                            }
                            templateIndex++;
                        }
                        fastAdapter.select(templateIndex);
                    } else {
                        collageActivity.bottomListRecycler.setVisibility(View.GONE);
                    }
                } else if (menuItem.type.equals(ModelEnum.COLOR)) {
                    if (menuItem.isSelected()) {
                        collageActivity.bottomListRecycler.setVisibility(View.VISIBLE);
                        ArrayList<BottomSheetItem> swatches = new ArrayList<>();
                        collageActivity.sheetItems = swatches;
                        // Each swatch carries a colour and a label; an empty label marks a fixed
                        // colour that is applied directly when tapped.
                        swatches.add(new BottomSheetItem(Color.WHITE, ""));
                        collageActivity.sheetItems.add(new BottomSheetItem(Color.LTGRAY, ""));
                        collageActivity.sheetItems.add(new BottomSheetItem(Color.GRAY, ""));
                        collageActivity.sheetItems.add(new BottomSheetItem(Color.DKGRAY, ""));
                        // The app's primary_dark colour, resolved from resources through
                        // ContextCompat.
                        collageActivity.sheetItems.add(new BottomSheetItem(androidx.core.content.ContextCompat.getColor(collageActivity, R.color.primary_dark), ""));
                        // The swatch branch opens the picker because of the "custom" label, not
                        // the red colour.
                        collageActivity.sheetItems.add(new BottomSheetItem(Color.RED, "custom"));
                        LinearLayoutManager linearLayoutManager = ActivityUtils.isLandscape() ? new LinearLayoutManager(collageActivity, LinearLayoutManager.VERTICAL, false) : new LinearLayoutManager(collageActivity, LinearLayoutManager.HORIZONTAL, false);
                        collageActivity.menuModel = new ItemAdapter();
                        collageActivity.menuClickHandler = FastAdapter.with(collageActivity.menuModel);
                        collageActivity.bottomListRecycler.setAdapter(collageActivity.menuClickHandler);
                        collageActivity.bottomListRecycler.setLayoutManager(linearLayoutManager);
                        collageActivity.menuModel.add(collageActivity.sheetItems);
                        FastAdapter fastAdapter = collageActivity.menuClickHandler;
                        fastAdapter.withSelectOnLongClick(false);
                        fastAdapter.withSelectable(true);
                        // Unlike sheets and templates, no entry is pre-selected here. Taps return
                        // to this class with kind 2, handled by the switch's default branch.
                        collageActivity.menuClickHandler.withOnClickListener(new CollageMenuClickListener(collageActivity, 2));
                    } else {
                        collageActivity.bottomListRecycler.setVisibility(View.GONE);
                    }
                } else if (menuItem.type.equals(ModelEnum.EDIT)) {
                    // Editing needs a selected cell that has file data; otherwise a toast asks the
                    // user to pick an image.
                    CollageImageView selectedView = collageActivity.collageView.getSelectedView();
                    if (selectedView != null && selectedView.getFileDataModel() != null) {
                        FileDataModel fileDataModel = selectedView.getFileDataModel();
                        if (fileDataModel != null) {
                            // Clears the menu selection and hides the option list before the
                            // editor opens.
                            collageActivity.menuSelection.deselect();
                            collageActivity.bottomListRecycler.setVisibility(View.GONE);
                            // The editor source takes a list of ids, so the single file is wrapped
                            // in a one-element list for FileDataModel.getIds.
                            ArrayList editedFiles = new ArrayList();
                            editedFiles.add(fileDataModel);
                            EditorSourceDataModel editorSourceDataModel = new EditorSourceDataModel();
                            editorSourceDataModel.setFileDataModelIds(FileDataModel.getIds(editedFiles));
                            // Opens the default photo-editing mode, with the crop dialog shown
                            // over the original image.
                            editorSourceDataModel.editingMode = EDITING_MODE.DEFAULT_PHOTO_EDITING;
                            editorSourceDataModel.showCropDialogWithOriginalImage = true;
                            CaptureSessionStore.openEditor(collageActivity, editorSourceDataModel);
                        }
                    } else {
                        Toast.makeText(collageActivity, ModuleAppConfig.instance.getString(R.string.please_select_any_image), Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            default:
                // Swatch branch for any kind other than 0. The tapped item must be a
                // BottomSheetItem from the colour list.
                BottomSheetItem bottomSheetItem = (BottomSheetItem) abstractItem;
                String label = bottomSheetItem.label;
                // The colour applied on a plain swatch tap is read from iconResId.
                int swatchColor = bottomSheetItem.iconResId;
                // Only the "custom" entry opens the picker, starting from the current background
                // colour; every other entry is applied at once.
                if (label.equals("custom")) {
                    // the app's colour picker; the picked colour comes back as the screen's onColorSelected
                    ServiceLocator.showColorPicker(collageActivity.backgroundColor, collageActivity.getSupportFragmentManager(), color -> collageActivity.onColorSelected(0, color));
                } else {
                    // Paints the collage background, stores the colour in backgroundColor so the
                    // next picker opens from it, and invalidates the view to force a redraw.
                    collageActivity.collageView.setBackgroundColor(swatchColor);
                    collageActivity.backgroundColor = swatchColor;
                    collageActivity.collageView.invalidate();
                }
                return false;
        }
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        this.activity.finish();
    }
}
