/*
 * Runs a full-screen camera screen for capturing documents. onCreate wires the views, a swipeable
 * filter strip that FastAdapter backs and that shares its selection through SelectedFilter, and a
 * CameraSession built from CameraConfigState. Four settings tabs cycle camera facing, a
 * self-timer, flash mode and grid lines, and the shutter either shoots at once or only after a
 * countdown. Captured photos and gallery picks both end in openEditor, which releases the camera,
 * stores the path in EditorState and starts the editor. The lifecycle callbacks work in pairs:
 * onStart and onStop run the session, and onResume and onPause handle the preview, the countdown,
 * the shared filter state and the thread priority.
 */
package com.cv.docscanner.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.util.DeviceUtils;
import com.cv.docscanner.docscannereditor.ext.IconHelper;
import com.cv.docscanner.docscannereditor.ext.internal.cab.config.CameraFacing;
import com.cv.docscanner.docscannereditor.ext.internal.cab.config.FlashMode;
import com.cv.docscanner.docscannereditor.ext.internal.cab.manager.CameraSession;
import com.cv.docscanner.docscannereditor.ext.internal.cab.manager.FocusController;
import com.cv.docscanner.docscannereditor.ext.internal.cab.manager.ViewCam;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.CameraPreview;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.customview.SPEShowHideRelativeLayout;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.customview.btn.GalrIntentBbtn;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.customview.btn.ShutterButton;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.filter.FilterStateController;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.filter.FilterStateHolder;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.registry.ComponentRegistry;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.states.CameraConfigState;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.states.EditorState;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.states.SelectedFilter;
import com.cv.docscanner.docscannereditor.util.GridLines;
import com.cv.docscanner.exceptions.ErrorReporter;
import com.cv.docscanner.navigation.IntentHelper;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.iconics.IconicsDrawable;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>The main activity class for camera.</h1> <p>Sets the UI for the camera</p>
 */
