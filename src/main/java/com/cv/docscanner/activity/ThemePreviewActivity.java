/*
 * Shows a preview of the home document list, built from demo folders and documents, using either a
 * theme passed in the intent or the date and time formats. The preview copies the home layout
 * setting into its own THEME_PREVIEW_VIEW_LAYOUT_KEY, so changes made here do not touch the home
 * list. In date-time mode, a bottom sheet lists every date format. initialDateFormat and
 * currentDateFormat track the applied and the selected choice; apply stores the selection, and
 * onExitRequested asks before discarding a difference. restoreFormats must set both before
 * populateDateFormats runs, and both survive recreation through onSaveInstanceState.
 */
package com.cv.docscanner.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.enums.DisplayDateFormatEnum;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.api.client.util.IOUtils;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorLogger;
import unnamed.FolderListItem;
import unnamed.ScannerDirectories;
import unnamed.SectionHeaderItem;
import unnamed.ViewModeDialog;
import unnamed.DocScannerUtils2;
import unnamed.OrientationMetadata;
import unnamed.ThemeColors;
import unnamed.MultiHandler;
import unnamed.BannerFetchCallback;
import unnamed.BackPressHandler;
import unnamed.ActivityUtils;
import unnamed.ThemePreviewClickListener;
import unnamed.BucketItem2;
import unnamed.DateFormatItem;
import unnamed.ThemePreviewCallback;

/**
 * Shows a preview of the document list with demo items. When opened for the date/time
 * preview, a bottom sheet lists the available date formats.
 */
public class ThemePreviewActivity extends BaseActivity {

    public Toolbar toolbar;
    public ThemePreviewActivity activity;
    public FastItemAdapter adapter;
    public RecyclerView recyclerView;
    public View fabLayout;
    /**
     * Set only in date-time mode; it stays null in theme mode.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Holds the date-format rows; it is created only in date-time mode, which populateDateFormats
     * checks before using it.
     */
    public FastItemAdapter itemAdapter;
    /**
     * The format that was in effect when the screen opened or was last applied; comparing it with
     * currentDateFormat shows whether there is an unapplied change.
     */
    public DisplayDateFormatEnum initialDateFormat;
    /**
     * The format currently marked in the sheet; it changes on every tap and is stored only by
     * apply.
     */
    public DisplayDateFormatEnum currentDateFormat;
    public BannerFetchCallback layoutRenderer;
    public LinearLayout bottomSheetLayout;
    public MaterialButton applyButton;
    /**
     * Registered once in onCreate and bound to this activity's lifecycle.
     */
    public BackPressHandler backCallback;
    public boolean isDateTimePreview;
    public static final int DEFAULT_INDEX = 0;


    /**
     * Accepts the selected date format, refreshes the main list and closes the screen.
     *
     * @param view Click source view.
     */
    public void apply(View view) {
        // Making both formats equal first means a later exit request goes straight back without
        // the discard prompt.
        initialDateFormat = currentDateFormat;
        // A null selection writes nothing, so the stored format stays as it was.
        if (currentDateFormat != null)
            ModuleAppConfig.instance.getPreferenceHelper().putString("DATE_FORMAT_KEY", currentDateFormat.name());
        EventBus.getDefault().postSticky(new UtilBusEvent.RefreshMainList());
        finish();
    }



