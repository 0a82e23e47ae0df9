package com.cv.docscanner.collage;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.collage.Views.CollageView;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonUtilsKt;
import unnamed.FileDataModel;
import unnamed.SubscriptionStatus;
import unnamed.TaskRunner2;
import unnamed.DocScannerUtils2;
import unnamed.ThemeColors;
import unnamed.ErrorLogger;
import unnamed.ColorSelectionListener;
import unnamed.BannerFetchCallback;
import unnamed.CollageMenuItem;
import unnamed.CollageMenuClickListener;
import unnamed.IconDrawable;
import unnamed.ActivityUtils;
import unnamed.CollageImageView;

/**
 * This class lets us create a photo collage of images.
 */

public class CollageActivity extends BaseActivity implements ColorSelectionListener {
    public static final int defaultValue = 0;

    //list to keep track item added to collage
    public ArrayList<FileDataModel> selectedImages;

    //selection configuration
    public SelectExtension menuSelection;

    //scroll view containing options
    public RecyclerView bottomList;
    public ImageView closeButton, saveButton;
    //color of background
    public int backgroundColor;

    public CollageActivity activity;
    public ArrayList sheetItems;
    public ArrayList templateItems;
    public boolean isDirty = false;
    //flag for deciding to start batch editor or not.
    public boolean startedAsBatchEditor = false;
    //holds icon for the bottom list menu
    public ArrayList menuItems;
    public FastAdapter menuAdapter;
    //selected size of the sheet
    public SheetEnum sheetSize = SheetEnum.A4;

    //id of the album where the collage image will be saved
    public long collageFolderId;

    public ItemAdapter menuModel;

    //recycler view with menu items
    public RecyclerView bottomListRecycler;

    public FastAdapter menuClickHandler;

    //declare collage view
    public CollageView collageView;

    //incremented on each reload so children from an older draw are not added
    private volatile int drawGeneration;

