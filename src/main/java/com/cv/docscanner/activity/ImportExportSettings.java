/*
 * Hosts the import and export preference screen: backup, restore, import from another app and PDF
 * export. onCreate sets up the toolbar and creates the static folderSaveHelper, then reads the
 * PREFERENCE_KEY extra and inserts the fragment. The fragment's click listeners pass the hosting
 * activity to ImportExportDialogs. The import entry opens folderSaveHelper's file picker, whose
 * results come back through onActivityResult. Once its list view exists, the fragment scrolls to
 * preferenceKey.
 */
package com.cv.docscanner.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;

import unnamed.BackPressHandler;
import unnamed.FolderSaveHelper;
import unnamed.ImportExportDialogs;
import unnamed.PreferenceClickListener;
import unnamed.PreferenceIconRegistry;
import unnamed.PreferenceScroller;

/**
 * Settings screen for importing and exporting documents.
 */
public class ImportExportSettings extends BaseActivity {

    /**
     * Static so that the nested static fragment can reach it without holding the activity. Each
     * onCreate replaces it, so it points at the helper of the newest instance.
     */
    public static FolderSaveHelper folderSaveHelper;
    /**
     * Null when the launching intent has no PREFERENCE_KEY extra; it is only passed on to
     * PreferenceScroller.
     */
    public String preferenceKey;
    public Toolbar toolbar;
    public BackPressHandler backPressCallback;

    /**
     * Runs at creation and again on each configuration change, so insets are reapplied after
     * rotation.
     */
    public final void applyInsets() {
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.content_import_and_export), true, false, true, false);
        applySystemBarInsetMargin(findViewById(R.id.banner_view_wrapper), true, false, true, true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only folder-request codes with RESULT_OK reach the helper, so cancelled or unrelated
        // results are dropped here.
        if (FolderSaveHelper.isFolderRequest(requestCode) && resultCode == RESULT_OK) {
            folderSaveHelper.handleResult(requestCode, data);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyInsets();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_and_export);
        // The callback is bound to this activity's lifecycle, so the dispatcher removes it when
        // the activity is destroyed.
        if (this.backPressCallback == null) {
            this.backPressCallback = new BackPressHandler(this, 12);
            this.getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
        }
        this.applyInsets();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null)
            toolbar.setTitle("");
        setSupportActionBar(toolbar);

        String title = ModuleAppConfig.instance.getString(R.string.document_import_and_export);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        initGlobal("THEME_SETTING_OTHER");
        // Created before the fragment transaction, whose commit runs later, so importFromOtherApp
        // always finds a helper.
        folderSaveHelper = new FolderSaveHelper(this);

        preferenceKey = getIntent().getStringExtra("PREFERENCE_KEY");
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace, not add, so a recreated activity keeps a single fragment in the container.
        transaction.replace(R.id.content_import_and_export, new ImportExportPreferenceFragment());
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * Preference screen for this activity: backup, restore, import from another app and PDF
     * export, each with its own click action.
     */
    public static class ImportExportPreferenceFragment extends PreferenceFragmentCompat {

        public RecyclerView recyclerView;

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.import_export_preferences);
            // Returning false leaves the click unconsumed, so the preference's default click
            // handling still runs after the dialog opens.
            findPreference("backup_data").setOnPreferenceClickListener(p -> { ImportExportDialogs.showImportExportDialog((ImportExportSettings) getActivity(), true); return false; });
            findPreference("restore_data").setOnPreferenceClickListener(p -> { ImportExportDialogs.showImportExportDialog((ImportExportSettings) getActivity(), false); return false; });
            findPreference("import_other_app").setOnPreferenceClickListener(p -> { importFromOtherApp(); return false; });
            Preference exportPreference = findPreference("export_pdf_files");
            exportPreference.setSummary(ModuleAppConfig.instance.getString(R.string.save_documents_to_internal_storage));
            exportPreference.setOnPreferenceClickListener(p -> { ImportExportDialogs.showPdfExportWarning((ImportExportSettings) getActivity(), true); return false; });
            // Runs after every listener and summary is set, on the fully built screen.
            PreferenceIconRegistry.applyIcons(getPreferenceScreen());
        }


        /**
         * A file of another app (an image or a PDF) picked in the system picker goes through the
         * same import as one shared from that app: ExternalIntentImportImage, or for a PDF
         * ExternalIntentPdfToImage, which ask for the target folder or document.
         */
        public final void importFromOtherApp() {
            folderSaveHelper.selectFile("*/*", picked -> {
                String type = getActivity().getContentResolver().getType(picked.uri);
                Class<?> screen = type != null && type.startsWith("application/pdf")
                        ? com.cv.docscanner.intents.ExternalIntentPdfToImage.class : com.cv.docscanner.intents.ExternalIntentImportImage.class;
                Intent intent = new Intent(getActivity(), screen);
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, picked.uri);
                // ACTION_SEND with EXTRA_STREAM matches what a share from another app delivers.
                // The flag passes read access to the picked URI on to the started activity.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            });
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            recyclerView = getListView();
            if (recyclerView == null) return;
            // Posted so that the scroll runs after the list has laid out its rows.
            recyclerView.post(() -> PreferenceScroller.scrollTo(recyclerView, ((ImportExportSettings) getActivity()).preferenceKey, this));
        }
    }
}
