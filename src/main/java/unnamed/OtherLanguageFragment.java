/*
 * Shows the OCR language list in a sheet. A language is marked downloaded when a database OCR item
 * has its identifier, and selected when its name equals the stored CURRENT_OCR_LANGUAGE
 * preference. While started, the fragment is registered on AppEventBus, where download start,
 * progress and finish events drive a progress dialog. A finish event also rebuilds the list while
 * keeping its scroll position. Sheet confirm posts a language refresh event, and both sheet
 * callbacks dismiss the presenter stored by setSheet.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.OLanguageAllData;
import com.cv.docscanner.model.OtherLanguageModel;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent.RefershLangauge;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.ThreadMode;

public class OtherLanguageFragment extends androidx.fragment.app.o implements SheetCallback
{
    /**
     * Static, so it points to the label from the most recently created view across all instances.
     */
    public static TextView sizeLabel;
    /**
     * Stored by setSheet. The cancel and confirm callbacks dismiss this stored value, not their
     * argument.
     */
    public ActionCallbackAdapter presenter;
    public RecyclerView languageList;
    public ItemAdapter languageAdapter;
    public FastAdapter rvAdapter;
    public PreferenceStore preferences;
    /**
     * Non-null only while a download dialog is showing: showProgressDialog sets it and the finish
     * event clears it.
     */
    public com.afollestad.materialdialogs.d progressDialog;
    public TessDataDownloader dialogHelper;
    public MaterialButton okButton;
    public MaterialButton cancelButton;
    public String ocrLanguage;
    public String downloadLanguage;
    
    public OtherLanguageFragment() {
        this.ocrLanguage = "";
        this.downloadLanguage = "";
    }
    
    /**
     * Sums the lengths of files recorded in the database that still exist; missing files add
     * nothing. Any exception is logged, and "0" is returned in place of a formatted size.
     */
    public static String computeDownloadedSize() {
        try {
            final Iterator iterator = CVDatabaseHandler.getInstance().getAllOcrItems().iterator();
            long n = 0L;
            while (iterator.hasNext()) {
                final File file = new File(((OcrItem)iterator.next()).path);
                if (file.exists()) {
                    n += file.length();
                }
            }
            return Formatter.formatFileSize(ModuleAppConfig.instance, n);
        }
        catch (Exception ex) {
            ErrorLogger.log(ex);
            return "0";
        }
    }
    
    @Override
    public final void onSheetCancelled(final ActionCallbackAdapter presenter) {
        // Dismisses only when a presenter is passed, and ignores any failure while dismissing.
        if (presenter != null) {
            try {
                this.presenter.dismissSheet();
            }
            catch (Exception ex) {}
        }
    }
    
    @Override
    public final boolean onSheetConfirmed(final ActionCallbackAdapter presenter) {
        try {
            // The refresh event is posted before dismissing, and true is returned even if either
            // step throws.
            AppEventBus.getDefault().post(new UtilBusEvent.RefershLangauge());
            if (presenter != null) {
                this.presenter.dismissSheet();
            }
        }
        catch (Exception ex) {}
        return true;
    }
    
    @Override
    public final void setSheet(final ActionCallbackAdapter presenter) {
        this.presenter = presenter;
    }
    
    @BusSubscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void finishProgressDialog(final DownloadFinishedEvent event) {
        // With no dialog showing, the sticky event is not removed, so it stays pending for a later
        // registration.
        if (this.progressDialog == null) {
            return;
        }
        // Removing the sticky event stops it from being delivered again when onStart registers
        // next time.
        AppEventBus.getDefault().removeStickyEvent(event);
        this.progressDialog.k(100);
        this.progressDialog.dismiss();
        this.progressDialog = null;
        // Rebuilding the list marks the newly downloaded language as downloaded.
        this.refreshList();
    }
    
    @BusSubscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void finishProgressDialog(final DownloadMessageEvent event) {
        // The message is shown once as a short toast and then removed, so re-registering does not
        // repeat it.
        AppEventBus.getDefault().removeStickyEvent(event);
        Toast.makeText(this.getActivity(), event.message, 0).show();
    }
    
    public final void deleteLanguage(final OtherLanguageModel otherLanguageModel) {
        try {
            // The database record is removed even when the file is missing or not deletable. Any
            // exception, including one from the lookup, is only logged.
            final OcrItem ocrItem = CVDatabaseHandler.getInstance().getOcrItem(otherLanguageModel.identifier);
            final File file = new File(ocrItem.path);
            if (file.exists() && FileChecks.isDeletable(file)) {
                file.delete();
            }
            CVDatabaseHandler.getInstance().deleteOcrItem(ocrItem);
        }
        catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }
    
    public final ArrayList buildLanguageList() {
        // The stored language name decides which entry starts out selected.
        final String d = this.preferences.getString("CURRENT_OCR_LANGUAGE");
        final ArrayList allOcrItems = CVDatabaseHandler.getInstance().getAllOcrItems();
        final ArrayList<OtherLanguageModel> allOLData = OLanguageAllData.getAllOLData();
        // Each model is compared with every database item, and the first identifier match marks it
        // downloaded and deletable. This loop only ever sets these flags to true.
        for (final OtherLanguageModel otherLanguageModel : allOLData) {
            final Iterator iterator2 = allOcrItems.iterator();
            while (iterator2.hasNext()) {
                if (StringMatch.sameText(((OcrItem)iterator2.next()).id, otherLanguageModel.identifier)) {
                    otherLanguageModel.downloadedMode = true;
                    otherLanguageModel.isDeleteEnable = true;
                    break;
                }
            }
            if (TextUtils.equals(otherLanguageModel.oName, d)) {
                otherLanguageModel.withSetSelected(true);
            }
        }
        // Returns the models from getAllOLData after their flags have been updated.
        return allOLData;
    }
    
    public final void refreshList() {
        // Scroll state is saved before clearing and restored after refilling, so the visible
        // position survives the rebuild.
        final Parcelable j = ScrollStateHelper.saveState(this.languageList);
        this.languageAdapter.clear();
        this.languageAdapter.add(this.buildLanguageList());
        ScrollStateHelper.restoreState(this.languageList, j);
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.other_language_layout, viewGroup, false);
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        AppEventBus.getDefault().register(this);
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        AppEventBus.getDefault().unregister(this);
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        (this.languageList = (RecyclerView)this.getView().findViewById(R.id.other_language_list)).setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        this.okButton = (MaterialButton)this.getView().findViewById(R.id.ok_btn);
        this.cancelButton = (MaterialButton)this.getView().findViewById(R.id.cancel_btn);
        (OtherLanguageFragment.sizeLabel = (TextView)this.getView().findViewById(R.id.language_size)).setText(computeDownloadedSize());
        InsetsHelper.applyInsets(this.languageList, true, false, true, false);
        InsetsHelper.applyInsets(view.findViewById(R.id.data_box), true, false, true, true);
        final View view2 = this.getView();
        final AppBarLayout appBarLayout = (AppBarLayout)view2.findViewById(R.id.app_bar_layout);
        final Toolbar toolbar = (Toolbar)view2.findViewById(R.id.toolbar);
        // Both bars are hidden with visibility 8, which is View.GONE.
        appBarLayout.setVisibility(8);
        toolbar.setVisibility(8);
        // preferences must exist before buildLanguageList runs below, because that method reads
        // the current language from them.
        this.preferences = new PreferenceStore(this.getContext());
        // The ItemAdapter is wrapped by FastAdapter and filled before the adapter is attached to
        // the list.
        this.rvAdapter = FastAdapter.with(this.languageAdapter = new ItemAdapter());
        this.languageAdapter.add(this.buildLanguageList());
        this.languageList.setAdapter(this.rvAdapter);
        this.rvAdapter.selectionConfig.enabled = true;
        this.rvAdapter.withSelectable(true);
        this.rvAdapter.onClickListener = new DispatchingCallback(this, 22);
        this.rvAdapter.addEventHook(new LanguageClickHook(this));
        this.languageList.post(new DelayedRunnable3(this, 27));
        this.rvAdapter.addEventHook(new LanguageCheckHook());
        this.rvAdapter.addEventHook(new LanguageDeleteHook(this));
        // Both buttons use the same listener class, told apart by its second argument.
        this.okButton.setOnClickListener(new OcrSettingsClickListener(this, 0));
        this.cancelButton.setOnClickListener(new OcrSettingsClickListener(this, 1));
    }
    
    @BusSubscribe(threadMode = ThreadMode.MAIN)
    public void showProgressDialog(final DownloadStartedEvent event) {
        if (event == null) {
            return;
        }
        // The dialog cannot be cancelled or auto-dismissed, so it stays open until code dismisses
        // it, as the finish event does. Its progress runs up to a maximum of 100.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this.getContext());
        builder.title(R.string.downloading_file);
        builder.content(event.description);
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.showMinMax = true;
        builder.progress(100, false);
        builder.negativeText(R.string.cancel);
        builder.onNegative(new SessionHolder2(this, 23));
        (this.progressDialog = builder.build()).k(0);
        this.progressDialog.show();
    }
    
    @BusSubscribe(threadMode = ThreadMode.MAIN)
    public void updateProgressDialog(final DownloadProgressEvent event) {
        // Progress updates that arrive while no dialog is showing are dropped.
        if (event != null) {
            final com.afollestad.materialdialogs.d progressDialog = this.progressDialog;
            if (progressDialog != null) {
                progressDialog.k(event.progress);
                this.progressDialog.j(event.label);
            }
        }
    }
}
