/*
 * Shows a grid of stored images from the database and lets the user pick several of them to return
 * to the caller. onCreate builds the toolbar, adapter and grid, and keeps only the images whose
 * file exists in the scanned-images directory. It then turns on multi-select, and each selection
 * change goes to a MultiCallbackAdapter with code 4. The Done button sends the chosen models back
 * with RESULT_OK under "DOCIMAGES". onConfigurationChanged rebuilds the grid with a new span count
 * and reapplies the insets.
 */
package com.cv.docscanner.collage;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActivityUtils;
import unnamed.MultiCallbackAdapter;
import unnamed.FileDataModel;
import unnamed.BannerFetchCallback;
import unnamed.PlacementOptions;
import unnamed.ScannerDirectories;
import unnamed.DocImageItem;

public class DocImages extends BaseActivity {

    public static final int defaultValue = 0;
    public RecyclerView imageList;
    //the adapter for holding the images and selection information
    public FastItemAdapter imageAdapter;
    //a toolbar for selection
    public Toolbar toolbar;

    //a text to show the selected count
    public TextView headingView;
    public TextView doneButton;
    public SelectExtension imageSelection;
    /**
     * Computed in onCreate as 9 minus the "Current_image_size" extra; with 4 images already in the
     * collage, 5 slots remain.
     */
    public int remainingSlots = 0;


    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The span count is worked out again because the screen width changes with orientation; a
        // new manager is needed to pick up the new span.
        GridLayoutManager docImageGridLayout = new GridLayoutManager(this, BannerFetchCallback.computeSpanCount(this));
        imageList.setLayoutManager(docImageGridLayout);
        imageList.setItemAnimator(new DefaultItemAnimator());
        // The same inset flags as in onCreate, so the padding matches after rotation.
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.doc_images_recycler), true, false, true, true);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doc_images);

        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.doc_images_recycler), true, false, true, true);

        //getting views
        imageList = (RecyclerView) findViewById(R.id.doc_images_recycler);
        toolbar = (Toolbar) findViewById(R.id.doc_image_toolbar);
        headingView = (TextView) findViewById(R.id.toolbar_main_heading);
        doneButton = (TextView) findViewById(R.id.select_done);

        setSupportActionBar(toolbar);

        // setSupportActionBar above makes the action bar available for the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //getting image size selected already
        remainingSlots = 9 - getIntent().getIntExtra("Current_image_size", 0);

        //initializing image adapter
        final FastItemAdapter itemAdapter = new FastItemAdapter();
        imageAdapter = itemAdapter;

        imageList.setAdapter(imageAdapter);
        //creating image layout
        GridLayoutManager docImageGridLayout = new GridLayoutManager(this, BannerFetchCallback.computeSpanCount(this));
        imageList.setLayoutManager(docImageGridLayout);
        imageList.setItemAnimator(new DefaultItemAnimator());

        final ArrayList<DocImageItem> images = new ArrayList<>();

        try {
            PlacementOptions imageOption = new PlacementOptions(-1L, false);
            ArrayList<FileDataModel> imageObjects = CVDatabaseHandler.getInstance().getImages(imageOption);

            String extBaseDir = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
            //pdf dir
            File pdfDir = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
            //cbz dir
            File cbzDir = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
            //iterating image list, keeping only images whose file exists
            for (int i = 0; i < imageObjects.size(); i++) {
                // The file is located from the image's folder id and id. Database entries with no
                // file on disk are never listed.
                File imgFile = ActivityUtils.findScannedImageFile(pdfDir, imageObjects.get(i).folderId, imageObjects.get(i).id);
                if (imgFile.exists()) {
                    DocImageItem curImageItem = new DocImageItem();
                    // The image model is stored in this field and read back by the Done button.
                    curImageItem.selectionListener = imageObjects.get(i);
                    images.add(curImageItem);
                }
            }
        } catch (Exception e) {
            // A failure part way through keeps the items already gathered; the adapter below is
            // still filled with them.
            e.printStackTrace();
        }

        //adding images
        itemAdapter.set(images);

        //setting text to the text view
        headingView.setText(" 0 " + ModuleAppConfig.instance.getString(R.string.selected_count));

        // Done returns the selected images to the collage under "DOCIMAGES".
        doneButton.setOnClickListener(v -> {
            ArrayList<FileDataModel> picked = new ArrayList<>();
            // imageSelection is assigned further down in onCreate, before any tap can reach this
            // listener.
            for (Object item : imageSelection.getSelectedItems()) {
                picked.add(((DocImageItem) item).selectionListener);
            }
            // CollageActivity reads this list under request code 101 and adds items only while it
            // holds fewer than 9 images.
            setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("DOCIMAGES", picked));
            finish();
        });

        //back listener
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Items must be selectable before the select extension is fetched and set up below.
        imageAdapter.withSelectable(true);

        SelectExtension selection = imageAdapter.getSelectExtension();
        imageSelection = selection;
        // Several images can be picked, and a plain tap (not a long press) selects.
        selection.withMultiSelect(true);
        selection.withSelectOnLongClick(false);

        // A tap only toggles the selection.
        imageAdapter.withOnClickListener((v, adapter, item, position) -> false);
        MultiCallbackAdapter selectionHandler = new MultiCallbackAdapter(this, 4);
        // Each change is passed on with the item and its new selected state.
        selection.withSelectionListener((item, selected) -> selectionHandler.onSelectionChanged((com.mikepenz.fastadapter.IItem) item, selected));
    }
}
