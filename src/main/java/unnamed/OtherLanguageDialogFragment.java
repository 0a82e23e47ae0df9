/*
 * Shows a full-screen list of OCR languages with the total size of downloaded files. Languages
 * that have a stored database record are marked as downloaded and deletable, and the current one
 * is preselected. onCreateView builds the list and wires the toolbar, the OK and cancel buttons
 * and adapter clicks to LanguageDialogClickListener with codes 0 to 3. Between onStart and onStop
 * the fragment listens on the default EventBus: a Counter opens a progress dialog, a ProgressEvent
 * updates it, a DialogFinishEvent closes it and reloads the list, and a TextHolder shows a toast.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.OLanguageAllData;
import com.cv.docscanner.model.OtherLanguageModel;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.google.android.material.button.MaterialButton;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class OtherLanguageDialogFragment extends androidx.fragment.app.DialogFragment {

    public RecyclerView languageList;
    public FastItemAdapter languageAdapter;
    public MaterialButton okButton;
    public MaterialButton cancelButton;
    /**
     * Null when the host activity is not a NewCameraXActivity; the black background is then
     * skipped.
     */
    public NewCameraXActivity cameraActivity;
    public TessDataDownloader bottomBarHelper;
    public PreferenceStore preferenceStore;
    public TextView totalSizeTitleText;
    public TextView languageSizeText;
    public MaterialDialog progressDialog;
    /**
     * Set in onStart and cleared by finishWithSelection. Progress updates and the finish handler
     * do nothing while it is null.
     */
    public Dialog dialog;
    public String languageTitle = "";
    public String languageIdentifier = "";
    /**
     * Null when the fragment is built with the no-argument constructor; finishWithSelection then
     * only dismisses.
     */
    public final LanguageSelectedListener resultCallback;

    public OtherLanguageDialogFragment(LanguageSelectedListener resultCallback) {
        this.resultCallback = resultCallback;
    }

    public OtherLanguageDialogFragment() {
        this(null);
    }

    /**
     * Adds up the file lengths for every stored OCR record, skipping paths that no longer exist,
     * and formats the sum for display. Any exception is logged, and the plain string "0" is
     * returned instead.
     */
    public static String getTotalDownloadedSize() {
        try {
            ArrayList<OcrItem> downloadedLanguages = CVDatabaseHandler.getInstance().getAllOcrItems();
            long totalSize = 0L;
            for (OcrItem lang : downloadedLanguages) {
                java.io.File file = new java.io.File(lang.path);
                if (file.exists()) {
                    totalSize += file.length();
                }
            }
            return android.text.format.Formatter.formatFileSize(ModuleAppConfig.instance, totalSize);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return "0";
    }

    @Override
    public android.view.View onCreateView(
        android.view.LayoutInflater inflater,
        android.view.ViewGroup container,
        Bundle savedInstanceState
    ) {
        android.view.View view = inflater.inflate(R.layout.other_language_layout, container, false);
        Toolbar toolbar;

        try {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            // A host of another type throws ClassCastException here. It is caught, so the fragment
            // still works without the camera-specific styling.
            cameraActivity = (NewCameraXActivity) activity;
        } catch (Exception e) {
            ErrorLogger.log(e);
            cameraActivity = null;
        }

        languageList = view.findViewById(R.id.other_language_list);
        okButton = view.findViewById(R.id.ok_btn);
        cancelButton = view.findViewById(R.id.cancel_btn);
        languageSizeText = view.findViewById(R.id.language_size);
        totalSizeTitleText = view.findViewById(R.id.total_language_size_title_txt);
        ScanUtils.applyWindowInsetsPadding(
            view.findViewById(R.id.app_bar_layout),
            true,
            true,
            true,
            false
        );
        ScanUtils.applyWindowInsetsPadding(
            languageList,
            true,
            false,
            true,
            false
        );
        ScanUtils.applyWindowInsetsPadding(
            view.findViewById(R.id.data_box),
            true,
            false,
            true,
            true
        );

        languageAdapter = new FastItemAdapter();
        languageAdapter.withSelectable(true);
        languageAdapter.getSelectExtension().withSelectable(true);

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.available_language_list);
        IconDrawable backIcon =
            IconFactory.createWhiteIcon(CommunityMaterial.Icon.cmd_arrow_left);
        backIcon.paddingDp(8);
        toolbar.setNavigationIcon(backIcon);
        toolbar.setNavigationOnClickListener(
            new LanguageDialogClickListener(this, 2)
        );

        // Must be created before loadLanguageList runs below, because that method reads the
        // current language from it.
        preferenceStore = new PreferenceStore(getContext());
        totalSizeTitleText.setTextColor(ResourceHelper.getColor(R.color.white));
        languageSizeText.setTextColor(ResourceHelper.getColor(R.color.white));
        languageSizeText.setText(getTotalDownloadedSize());

        if (cameraActivity != null) {
            view.findViewById(R.id.ocr_dialog_parent_layout).setBackgroundColor(ResourceHelper.getColor(R.color.black));
        }

        languageAdapter.clear();
        languageAdapter.setNewList(loadLanguageList());

        androidx.recyclerview.widget.LinearLayoutManager layoutManager =
            new androidx.recyclerview.widget.LinearLayoutManager(cameraActivity, 1, false);
        languageList.setLayoutManager(layoutManager);
        languageList.setAdapter(languageAdapter);
        // findSelectedPosition runs after setNewList, so it scans the freshly loaded items. When
        // nothing matches it returns 0, and the first language is selected.
        languageAdapter.select(findSelectedPosition());
        languageAdapter.notifyDataSetChanged();
        languageList.smoothScrollToPosition(findSelectedPosition());
        languageAdapter.withOnClickListener(new LanguageDialogClickListener(this, 3));
        languageAdapter.withEventHook(
            new LanguageListHook(this)
        );
        languageAdapter.withEventHook(
            new LanguageListActionHook(this)
        );
        okButton.setOnClickListener(
            new LanguageDialogClickListener(this, 0)
        );
        cancelButton.setOnClickListener(
            new LanguageDialogClickListener(this, 1)
        );

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, combined with the given theme; setStyle must
        // run in onCreate, before the dialog is built.
        setStyle(2, R.style.CropDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();

        dialog = getDialog();

        // getDialog returns null when the fragment is not shown as a dialog, and the EventBus
        // registration below is then skipped as well.
        if (dialog == null) return;

        // -1 is MATCH_PARENT in both directions, so the dialog fills the window.
        dialog.getWindow().setLayout(-1, -1);
        dialog.getWindow().setWindowAnimations(R.style.dialog_fade_animation);
        dialog.getWindow();

        // Registering here means sticky DialogFinishEvent and TextHolder events posted while the
        // fragment was stopped are delivered as soon as it starts again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Finds the stored record by identifier and deletes its file only when the file exists and
     * AppUtils3.isDeletable allows it. It then removes the record whatever happened to the file.
     * Any exception is logged and ends the remaining steps.
     */
    public void deleteLanguageData(OtherLanguageModel lang) {
        try {
            OcrItem data = CVDatabaseHandler.getInstance().getOcrItem(
                lang.identifier
            );
            java.io.File f = new java.io.File(data.path);
            if (f.exists() && AppUtils3.isDeletable(f)) {
                f.delete();
            }
            CVDatabaseHandler.getInstance().deleteOcrItem(data);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Compares each item's identifier with the CURRENT_OCR_MODE preference, read afresh for every
     * item, and returns the first matching index or 0. Items that are not OtherLanguageModel are
     * skipped. loadLanguageList instead selects by comparing oName with CURRENT_OCR_LANGUAGE,
     * which is a different key.
     */
    public int findSelectedPosition() {
        for (
            int i = 0;
            i < languageAdapter.getAdapterItems().size();
            i++
        ) {
            IItem item = languageAdapter.getAdapterItem(i);
            if (item instanceof OtherLanguageModel) {
                final String identifier =
                    ((OtherLanguageModel) item).identifier;
                final String checkOCR = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_OCR_MODE", "");
                boolean isEqual = TextUtils.equals(
                    checkOCR,
                    identifier
                );
                if (isEqual) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void finishWithSelection() {
        if (resultCallback != null) {
            // The reported value is CURRENT_OCR_LANGUAGE, falling back to "English" when that
            // preference is unset.
            resultCallback.onSuccess(
                ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CURRENT_OCR_LANGUAGE", "English")
            );
        }
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes later progress and finish events skip their dialog updates.
            dialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProgressDialog(Counter event) {
        // Clears any sticky copy of the event so that it is not replayed on the next registration.
        EventBus.getDefault().removeStickyEvent(event);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
            builder.title(R.string.downloading_file);
            builder.content(event.count);
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            // A determinate bar with the value shown; the maximum is 100, matching the
            // setProgress(100) call used on completion.
            builder.progress(false, 100, true);
            builder.negativeText(R.string.cancel);
            // The cancel button reaches LanguageDialogClickListener with code 4.
            builder.onNegative(new LanguageDialogClickListener(this, 4));
        progressDialog = builder.show();
        progressDialog.setProgress(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgressDialog(ProgressEvent event) {
        EventBus.getDefault().removeStickyEvent(event);

        // Updates are dropped while either dialog is missing; the event has already been removed
        // from the sticky store either way.
        if (dialog != null && progressDialog != null) {
            progressDialog.setProgress(event.progress);
            progressDialog.setContent(event.message);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void finishProgressDialog(DialogFinishEvent event) {
        // The sticky event is removed only when handled. If no progress dialog is open, it stays
        // stored and is delivered again on the next registration.
        if (dialog != null && progressDialog != null) {
            EventBus.getDefault().removeStickyEvent(event);

            progressDialog.setProgress(100);
            progressDialog.dismiss();
            progressDialog = null;
            // Reloads the list so the newly downloaded language shows as downloaded and deletable.
            refreshList();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void finishProgressDialog(TextHolder event) {
        EventBus.getDefault().removeStickyEvent(event);

        Toast.makeText(
            getActivity(),
            event.text,
            Toast.LENGTH_SHORT
        ).show();
        // Scroll errors are logged rather than thrown, so the toast still shows.
        try {
            languageList.smoothScrollToPosition(findSelectedPosition());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public void refreshList() {
        languageAdapter.clear();
        languageAdapter.setNewList(loadLanguageList());
        languageList.smoothScrollToPosition(findSelectedPosition());
    }

    public ArrayList<OtherLanguageModel> loadLanguageList() {
        final String checkCurrentLang = preferenceStore.getString("CURRENT_OCR_LANGUAGE");
        ArrayList<OcrItem> downloadedLanguages = CVDatabaseHandler.getInstance().getAllOcrItems();
        ArrayList<OtherLanguageModel> languages = OLanguageAllData.getAllOLData();

        // For each known language, the inner loop stops at the first stored record whose id equals
        // the language's identifier and sets downloadedMode and isDeleteEnable, so duplicate
        // records change nothing. The language is then marked selected if its oName equals the
        // saved current language. Flags are only ever set here, never cleared.
        for (OtherLanguageModel lang : languages) {
            for (
                OcrItem downloaded : downloadedLanguages
            ) {
                final String downloadedId = downloaded.id;
                final String languageId = lang.identifier;
                boolean isEqual = TextUtils.equals(
                    downloadedId,
                    languageId
                );
                if (isEqual) {
                    lang.downloadedMode = true;
                    lang.isDeleteEnable = true;
                    break;
                }
            }
            boolean isCurrentLang = TextUtils.equals(
                lang.oName,
                checkCurrentLang
            );
            if (isCurrentLang) {
                lang.withSetSelected(true);
            }
        }
        return languages;
    }
}