    public final void applyInsetPadding() {
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.content_layout), true, false, true, true);
        applySystemBarInsetPadding(findViewById(R.id.layout_customize), true, false, true, true);
    }

    /**
     * Asks to discard an unapplied date format change, otherwise goes back.
     */
    public final void onExitRequested() {
        // The enum values are compared by identity. Any difference means the user picked a format
        // without applying it.
        if (initialDateFormat != currentDateFormat) {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
            dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.save_changes));
            dialogBuilder.content(ModuleAppConfig.instance.getString(R.string.confirm_discard));
            dialogBuilder.cancelable(false);
            dialogBuilder.canceledOnTouchOutside(false);
            dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.discard));
            // Confirming the discard is handled by ThemePreviewCallback; Cancel gets a
            // MultiHandler with code 16.
            dialogBuilder.onPositive(new ThemePreviewCallback(this));
            dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
            dialogBuilder.onNegative(new MultiHandler(16));
            dialogBuilder.show();
        } else {
            // While backCallback is disabled, the dispatcher skips it and runs the next enabled
            // callback or the default back action. The finally block re-enables it even if that
            // throws.
            if (backCallback != null) backCallback.setEnabled(false);
            try {
                getOnBackPressedDispatcher().onBackPressed();
            } finally {
                if (backCallback != null) backCallback.setEnabled(true);
            }
        }
    }

    public final void populateDateFormats() {
        // In theme mode, or before the sheet's adapter exists, there is nothing to list.
        if (!isDateTimePreview || itemAdapter == null) {
            return;
        }
        ArrayList items = new ArrayList<>();
        // One row for each enum value; only the row equal to currentDateFormat is marked, so a
        // null selection marks none.
        for (DisplayDateFormatEnum format : DisplayDateFormatEnum.values()) {
            items.add(new DateFormatItem(format, format == currentDateFormat));
        }
        // Replacing the whole set redraws every row, which moves the mark after a tap.
        itemAdapter.set(items);
    }

    public final void loadDemoDocuments() {
        ArrayList items = new ArrayList<>();

        String[] folderNames = new String[]{ModuleAppConfig.instance.getString(R.string.document_name),
                              ModuleAppConfig.instance.getString(R.string.document_name_two)};

        ArrayList<BucketItem2> folders = new ArrayList<>();

        // Two demo folders are made; both first receive the current timestamp, which is
        // overwritten below.
        for (int i = 0; i < 2; i++) {
            BucketItem2 bucketItem = new BucketItem2("THEME_PREVIEW_VIEW_LAYOUT_KEY");
            bucketItem.checked = false;
            bucketItem.name = folderNames[i];
            bucketItem.dateAdded = DocScannerUtils2.currentTimestamp();
            folders.add(bucketItem);
        }

        SimpleDateFormat folderDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // The calendar is moved cumulatively: the first folder is dated 5 minutes ago, and the
        // second 1 day and 5 minutes ago.
        calendar.add(Calendar.MINUTE, -5);
        folders.get(0).dateAdded = folderDateFormat.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        folders.get(1).dateAdded = folderDateFormat.format(calendar.getTime());


        // Load files
        ArrayList<FolderListItem> fileItems = new ArrayList<>();
        try {
            List<String> pathList = new ArrayList<>();
            // Every call copies doc_demo.jpg from the assets to a new file in the cache directory,
            // under a freshly generated image name.
            File destFile = new File(ScannerDirectories.getCacheDirectory(ModuleAppConfig.instance), DocScannerUtils2.newImageName());
            try (InputStream is = activity.getResources().getAssets().open("doc_demo.jpg");
                 FileOutputStream os = new FileOutputStream(destFile)) {
                IOUtils.copy(is, os);
            }
            pathList.add(destFile.getAbsolutePath());

            String[] docFileNames = new String[]{ResourceHelper.getString(R.string.document_name),
                    ResourceHelper.getString(R.string.document_name_two)};

            for (int i = 0; i < 2; i++) {
                FolderListItem demoDocument = BannerFetchCallback.resolveLayoutConfig("THEME_PREVIEW_VIEW_LAYOUT_KEY");
                demoDocument.baseName = docFileNames[i];
                // folderPath receives a timestamp string here and is replaced by a fixed past date
                // below.
                demoDocument.folderPath = DocScannerUtils2.currentTimestamp();
                demoDocument.category = DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY;
                List imagePaths = demoDocument.tagList;
                // A demo document with no image list gets the single copied path, so both
                // documents show the same image.
                if (imagePaths == null || imagePaths.isEmpty()) {
                    demoDocument.tagList = (ArrayList) pathList;
                }
                fileItems.add(demoDocument);
            }

            DateFormat documentDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
            Calendar documentCalendar = Calendar.getInstance();
            // The shifts add up: the first document is dated one week back, and the second seven
            // weeks back.
            documentCalendar.add(Calendar.WEEK_OF_MONTH, -1);
            fileItems.get(0).folderPath = documentDateFormat.format(documentCalendar.getTime());
            documentCalendar.add(Calendar.WEEK_OF_MONTH, -6);
            fileItems.get(1).folderPath = documentDateFormat.format(documentCalendar.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Section headers are neither selectable nor enabled, so taps on them do nothing.
        AbstractItem foldersHeader = (AbstractItem) ((SectionHeaderItem) new SectionHeaderItem(null, "Folders", 2, false).withSelectable(false)).withEnabled(false);
        items.add(foldersHeader);
        items.addAll(folders);
        AbstractItem documentsHeader = (AbstractItem) ((SectionHeaderItem) new SectionHeaderItem(null, "Documents", 2, false).withSelectable(false)).withEnabled(false);
        items.add(documentsHeader);
        items.addAll(fileItems);

        // The final order is the Folders header, the two folders, the Documents header, then the
        // documents.
        adapter.set(items);
    }

    public final void restoreFormats(Bundle bundle) {
        // Date formats are tracked only in date-time mode; in theme mode both fields stay null.
        if (!isDateTimePreview) {
            return;
        }
        if (bundle == null) {
            // On a fresh start, the applied and the selected format are both the stored
            // preference.
            initialDateFormat = DisplayDateFormatEnum.fromStoredValue(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DATE_FORMAT_KEY", ""));
            currentDateFormat = initialDateFormat;
            return;
        }
        // After recreation, the saved values are used. A missing selection falls back to the
        // stored preference, and a missing initial value falls back to the selection.
        initialDateFormat = DisplayDateFormatEnum.fromStoredValue(bundle.getString("state_initial_date_format"));
        currentDateFormat = DisplayDateFormatEnum.fromStoredValue(bundle.getString("state_selected_date_format"));
        if (currentDateFormat == null) {
            currentDateFormat = DisplayDateFormatEnum.fromStoredValue(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DATE_FORMAT_KEY", ""));
        }
        if (initialDateFormat == null) {
            initialDateFormat = currentDateFormat;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Insets, the list layout and the format rows are rebuilt for the new configuration.
        applyInsetPadding();
        layoutRenderer.updateLayoutManager();
        populateDateFormats();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the views are inflated
        // with it.
        setThemeStyles();
        super.onCreate(savedInstanceState);
        ThemeColors.loadThemeColors(this);
        setContentView(R.layout.activity_theme_preview);
        // The null check keeps a second handler from being added when this method runs again on
        // the same instance.
        if (backCallback == null) {
            backCallback = new BackPressHandler(this, 25);
            getOnBackPressedDispatcher().addCallback(this, backCallback);
        }
        applyInsetPadding();
        activity = this;
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);
        fabLayout = findViewById(R.id.fab_btn_layout);
        bottomSheetLayout = findViewById(R.id.layout_customize);
        adapter = new FastItemAdapter();
        isDateTimePreview = getIntent().getBooleanExtra("for_date_time_preview", false);
        String title;
        String viewModeName;

        if (isDateTimePreview) {
            title = ModuleAppConfig.instance.getString(R.string.date_time_preview);
            viewModeName = ModuleAppConfig.instance.getString(R.string.date_and_time_preview);
        } else {
            title = ModuleAppConfig.instance.getString(R.string.theme_preview);
            viewModeName = ModuleAppConfig.instance.getString(R.string.theme_preview);
        }

        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ThemePreviewClickListener(ThemePreviewActivity.this, 0));
        // Copies the home list's layout into the preview key, so the preview starts out looking
        // like the home list.
        ViewLayout viewLayout = BannerFetchCallback.readLayoutPreference("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
        ModuleAppConfig.instance.getPreferenceHelper().putString("THEME_PREVIEW_VIEW_LAYOUT_KEY", viewLayout.toString());
        // Must run before populateDateFormats below, which marks the row for currentDateFormat.
        restoreFormats(savedInstanceState);
        recyclerView.setAdapter(adapter);
        if (!isDateTimePreview) {
            // In theme mode the date-format sheet is hidden and its fields stay null.
            bottomSheetLayout.setVisibility(View.GONE);
        } else {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
            RecyclerView dateFormatRecycler = bottomSheetLayout.findViewById(R.id.date_format_preview_recyclerview);
            applyButton = bottomSheetLayout.findViewById(R.id.apply_btn);
            itemAdapter = new FastItemAdapter();
            dateFormatRecycler.setLayoutManager(new LinearLayoutManager(activity));
            dateFormatRecycler.setAdapter(itemAdapter);
            // The sheet cannot be swiped away, so the formats and the apply button stay reachable.
            bottomSheetBehavior.setHideable(false);
            itemAdapter.withOnClickListener((v, adapter, item, position) -> {
                // A tap moves the radio mark; the choice is kept only when the user applies it.
                currentDateFormat = ((DateFormatItem) item).format;
                populateDateFormats();
                return true;
            });
            // The apply button goes through ThemePreviewClickListener with mode 1; the toolbar
            // uses mode 0.
            applyButton.setOnClickListener(new ThemePreviewClickListener(ThemePreviewActivity.this, 1));
            populateDateFormats();
            // The date-format sheet opens fully a second after the screen shows.
            new Handler(getMainLooper()).postDelayed(() -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED), 1000L);
        }

        // Created after the adapter and the RecyclerView are set up, because it arranges the
        // preview list's layout manager.
        layoutRenderer = new BannerFetchCallback(adapter, recyclerView, this, "THEME_PREVIEW_VIEW_LAYOUT_KEY", false);
        layoutRenderer.updateLayoutManager();
        loadDemoDocuments();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Clearing the menu first keeps items from being duplicated when the menu is created
        // again.
        menu.clear();
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), this, R.menu.view_mode, menu, false);
        MenuItem viewModeItem = menu.findItem(R.id.view_mode_new);
        if (viewModeItem != null) {
            viewModeItem.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.view_mode_new) {
            // Theme mode only shows a toast; date-time mode opens the view-mode dialog for the
            // preview key. The item counts as handled in both cases.
            if (!isDateTimePreview) {
                Toast.makeText(activity, "Can't perform any operation", Toast.LENGTH_SHORT).show();
            } else {
                new ViewModeDialog(activity, new ThemePreviewCallback(ThemePreviewActivity.this)).show("THEME_PREVIEW_VIEW_LAYOUT_KEY");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Applies the theme passed in the intent extras, falling back to the current theme.
     */
    @Override
    public final void setThemeStyles() {
        try {
            Bundle extras = getIntent().getExtras();
            // Without extras, the theme is left unchanged. A missing themeKey falls back to the
            // current color scheme's style.
            if (extras != null) {
                int themeResId = extras.getInt("themeKey", ApplyCustomTheme.getCurrentThemeColorScheme().styleResId);
                setTheme(themeResId);
            }
        } catch (Throwable throwable) {
            // Any failure is logged and the activity carries on with the theme it already had.
            ErrorLogger.log(throwable);
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate has read the same bundle. The formats are recomputed and the demo
        // list is rebuilt, which copies the demo image again.
        restoreFormats(savedInstanceState);
        populateDateFormats();
        loadDemoDocuments();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Each value is written only when set, so restoreFormats sees a missing key as null and
        // uses its fallbacks.
        if (initialDateFormat != null) outState.putString("state_initial_date_format", initialDateFormat.name());
        if (currentDateFormat != null) outState.putString("state_selected_date_format", currentDateFormat.name());
        super.onSaveInstanceState(outState);
    }
}
