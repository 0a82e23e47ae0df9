/*
 * Shows the images whose database ids arrive in the "BATCH_MODE_FILE_LIST_IDS" extra as pages of
 * an OcrTextPagerAdapter, with a horizontal option bar under them. onCreate registers a back
 * handler, pads the views for the system bars, loads each image by id, fills the pager, and builds
 * the options. Clicks on an option go to a DialogCallback2 created with code 15. If no images are
 * found, the activity finishes at once.
 */
package com.cv.docscanner.cameraview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CameraOCRViewPagerEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;

import unnamed.OcrTextPagerAdapter;
import unnamed.BackPressHandler;
import unnamed.ScanUtils;
import unnamed.ActivityUtils;
import unnamed.DialogCallback2;
import unnamed.CameraPagerItem;

public class CameraViewOCRPagerActivity extends ApplyCustomTheme {
    public static final int defaultValue = 0;
    public OcrTextPagerAdapter pagerAdapter;
    public ViewPager cameraPager;
    public FastAdapter optionAdapter;
    public ItemAdapter optionItems;
    public CameraViewOCRPagerActivity activity;
    public ArrayList documents;

    //The toolbar option list
    public RecyclerView optionList;
    /**
     * Created once in onCreate and registered with this activity's back-press dispatcher, so back
     * presses go to it.
     */
    public BackPressHandler backCallback;

    public final ArrayList items = new ArrayList();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_view_o_c_r_pager);
        // Guarded so the handler is only created and registered while the field is still unset.
        if (backCallback == null) {
            backCallback = new BackPressHandler(this, 4);
            getOnBackPressedDispatcher().addCallback(this, backCallback);
        }

        ScanUtils.applyWindowInsetsPadding(findViewById(R.id.camera_views), true, true, true, false);
        ScanUtils.applyWindowInsetsPadding(findViewById(R.id.progress_bar), true, true, true, false);
        // The bottom bar gets a different inset flag set from the pager and progress bar above it.
        ScanUtils.applyWindowInsetsMargin(findViewById(R.id.bottom_linear_view), true, false, true, true);

        activity = this;

        // Starts empty, so the size check below finishes the activity when the extra is absent.
        documents = new ArrayList();
        cameraPager = findViewById(R.id.camera_views);
        TextView ocrText = findViewById(R.id.view_pager_ocr_text);
        optionList = findViewById(R.id.option_list);

        ProgressBar progressBar = findViewById(R.id.progress_bar);

        pagerAdapter = new OcrTextPagerAdapter();
        pagerAdapter.items = new ArrayList();
        // Set before the option list is built, and read back through cameraPager.getAdapter() to
        // pick which options are enabled.
        pagerAdapter.ocrErrorIdentified = true;
        pagerAdapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //Removing the previous event
        ActivityUtils.removeStickyEvent(UtilBusEvent.RefreshImagePreviewAdapter.class);

        // Each id is read with getImage(id, false) and added in the order of the array.
        long[] ids = getIntent().getLongArrayExtra("BATCH_MODE_FILE_LIST_IDS");
        if (ids != null) {
            documents = new ArrayList();
            for (long id : ids)
                documents.add(CVDatabaseHandler.getInstance().getImage(id, false));

        }

        // With three ids, curPos is 3, one past the last page index, so the pager is asked for the
        // final page.
        if (documents != null && documents.size() != 0) {
            int curPos = documents.size();
            pagerAdapter.items = documents;
            pagerAdapter.notifyDataSetChanged();
            cameraPager.setAdapter(pagerAdapter);
            cameraPager.setCurrentItem(curPos);

            pagerAdapter.notifyDataSetChanged();

            optionItems = new ItemAdapter();
            optionAdapter = FastAdapter.with(optionItems);

            // Order fixes each option's click position: BACK 0, RETAKE 1, then the copy and share
            // entries.
            ArrayList options = new ArrayList();
            options.add(new CameraPagerItem(CameraOCRViewPagerEnum.BACK));
            options.add(new CameraPagerItem(CameraOCRViewPagerEnum.RETAKE));

            // This is pagerAdapter, whose ocrErrorIdentified was set true above, so the else branch is
            // the one taken here.
            OcrTextPagerAdapter adapter = (OcrTextPagerAdapter) cameraPager.getAdapter();

            if (adapter == null || !adapter.ocrErrorIdentified) {
                // In this branch the copy and share options are added disabled, so they show but
                // cannot be used.
                CameraPagerItem item = new CameraPagerItem(CameraOCRViewPagerEnum.COPY);
                item.withEnabled(false);
                options.add(item);

                item = new CameraPagerItem(CameraOCRViewPagerEnum.SHARE);
                item.withEnabled(false);
                options.add(item);

                item = new CameraPagerItem(CameraOCRViewPagerEnum.SHAREALL);
                item.withEnabled(false);
                options.add(item);

                item = new CameraPagerItem(CameraOCRViewPagerEnum.SHAREALL);
                item.withEnabled(false);
                options.add(item);
            } else {
                options.add(new CameraPagerItem(CameraOCRViewPagerEnum.COPY));
                options.add(new CameraPagerItem(CameraOCRViewPagerEnum.SHARE));
                options.add(new CameraPagerItem(CameraOCRViewPagerEnum.SHAREALL));
            }

            optionItems.add(options);
            optionList.setAdapter(optionAdapter);
            // Uses the application-wide context with a horizontal, non-reversed layout, so options
            // line up left to right.
            optionList.setLayoutManager(new LinearLayoutManager(ModuleAppConfig.instance, LinearLayoutManager.HORIZONTAL, false));
            // One option at a time can be selected, and deselection is off, so a chosen option
            // stays selected.
            optionAdapter.withMultiSelect(false);
            optionAdapter.withSelectable(true);
            optionAdapter.withAllowDeselection(false);
            DialogCallback2 optionClick = new DialogCallback2(this, 15);
            // The listener passes the view, adapter, item and position unchanged to the shared
            // callback.
            optionAdapter.withOnClickListener((v, a, item, position) -> optionClick.onClick(v, a, item, position));
        } else {
            // Nothing was loaded, so there is no page to show.
            finish();
        }
    }

    @Override
    public final void setThemeStyles() {
        // The parent's styles are applied first; the CameraX style then overlays them.
        super.setThemeStyles();
        setTheme(R.style.CameraXActivityAdditionalStyle);
    }

}