    /**
     * This method creates an image entry in the Database and returns it.
     *
     * @param imageId
     * @param folderId
     * @return
     */
    public static FileDataModel createImageEntry(long imageId, long folderId) {
        // The id comes from the caller; the entry goes to folderId with order 0 and the ID category.
        FileDataModel image = BannerFetchCallback.createDisplayConfig("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
        image.id = imageId;
        image.name = "";
        image.createDate = DocScannerUtils2.currentTimestamp();
        image.folderId = folderId;
        image.itemSequence = 0;
        image.imageType = CaptureTypeMenuEnum.ID.name();
        //writing data
        CVDatabaseHandler.getInstance().insertImage(image, 1);
        return image;
    }


    /**
     * Maps the image count to the two collage view values: 0 or 1 gives 1/1, 2 gives 1/2, 3 gives
     * 1/3, 4 gives 2/2, and 5 or more gives 3/3. With the cap of 9 images, 3/3 covers 5 to 9.
     */
    public final void updateGridSpan() {
        if (selectedImages.size() <= 1) {
            collageView.lastSelectedIndex = 1;
            collageView.selectionIndex = 1;
        } else if (selectedImages.size() == 2) {
            collageView.lastSelectedIndex = 1;
            collageView.selectionIndex = 2;
        } else if (selectedImages.size() == 3) {
            collageView.lastSelectedIndex = 1;
            collageView.selectionIndex = 3;
        } else if (selectedImages.size() == 4) {
            collageView.lastSelectedIndex = 2;
            collageView.selectionIndex = 2;
        } else {
            collageView.lastSelectedIndex = 3;
            collageView.selectionIndex = 3;
        }
    }

    /**
     * Inset edges differ by orientation, so this runs again from onConfigurationChanged after a
     * rotation.
     */
    public final void applyCollageInsets() {
        applySystemBarInsetPadding(findViewById(R.id.collage_content_container), true, true, true, false);
        View collageBottomContainer = findViewById(R.id.bottom_linear_view);
        if (ActivityUtils.isLandscape()) {
            applySystemBarInsetPadding(bottomListRecycler, false, true, false, true);
            applySystemBarInsetPadding(collageBottomContainer, false, true, true, true);
        } else {
            applySystemBarInsetPadding(bottomListRecycler, true, false, true, false);
            applySystemBarInsetPadding(collageBottomContainer, true, false, true, false);
        }
        // Some layouts do not contain the save/cancel row, hence the null check.
        View saveCancel = findViewById(R.id.save_cancel_button_layout);
        if (saveCancel != null) {
            applySystemBarInsetMargin(saveCancel, true, false, true, true);
        }
    }

    /**
     * A folder id of 0 (also the getLong default when the extra is absent) throws; -1 creates a
     * new folder and returns its id; any other value is returned as is. The extra key must match
     * the one the sender uses.
     */
    public final long resolveFolderId() throws DSException {
        long folderId;
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            folderId = extras.getLong("COLLAGEFOLSERID");
        } else {
            folderId = 0L;
        }
        if (folderId == 0L) {
            throw new DSException(ModuleAppConfig.instance.getString(R.string.unable_to_create_image_file), true);
        }
        //-1 requests a new folder
        if (folderId == -1L) {
            return CommonUtilsKt.Companion.createHomeFolder(0L, 0L, null).documentId;
        }
        return folderId;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeColors.loadThemeColors(this);
        DocScannerUtils2.loadNativeLibs();

        setContentView(R.layout.activity_collage);
        bottomListRecycler = findViewById(R.id.bottom_list_recycl);
        // Must run after bottomListRecycler is assigned, because the inset padding is applied to
        // it.
        applyCollageInsets();
        activity = this;

        bottomList = findViewById(R.id.bottom_list);
        closeButton = findViewById(R.id.close_collage);
        saveButton = findViewById(R.id.save_collage);
        collageView = (CollageView) findViewById(R.id.collage);
        //setting icons
        IconDrawable closeButtonIcon = new IconDrawable(this, CommunityMaterial.Icon.cmd_close);
        closeButtonIcon.color(ThemeColors.iconPrimaryColor);
        closeButtonIcon.sizeDp(32);
        closeButtonIcon.paddingDp(8);

        closeButton.setBackground(closeButtonIcon);

        IconDrawable saveButtonIcon = new IconDrawable(this, CommunityMaterial.Icon.cmd_check);
        saveButtonIcon.color(ThemeColors.iconPrimaryColor);
        saveButtonIcon.sizeDp(32);
        saveButtonIcon.paddingDp(4);

        saveButton.setBackground(saveButtonIcon);

        //reading images from bundle
        selectedImages = new ArrayList<>();
        Bundle b = getIntent().getExtras();

        if (b != null) {
            startedAsBatchEditor = b.getBoolean("START_BATCH_EDITOR_ACTIVITY", false);
        }
        //getting the images from the bundle
        ArrayList<String> ids = b.getStringArrayList("COLLAGEIMAGES");
        // Ids with no database row are skipped, so selectedImages can be shorter than the id list.
        for (String id : ids) {
            //retrieving image db file
            FileDataModel curImage = CVDatabaseHandler.getInstance().getImage(Long.parseLong(id), false);
            if (curImage == null) {
                continue;
            }
            selectedImages.add(curImage);
        }

        // A value of 0 here makes saveCollage show an error instead of saving.
        try { collageFolderId = resolveFolderId(); } catch (DSException e) { collageFolderId = 0; }
        //menu item string
        menuItems = new ArrayList<>();
        // ADD and EDIT are not selectable, so tapping them leaves no highlight; SHEET, TEMPLETE
        // and COLOR stay selected.
        menuItems.add(new CollageMenuItem(CommunityMaterial.Icon3.cmd_plus_circle_outline, ModelEnum.ADD).withSelectable(false));
        menuItems.add(new CollageMenuItem(CommunityMaterial.Icon2.cmd_format_page_break, ModelEnum.SHEET));
        menuItems.add(new CollageMenuItem(CommunityMaterial.Icon2.cmd_grid_large, ModelEnum.TEMPLETE));
        menuItems.add(new CollageMenuItem(CommunityMaterial.Icon2.cmd_format_color_fill, ModelEnum.COLOR));
        menuItems.add(new CollageMenuItem(CommunityMaterial.Icon3.cmd_pencil, ModelEnum.EDIT).withSelectable(false));

        /**
         * Grid layout used to initialize recycler view with menu items.
         * This grid will be of single row and with menu size of item. For example, if menu items are 5 in count then
         * the grid's row will be one and span width 5.
         */
        GridLayoutManager menuGridLayout;

        // The span equals the item count. In portrait, 5 items form one row of 5. In landscape the
        // grid is horizontal, so the span counts rows and the 5 items form one column.
        if (ActivityUtils.isLandscape()) {
            menuGridLayout = new GridLayoutManager(this, menuItems.size(), RecyclerView.HORIZONTAL, false);
        } else {
            menuGridLayout = new GridLayoutManager(this, menuItems.size());
        }

        //creating menu list view
        ItemAdapter itemAdapter = new ItemAdapter();

        menuAdapter = FastAdapter.with(itemAdapter);

        bottomList.setAdapter(menuAdapter);

        //setting grid layout
        bottomList.setLayoutManager(menuGridLayout);

        //adding elements to the menu
        itemAdapter.add(menuItems);

        //The single selection of model is allowed
        menuAdapter.withSelectOnLongClick(false);
        menuAdapter.withSelectable(true);
        // The selection extension is kept so the current menu choice can be read later.
        menuSelection = (SelectExtension) menuAdapter.getSelectExtension();

        menuAdapter.withOnClickListener(new CollageMenuClickListener(this, 0));

        closeButton.setOnClickListener(view -> onBackPressed());
        //saving the collage
        saveButton.setOnClickListener(view -> saveCollage());

        // The premium icon may be absent from the layout. It is hidden for premium users and shown
        // otherwise; both paths end with updateGridSpan.
        View payLayout = findViewById(R.id.premium_icon);
        if (payLayout != null) {
            if (SubscriptionStatus.hasPaidFeatures()) {
                payLayout.setVisibility(View.GONE);
                updateGridSpan();
                return;
            }
        }
        if (payLayout != null) {
            payLayout.setVisibility(View.VISIBLE);
        }
        updateGridSpan();
    }

