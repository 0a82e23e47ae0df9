package unnamed;

import android.content.Intent;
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

/**
 * Kind 0 handles the bottom menu items: add, sheet, template, color and edit. Any other kind
 * handles a color swatch click. The dialog's negative button closes the activity.
 */
public final class CollageMenuClickListener implements com.mikepenz.fastadapter.listeners.OnClickListener<IItem>, MaterialDialog.SingleButtonCallback {
    public final int kind;
    public final CollageActivity activity;

    public CollageMenuClickListener(CollageActivity collageActivity, int i) {
        this.kind = i;
        this.activity = collageActivity;
    }

    @Override
    public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter<IItem> listItem, IItem abstractItem, int i) {
        int i2 = this.kind;
        CollageActivity collageActivity = this.activity;
        switch (i2) {
            case 0:
                CollageMenuItem menuItem = (CollageMenuItem) abstractItem;
                if (menuItem.type.equals(ModelEnum.ADD)) {
                    // A collage holds at most 9 images. The current count is passed to the picker
                    // as Current_image_size.
                    if (collageActivity.selectedImages.size() < 9) {
                        Intent intent = new Intent(collageActivity, DocImages.class);
                        intent.putExtra("Current_image_size", collageActivity.selectedImages.size());
                        // Request code 101 identifies this result when it returns to the activity.
                        collageActivity.startActivityForResult(intent, 101);
                        collageActivity.menuSelection.deselect();
                        collageActivity.bottomListRecycler.setVisibility(view.GONE);
                    } else {
                        Toast.makeText(collageActivity.activity, ModuleAppConfig.instance.getString(R.string.maximum_collage_item), 0).show();
                    }
                } else if (menuItem.type.equals(ModelEnum.SHEET)) {
                    // Selecting the menu item opens the sheet list, and deselecting it hides the
                    // list.
                    if (menuItem.isSelected()) {
                        collageActivity.bottomListRecycler.setVisibility(view.VISIBLE);
                        // Sheet entries are stored in sheetItems, the same field the color list also
                        // fills.
                        ArrayList<BottomSheetItem> arrayList = new ArrayList<>();
                        collageActivity.sheetItems = arrayList;
                        arrayList.add(new BottomSheetItem(SheetEnum.A3));
                        collageActivity.sheetItems.add(new BottomSheetItem(SheetEnum.A4));
                        collageActivity.sheetItems.add(new BottomSheetItem(SheetEnum.A5));
                        collageActivity.sheetItems.add(new BottomSheetItem(SheetEnum.B4));
                        collageActivity.sheetItems.add(new BottomSheetItem(SheetEnum.B5));
                        // Orientation 1 is vertical and 0 is horizontal, chosen by
                        // ActivityUtils.isLandscape().
                        LinearLayoutManager linearLayoutManager = ActivityUtils.isLandscape() ? new LinearLayoutManager(collageActivity, 1, false) : new LinearLayoutManager(collageActivity, 0, false);
                        // A new adapter is built each time the list opens, replacing the previous
                        // list and click handler.
                        collageActivity.menuModel = new ItemAdapter();
                        collageActivity.menuClickHandler = FastAdapter.with(collageActivity.menuModel);
                        collageActivity.bottomListRecycler.setAdapter(collageActivity.menuClickHandler);
                        collageActivity.bottomListRecycler.setLayoutManager(linearLayoutManager);
                        collageActivity.menuModel.add(collageActivity.sheetItems);
                        FastAdapter fastAdapter = collageActivity.menuClickHandler;
                        // Selection is turned on before select() below marks the current entry.
                        fastAdapter.withSelectOnLongClick(false);
                        fastAdapter.withSelectable(true);
                        FastAdapter fastAdapter2 = collageActivity.menuClickHandler;
                        // Sheet clicks go to CollageLayoutClickListener kind 1, and template
                        // clicks go to kind 0.
                        fastAdapter2.withOnClickListener(new CollageLayoutClickListener(collageActivity, 1));
                        // Finds the entry whose sheet equals the current sheet size. With no match
                        // the index resets to 0, so A3 is selected.
                        Iterator<BottomSheetItem> it = collageActivity.sheetItems.iterator();
                        int i3 = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                i3 = 0;
                                break;
                            } else if (collageActivity.sheetSize.equals(it.next().sheet)) {
                                break;
                            } else {
                                i3++;
                            }
                        }
                        fastAdapter2.select(i3);
                    } else {
                        collageActivity.bottomListRecycler.setVisibility(view.GONE);
                    }
                } else if (menuItem.type.equals(ModelEnum.TEMPLETE)) {
                    if (menuItem.isSelected()) {
                        collageActivity.bottomListRecycler.setVisibility(view.VISIBLE);
                        ArrayList<BottomSheetItem> arrayList2 = new ArrayList<>();
                        collageActivity.templateItems = arrayList2;
                        arrayList2.add(new BottomSheetItem("1x1", 1, 1));
                        collageActivity.templateItems.add(new BottomSheetItem("2x1", 2, 1));
                        collageActivity.templateItems.add(new BottomSheetItem("1x2", 1, 2));
                        collageActivity.templateItems.add(new BottomSheetItem("1x3", 1, 3));
                        collageActivity.templateItems.add(new BottomSheetItem("2x2", 2, 2));
                        collageActivity.templateItems.add(new BottomSheetItem("2x3", 2, 3));
                        collageActivity.templateItems.add(new BottomSheetItem("3x2", 3, 2));
                        collageActivity.templateItems.add(new BottomSheetItem("3x3", 3, 3));
                        LinearLayoutManager linearLayoutManager2 = ActivityUtils.isLandscape() ? new LinearLayoutManager(collageActivity, 1, false) : new LinearLayoutManager(collageActivity, 0, false);
                        collageActivity.menuModel = new ItemAdapter();
                        collageActivity.menuClickHandler = FastAdapter.with(collageActivity.menuModel);
                        collageActivity.bottomListRecycler.setAdapter(collageActivity.menuClickHandler);
                        collageActivity.bottomListRecycler.setLayoutManager(linearLayoutManager2);
                        collageActivity.menuModel.add(collageActivity.templateItems);
                        FastAdapter fastAdapter3 = collageActivity.menuClickHandler;
                        fastAdapter3.withSelectOnLongClick(false);
                        fastAdapter3.withSelectable(true);
                        FastAdapter fastAdapter4 = collageActivity.menuClickHandler;
                        fastAdapter4.withOnClickListener(new CollageLayoutClickListener(collageActivity, 0));
                        // Matches the view's selectionIndex against iconHeight and
                        // lastSelectedIndex against iconWidth. With no match the first entry, 1x1,
                        // is selected.
                        Iterator<BottomSheetItem> it2 = collageActivity.templateItems.iterator();
                        int i4 = 0;
                        while (true) {
                            if (!it2.hasNext()) {
                                i4 = 0;
                                break;
                            }
                            BottomSheetItem next = it2.next();
                            CollageView collageView = collageActivity.collageView;
                            if (collageView.selectionIndex == next.iconHeight && collageView.lastSelectedIndex == next.iconWidth) {
                                break;
                            }
                            i4++;
                        }
                        fastAdapter4.select(i4);
                    } else {
                        collageActivity.bottomListRecycler.setVisibility(view.GONE);
                    }
                } else if (menuItem.type.equals(ModelEnum.COLOR)) {
                    if (menuItem.isSelected()) {
                        collageActivity.bottomListRecycler.setVisibility(view.VISIBLE);
                        ArrayList<BottomSheetItem> arrayList3 = new ArrayList<>();
                        collageActivity.sheetItems = arrayList3;
                        // Swatches are ARGB color ints. Only the entry labelled custom opens the
                        // color chooser instead of applying its color.
                        arrayList3.add(new BottomSheetItem(-1, ""));
                        collageActivity.sheetItems.add(new BottomSheetItem(-3355444, ""));
                        collageActivity.sheetItems.add(new BottomSheetItem(-7829368, ""));
                        collageActivity.sheetItems.add(new BottomSheetItem(-12303292, ""));
                        collageActivity.sheetItems.add(new BottomSheetItem(androidx.core.content.ContextCompat.getColor(collageActivity, R.color.primary_dark), ""));
                        collageActivity.sheetItems.add(new BottomSheetItem(-65536, "custom"));
                        LinearLayoutManager linearLayoutManager3 = ActivityUtils.isLandscape() ? new LinearLayoutManager(collageActivity, 1, false) : new LinearLayoutManager(collageActivity, 0, false);
                        collageActivity.menuModel = new ItemAdapter();
                        collageActivity.menuClickHandler = FastAdapter.with(collageActivity.menuModel);
                        collageActivity.bottomListRecycler.setAdapter(collageActivity.menuClickHandler);
                        collageActivity.bottomListRecycler.setLayoutManager(linearLayoutManager3);
                        collageActivity.menuModel.add(collageActivity.sheetItems);
                        FastAdapter fastAdapter5 = collageActivity.menuClickHandler;
                        fastAdapter5.withSelectOnLongClick(false);
                        fastAdapter5.withSelectable(true);
                        // Swatch clicks come back to this class as kind 2, which the default
                        // branch handles.
                        collageActivity.menuClickHandler.withOnClickListener(new CollageMenuClickListener(collageActivity, 2));
                    } else {
                        collageActivity.bottomListRecycler.setVisibility(view.GONE);
                    }
                } else if (menuItem.type.equals(ModelEnum.EDIT)) {
                    CollageImageView selectedView = collageActivity.collageView.getSelectedView();
                    // Editing needs a selected image with a file model. Otherwise a toast asks the
                    // user to select one.
                    if (selectedView != null && selectedView.getFileDataModel() != null) {
                        FileDataModel fileDataModel = selectedView.getFileDataModel();
                        if (fileDataModel != null) {
                            collageActivity.menuSelection.deselect();
                            collageActivity.bottomListRecycler.setVisibility(view.GONE);
                            // The editor gets a one-item id list and opens in photo editing mode,
                            // showing the crop dialog on the original image.
                            ArrayList arrayList4 = new ArrayList();
                            arrayList4.add(fileDataModel);
                            EditorSourceDataModel editorSourceDataModel = new EditorSourceDataModel();
                            editorSourceDataModel.setFileDataModelIds(FileDataModel.getIds(arrayList4));
                            editorSourceDataModel.editingMode = EDITING_MODE.DEFAULT_PHOTO_EDITING;
                            editorSourceDataModel.showCropDialogWithOriginalImage = true;
                            CaptureSessionStore.openEditor(collageActivity, editorSourceDataModel);
                        }
                    } else {
                        Toast.makeText(collageActivity, ModuleAppConfig.instance.getString(R.string.please_select_any_image), 0).show();
                    }
                }
                // Every branch returns false, so the click is never reported as consumed.
                return false;
            default:
                BottomSheetItem bottomSheetItem = (BottomSheetItem) abstractItem;
                String str = bottomSheetItem.label;
                int i5 = bottomSheetItem.iconResId;
                // The label custom opens the color chooser. Any other swatch applies its iconResId
                // as the background color.
                if (str.equals("custom")) {
                    // the app's colour picker; the picked colour comes back as the screen's onColorSelected
                    ServiceLocator.showColorPicker(collageActivity.backgroundColor, collageActivity.getSupportFragmentManager(), color -> collageActivity.onColorSelected(0, color));
                } else {
                    collageActivity.collageView.setBackgroundColor(i5);
                    // The color is kept on the activity as well as set on the view, then the view
                    // is redrawn.
                    collageActivity.backgroundColor = i5;
                    collageActivity.collageView.invalidate();
                }
                return false;
        }
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dVar, DialogAction dialogAction) {
        // Declining the dialog closes the whole activity.
        this.activity.finish();
    }
}