public class PESCamActivity extends BaseCameraActivity implements
        GestureDetector.OnGestureListener,
        ViewCam.CameraStateListener,
        FocusController.CameraEventListener {

    private static int resultSavingKey = FilterStateController.codeFor("OnResultSaving");
    private CameraSession cameraSession;
    private GestureDetector gestureDetector;
    private ViewCam cameraView;
    private CameraPreview preview;
    private SPEHRecycler filterList;
    private SPEShowHideRelativeLayout expandableView;
    /**
     * True means the next tap on show_filter_button shows the filter list. The click handler flips
     * this flag and swaps the chevron icon on each tap.
     */
    private boolean filterListExpanded = true;

    private TextView counterText;
    private com.mikepenz.fastadapter.adapters.ItemAdapter<IItem> itemAdapter;
    private com.mikepenz.fastadapter.FastAdapter<IItem> filterAdapter;
    private TextView filterNameText;
    private TabLayout settingsTabs;
    private GridLines gridLines;
    /**
     * Tab positions 0 to 3 follow the order in which initSettingTabs adds the camera-switch,
     * timer, flash and grid tabs. Reordering those calls changes which action each tab triggers.
     */
    TabLayout.OnTabSelectedListener tabSelectionListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case 0:
                    switchCamera();
                    break;
                case 1:
                    toggleTimelapseTab(tab);
                    break;
                case 2:
                    toggleFlashTab(tab);
                    break;
                case 3:
                    toggleGridTab(tab);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // TabLayout does not report a tap on the already selected tab as a selection. Routing
            // reselection here lets the same tab cycle its setting on every tap.
            onTabSelected(tab);
        }
    };
    /**
     * When true, the next grid-tab tap shows gridLines and sets this flag to false. When false,
     * the next tap hides the lines again.
     */
    boolean gridVisible = true;
    /**
     * Next self-timer step: 1 picks 3 s, 2 picks 6 s, and 0 turns the timer off.
     */
    public int timelapseMode = 1;
    /**
     * Countdown length used by startTimelapse. It only matters while timelapseRunning is true.
     */
    private long timelapseDelayMs = 3000;
    /**
     * True while a self-timer setting is active, which makes the shutter start a countdown instead
     * of shooting at once. It does not mean a countdown is in progress.
     */
    boolean timelapseRunning = false;
    /**
     * Non-null from startTimelapse until onFinish. onPause only cancels it, so onResume treats a
     * non-null value as an interrupted countdown and restarts it.
     */
    private CountDownTimer timelapseTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pes_camera_activity);
        // Without the external storage permission the activity closes before any view, adapter or
        // camera is set up.
        if (!DeviceUtils.hasPermission(getApplicationContext(), DeviceUtils.getExternalPermission())) {

            Toast.makeText(this, R.string.external_permission, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        initViews();

        gestureDetector = new GestureDetector(this, this);

        itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter<>();
        filterAdapter = com.mikepenz.fastadapter.FastAdapter.with(itemAdapter);

        ArrayList<IItem> list = getFilterState().getItems();

        filterList.setAdapter(filterAdapter);
        itemAdapter.set(list);
        filterAdapter.withSelectable(true);

        // The strip shows the filter state's items. The entry currently held by SelectedFilter is
        // preselected and scrolled into view, so the strip matches the filter already in effect.
        int selectedIndex = filterList.indexOfItem(getComponentRegistry().require(SelectedFilter.class).getSelected(), itemAdapter.getAdapterItems());

        filterAdapter.select(selectedIndex);
        filterList.scrollToItemPosition(selectedIndex);

        // Tapping a filter updates the shared SelectedFilter and scrolls the strip. Returning true
        // marks the click as consumed.
        filterAdapter.withOnClickListener(new OnClickListener<IItem>() {
            @Override
            public boolean onClick(View v, com.mikepenz.fastadapter.IAdapter<IItem> adapter, IItem item, int position) {
                getComponentRegistry().require(SelectedFilter.class).select(item);
                filterList.scrollToNextItem(item, itemAdapter);
                return true;
            }
        });

        preview = new CameraPreview(this);

        cameraView.setPreview(preview);

        String sourceCameraSettings = getIntent().getStringExtra("SOURCE_CAMERA_SETTINGS");

        // Only this exact selfie extra opens the MAIN_SIDE camera. A missing or different extra
        // falls back to REAR_SIDE.
        if (sourceCameraSettings != null && sourceCameraSettings.equals("SOURCE_CAMERA_SETTINGS_FOR_SELFIE")) {
            cameraView.setCameraFacing(CameraFacing.MAIN_SIDE);
        } else {
            cameraView.setCameraFacing(CameraFacing.REAR_SIDE);

        }

        // Starting in SELF_ACTING matches the flash_auto icon the flash tab is created with, so
        // the first tap in toggleFlashTab moves to OFF.
        setFlashMode(FlashMode.SELF_ACTING);

        // A failure here is only reported. cameraSession then stays null, which is why onStart and
        // onStop check it before use.
        try {

            CameraConfigState config = getComponentRegistry().getOrCreate(CameraConfigState.class);
            cameraSession = config.createSession();

            FocusController.getInstance().setCameraSession(cameraSession);

        } catch (Exception e) {

            ErrorReporter.report(e);
        }
    }

    private void initViews() {

        ShutterButton shutterButton = (ShutterButton) findViewById(R.id.shutterButton);
        GalrIntentBbtn galleryButton = (GalrIntentBbtn) findViewById(R.id.galleryButton);
        cameraView = (ViewCam) findViewById(R.id.cameraView);
        filterList = (SPEHRecycler) findViewById(R.id.filterList);

        expandableView = (SPEShowHideRelativeLayout) findViewById(R.id.expandableView);
        counterText = (TextView) findViewById(R.id.counter_start);
        filterNameText = (TextView) findViewById(R.id.filter_name);
        gridLines = (GridLines) findViewById(R.id.grid_lines);

        initSettingTabs();

        LinearLayout filterExpand = (LinearLayout) findViewById(R.id.show_filter_button);
        ImageView styleImage = (ImageView) findViewById(R.id.style_image);
        styleImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_color_filters));
        final ImageView filterButton = (ImageView) findViewById(R.id.filter_button);
        filterButton.setImageDrawable(IconHelper.getIcon(CommunityMaterial.Icon.cmd_chevron_up));

        filterExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (filterListExpanded) {
                    filterListExpanded = false;
                    setFilterListVisible(true);
                    filterButton.setImageDrawable(IconHelper.getIcon(CommunityMaterial.Icon.cmd_chevron_down));

                } else {
                    filterListExpanded = true;
                    setFilterListVisible(false);
                    filterButton.setImageDrawable(IconHelper.getIcon(CommunityMaterial.Icon.cmd_chevron_up));
                }
            }
        });
        // With a timer step active, the shutter starts a countdown that ends in takePicture;
        // otherwise it shoots straight away.
        shutterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(timelapseRunning){
                    startTimelapse();
                }else {
                    takePicture();
                }
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Touches that reach the activity go to the gesture detector, whose onFling callback
        // switches filters by swiping.
        return gestureDetector.onTouchEvent(event);
    }

    public void initSettingTabs() {
        settingsTabs = (TabLayout) findViewById(R.id.button_tab_for_chang_setting);
        addSettingTab(settingsTabs, IconHelper.getSizedIcon(CommunityMaterial.Icon.cmd_camera_switch, 24));
        addSettingTab(settingsTabs, IconHelper.getSizedIcon(CommunityMaterial.Icon.cmd_timelapse, 24));
        addSettingTab(settingsTabs, IconHelper.getSizedIcon(CommunityMaterial.Icon.cmd_flash_auto, 24));
        addSettingTab(settingsTabs, IconHelper.getSizedIcon(CommunityMaterial.Icon.cmd_grid_off, 24));
        settingsTabs.addOnTabSelectedListener(tabSelectionListener);
    }

    /**
     * Each tab uses the pes_icon_layout_for_camera layout. The toggle methods later find the same
     * camera_icon_more and num_text views through tab.getCustomView() to swap the icon and label.
     */
    public void addSettingTab(TabLayout layout, IconicsDrawable ic) {
        TabLayout.Tab tab = layout.newTab();
        tab.setCustomView(R.layout.pes_icon_layout_for_camera);
        ImageView icon = (ImageView) tab.getCustomView().findViewById(R.id.camera_icon_more);
        icon.setImageDrawable(ic);
        layout.addTab(tab);
    }

    // Cycles the flash mode: auto -> off -> on -> auto
    public void toggleFlashTab(TabLayout.Tab tab) {

        ImageView flashImage = (ImageView) tab.getCustomView().findViewById(R.id.camera_icon_more);

        switch (cameraView.getFlashMode()) {
            case ON:

                setFlashMode(FlashMode.SELF_ACTING);
                flashImage.setImageDrawable(IconHelper.getTabIcon(CommunityMaterial.Icon.cmd_flash_auto));
                flashImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

                break;
            case SELF_ACTING:
                setFlashMode(FlashMode.OFF);
                flashImage.setImageDrawable(IconHelper.getTabIcon(CommunityMaterial.Icon.cmd_flash_off));
                flashImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
                break;
            // Any mode other than ON and SELF_ACTING, including OFF, falls to this branch and
            // becomes ON.
            default:
                setFlashMode(FlashMode.ON);
                flashImage.setImageDrawable(IconHelper.getTabIcon(CommunityMaterial.Icon.cmd_flash));
                flashImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

        }
    }

    public void toggleGridTab(TabLayout.Tab tab) {
        ImageView gridImage = (ImageView) tab.getCustomView().findViewById(R.id.camera_icon_more);

        // The tab icon shows the action the next tap will take: cmd_grid while the lines are
        // visible, cmd_grid_off while they are hidden.
        if (gridVisible) {

            gridVisible = false;
            gridImage.setImageDrawable(IconHelper.getTabIcon(CommunityMaterial.Icon.cmd_grid));
            gridImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
            gridLines.setVisibility(View.VISIBLE);
        } else {
            gridVisible = true;
            gridImage.setImageDrawable(IconHelper.getTabIcon(CommunityMaterial.Icon.cmd_grid_off));
            gridImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
            gridLines.setVisibility(View.GONE);
        }
    }

    // Cycles the self-timer: 3 s -> 6 s -> off
    public void toggleTimelapseTab(TabLayout.Tab tab) {
        ImageView timelapseImage = (ImageView) tab.getCustomView().findViewById(R.id.camera_icon_more);
        TextView timelapseText = (TextView) tab.getCustomView().findViewById(R.id.num_text);

        // From mode 1 a tap arms a 3 s timer and moves to mode 2. The next tap arms 6 s and moves
        // to mode 0, and the tap after that disarms the timer.
        if (timelapseMode == 1) {

            timelapseImage.setImageDrawable(IconHelper.getTabIcon(CommunityMaterial.Icon.cmd_timelapse));
            timelapseImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
            timelapseText.setText("3s");

            counterText.setVisibility(View.VISIBLE);
            counterText.setText("3");
            // The extra 100 ms keeps the first tick's millisUntilFinished / 1000 at 3 even when
            // the tick arrives a few milliseconds late. The counter then reads 3, 2, 1 before the
            // shot.
            timelapseDelayMs = 3100;
            timelapseMode = 2;
            timelapseRunning = true;

        } else if (timelapseMode == 2) {
            timelapseImage.setImageDrawable(IconHelper.getTabIcon(CommunityMaterial.Icon.cmd_timelapse));
            timelapseImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
            timelapseText.setText("6s");
            counterText.setVisibility(View.VISIBLE);
            counterText.setText("6");
            timelapseDelayMs = 6100;
            timelapseMode = 0;
            timelapseRunning = true;
        } else {
            // Back to mode 1. Clearing timelapseRunning makes the shutter shoot immediately, and
            // the counter text is hidden.
            timelapseMode = 1;
            timelapseImage.setImageDrawable(IconHelper.getTabIcon(CommunityMaterial.Icon.cmd_timelapse));
            timelapseImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
            timelapseText.setText("");
            counterText.setVisibility(View.GONE);
            timelapseRunning = false;
        }
    }

    public void startTimelapse() {
        // Cancelling first means a shutter tap during a countdown restarts it from the full delay
        // instead of running two timers at once.
        if (timelapseTimer != null) {
            timelapseTimer.cancel();
        }
        // Ticks every 1000 ms. For a 3100 ms delay, ticks arrive at about 3100, 2100 and 1100 ms
        // left and show 3, 2, 1. The remaining 100 ms passes without a tick before onFinish fires.
        timelapseTimer = new CountDownTimer(timelapseDelayMs, 1000) {
            public void onTick(long millisUntilFinished) {
                counterText.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // Clearing the field before shooting stops onResume from restarting a countdown
                // that has already fired.
                timelapseTimer = null;
                counterText.setText("");
                takePicture();
            }
        }.start();
    }

    private FlashMode setFlashMode(FlashMode flashMode) {

        return cameraView.setFlashMode(flashMode);
    }

    /**
     * Opens a capture session on the view with the current CameraConfigState config and this
     * activity as the listener. onPhotoCaptured below sends a captured path to the editor.
     */
    public void takePicture() {
        CameraConfigState config = getComponentRegistry().getOrCreate(CameraConfigState.class);

        cameraView.openSession(config.getConfig(), this);
    }

    public void switchCamera() {
        // Any facing other than MAIN_SIDE switches to MAIN_SIDE, so the tab alternates between the
        // two sides.
        switch (cameraView.getCameraFacing()) {
            case MAIN_SIDE:
                cameraView.setCameraFacing(CameraFacing.REAR_SIDE);
                break;
            default:
                cameraView.setCameraFacing(CameraFacing.MAIN_SIDE);
                break;
        }
    }

    public void openGallery() {

        IntentHelper.startGallery(this);
    }

    @Override
    protected void onStart() {
        // The session is started before super.onStart and stopped before super.onStop, so it only
        // runs between these two callbacks.
        if (cameraSession != null) {
            cameraSession.start();
        }
        super.onStart();
    }


    @Override
    protected void onStop() {
        if (cameraSession != null) {
            cameraSession.stop();
        }
        try {
            // Focus handling is paused through the shared FocusController singleton. Any exception
            // is reported and does not keep onStop from finishing.
            FocusController.getInstance().setPaused(true);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        super.onStop();
    }

    public void setFilterListVisible(boolean state) {

        if (state) {

            expandableView.show();
        } else {

            expandableView.hide();
        }
    }

    /**
     * Holds the thread priority seen in onResume, so onPause can restore it after the preview has
     * run at MAX_PRIORITY.
     */
    private int originalPriority = Thread.NORM_PRIORITY;



    @Override
    public void onPhotoCaptured(String photoPath)
    {
        // Captured photos pass deleteSrc as true, while gallery picks in onActivityResult pass
        // false.
        openEditor(photoPath, true);
    }

    @Override
    public void onCameraError(Exception ex)
    {
    }

    @Override
    protected void onResume() {
        super.onResume();

        originalPriority = Thread.currentThread().getPriority();
        // Lifecycle callbacks run on the main thread, so the UI thread runs at MAX_PRIORITY while
        // the activity is resumed.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

        if (cameraView != null) {
            // The listener is attached here and detached in onPause, so the view reports state
            // changes only while the activity is in the foreground.
            cameraView.setOnStateChangeListener(this);
            cameraView.start();
        }
        // A countdown cancelled by onPause starts again with the camera.
        if (timelapseTimer != null) {
            startTimelapse();
        }

        FilterStateHolder instance = FilterStateHolder.getInstance();
        // The current filter is published to the shared FilterStateHolder while the activity is
        // resumed; onPause clears it.
        instance.setCurrentFilter(getFilterState().getCurrentFilter());
    }

    @Override
    protected void onPause() {

        if (timelapseTimer != null) {
            // The timer is only cancelled, not nulled, so onResume can tell that a countdown was
            // interrupted.
            timelapseTimer.cancel();
        }
        if (cameraView != null) {
            cameraView.stop();
            cameraView.setOnStateChangeListener(null);
        }
        FilterStateHolder.getInstance().clear();

        Thread.currentThread().setPriority(originalPriority);
        super.onPause();
    }

    @Override
    public void onCameraStateChanged(FocusController.CameraState cameraState)
    {
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }
    @Override
    @TargetApi(19)
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The fullscreen flags are applied again each time the window regains focus, because
            // the system can clear them, for example after a dialog or a status bar pull-down.
            cameraView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {

        // Apart from onFling, the gesture callbacks do nothing and return false.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    // First selected filter position, or 0 when nothing is selected
    public int getSelectedPosition() {

        // FastAdapter keeps selections as a set of positions. The first one is turned back into an
        // int through its string form.
        return filterAdapter.getSelections().size() > 0 ? Integer.parseInt(filterAdapter.getSelections().toArray()[0].toString()) : 0;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

        // A leftward swipe of more than 50 px moves to the next filter. With five items and
        // position 2 selected it selects 3, while at position 4 the result 5 fails the size check
        // and nothing changes.
        if (event1.getX() - event2.getX() > 50) {

            int selectedPosition = getSelectedPosition() + 1;

            if (selectedPosition < getFilterState().getItems().size()) {

                IItem selectedItem = getFilterState().getItems().get(selectedPosition);

                getComponentRegistry().require(SelectedFilter.class).select(selectedItem);
                // Deselecting first clears the old highlight, so only the new position stays
                // selected and getSelectedPosition reads it on the next fling.
                filterAdapter.deselect();
                filterAdapter.select(selectedPosition);
                filterList.scrollToItemPosition(selectedPosition);
                showFilterName(selectedItem);
            }
        } else if (event2.getX() - event1.getX() > 50) {

            // A rightward swipe goes back one filter. At position 0 the result -1 fails the check
            // and nothing changes.
            int selectedPosition = getSelectedPosition() - 1;

            if (selectedPosition >= 0) {

                IItem selectedItem = getFilterState().getItems().get(selectedPosition);
                getComponentRegistry().require(SelectedFilter.class).select(selectedItem);

                filterAdapter.deselect();
                filterAdapter.select(selectedPosition);
                filterList.scrollToItemPosition(selectedPosition);
                showFilterName(selectedItem);
            }
        }

        // The fling is always reported as handled, even when it is under 50 px or at either end of
        // the list.
        return true;
    }

    public void showFilterName(IItem item) {

        filterNameText.setVisibility(View.VISIBLE);
        // Fades the name from opaque to transparent over 1200 ms. setFillAfter keeps it
        // transparent afterwards while the view stays VISIBLE, and each fling restarts the fade
        // with the new name.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1200);
        anim.setFillAfter(true);
        filterNameText.setText(item.name);
        filterNameText.startAnimation(anim);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled. The activity finishes, and the first
        // picked path goes to the editor with deleteSrc false.
        if (resultCode == RESULT_OK && requestCode == 100) {
            switch (requestCode) {
                case 100:

                    if (Matisse.obtainResult(data) != null) {
                        finish();
                        List<String> images = Matisse.obtainPathResult(data);

                        openEditor(images.get(0), false);
                    } else {
                        Toast.makeText(PESCamActivity.this, com.cv.docscanner.CvUtility.ResourceStrings.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    public void openEditor(String path, boolean deleteSrc){
        ComponentRegistry registry = getComponentRegistry();

        // releaseCamera runs before the editor is started, so the camera is let go while this
        // activity is still in front.
        releaseCamera();

        EditorState state = registry.getOrCreate(EditorState.class);
        state.open(path, deleteSrc);
        // The editor intent receives the registry's last result, which is read only after
        // EditorState.open has been called with the path.
        IntentHelper.startEditor(this, getComponentRegistry().getLastResult());
    }

}