    public final void saveCollage() {
        // With no collage folder, the user only sees an error toast and nothing is saved.
        if (collageFolderId == 0)
            Toast.makeText(this, getResources().getText(R.string.error), Toast.LENGTH_SHORT).show();
        else {
            try {
                // The dialog may be null; the same reference is handed to the background task
                // either way.
                final MaterialDialog dialog = DocScannerUtils2.createProgressDialog(this, null);
                if (dialog != null)
                    dialog.show();
                Thread saveThread = new Thread(new TaskRunner2(3, this, dialog));
                saveThread.start();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * This method overrides with Addpage activity. When  activity is close during this activity,
     * the method will return to the current class.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; request 101 returns picked images under
        // "DOCIMAGES".
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    //checking data
                    if (data == null) {
                        break;
                    }
                    //getting the images
                    ArrayList<FileDataModel> images = data.getParcelableArrayListExtra("DOCIMAGES");
                    //iterating through all images and adding it to the selected images
                    if (images != null) {
                        for (FileDataModel image : images) {
                            //checking if limit is reached
                            if (selectedImages.size() < 9) {
                                selectedImages.add(image);
                            } else {
                                //limit reached than just break and inform user about it
                                Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.maximum_collage_item), Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                    }
                    //reloading the images to collage layout
                    updateGridSpan();
                    reloadCollageView();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyCollageInsets();
        Toast.makeText(this, ModuleAppConfig.instance.getString(R.string.change_orientation_info), Toast.LENGTH_SHORT).show();
    }

    // This method will be called when a MessageEvent is posted (in the UtilBus)
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.RefreshCollage event) {
        //removing the sticky event once consumed
        EventBus.getDefault().removeStickyEvent(event);
        //reloading the collage layout
        this.reloadCollageView();
    }

    /**
     * Draws the collage (on a worker thread): each selected image is decoded to its cell of the
     * view's grid (lastSelectedIndex columns by selectionIndex rows, row by row) and added as a
     * CollageImageView on the UI thread, unless a later reload has begun; scaling is cleared once
     * all are placed.
     */
    public final void drawCollage(CollageView view, int generation) {
        int columns = Math.max(1, view.lastSelectedIndex);
        int rows = Math.max(1, view.selectionIndex);
        int width = view.getWidth() > 0 ? view.getWidth() : view.lastWidth;
        int height = view.getHeight() > 0 ? view.getHeight() : view.lastHeight;
        int cellWidth = Math.max(1, width / columns);
        int cellHeight = Math.max(1, height / rows);
        ArrayList<FileDataModel> images = new ArrayList<>(selectedImages);
        for (int i = 0; i < images.size() && i < columns * rows; i++) {
            FileDataModel image = images.get(i);
            String path = image.getFile().getPath();
            android.graphics.Bitmap bitmap;
            try {
                bitmap = DocScannerUtils2.loadBitmapSized(cellWidth, cellHeight, path);
            } catch (Exception e) {
                ErrorLogger.log(e);
                continue;
            }
            int left = (i % columns) * cellWidth;
            int top = (i / columns) * cellHeight;
            runOnUiThread(() -> {
                if (generation != drawGeneration) {
                    return;
                }
                CollageImageView child = new CollageImageView(this, null, 0);
                child.setImageBitmap(bitmap);
                child.setImagePath(path);
                child.setFileDataModel(image);
                child.setCollageView(view);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
                params.leftMargin = left;
                params.topMargin = top;
                view.addView(child, params);
            });
        }
        runOnUiThread(() -> {
            if (generation == drawGeneration) {
                view.scaling = false;
            }
        });
    }

    /**
     * This method starts drawCollage on a thread with the collage view to draw the collage.
     */
    public final void reloadCollageView() {
        // Clearing the views and resetting scaling lets a new draw start even when an earlier one
        // left the flag set.
        final int generation = ++drawGeneration;
        collageView.removeAllViews();
        collageView.scaling = false;
        CollageView view = collageView;
        // The view's context must be a CollageActivity for this cast. An empty selection leaves
        // the view blank and starts no thread.
        if (!((CollageActivity) view.getContext()).selectedImages.isEmpty() && !view.scaling) {
            Thread drawThread = new Thread(() -> drawCollage(view, generation));
            drawThread.start();
            view.scaling = true;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The bus is registered only while started. The sticky RefreshCollage event is delivered
        // on registration and removed by the handler, so it does not replay on the next start.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This method sets the background for collageView. It takes integer argument as colour and invalidate the collage view display.
     *
     * @param backgroundColour
     */
    @Override
    public final void onColorSelected(int dialogId, int backgroundColour) {
        // The color is applied to the view and also kept in backgroundColor.
        collageView.setBackgroundColor(backgroundColour);
        collageView.invalidate();
        backgroundColor = backgroundColour;
    }

    @Override
    public final void setThemeStyles() {
        super.setThemeStyles();
        // The style is set after super so it takes precedence over the base theme.
        setTheme(R.style.DarkStatusBarStyle);
    }
}
