package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.OtherLanguageModel;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import org.greenrobot.eventbus.EventBus;

/**
 * The OCR language picker's controls (OtherLanguageDialogFragment). Kind 0 (OK) stores the
 * picked language as the current OCR language/mode (as the settings sheet's OK does) and reports it; kinds 1 (cancel) and
 * 2 (toolbar back) close the picker. Kind 3 is the list's item click: a downloaded language is picked; another one is
 * downloaded first (TessDataDownloader, which makes it current when done) behind the progress dialog. Kind 4 is that
 * dialog's cancel button: it stops the download.
 */
public final class LanguageDialogClickListener implements View.OnClickListener,
        com.mikepenz.fastadapter.listeners.OnClickListener, MaterialDialog.SingleButtonCallback {
    public final OtherLanguageDialogFragment fragment;
    public final int kind;

    public LanguageDialogClickListener(OtherLanguageDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            if (!TextUtils.isEmpty(fragment.languageTitle) && !TextUtils.isEmpty(fragment.languageIdentifier)) {
                PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
                prefs.putString("CURRENT_OCR_MODE", fragment.languageIdentifier);
                prefs.putString("CURRENT_OCR_LANGUAGE", fragment.languageTitle);
            }
            fragment.finishWithSelection();
        } else {
            fragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public final boolean onClick(View view, IAdapter adapter, IItem item, int position) {
        if (!(item instanceof OtherLanguageModel)) {
            return false;
        }
        OtherLanguageModel language = (OtherLanguageModel) item;
        fragment.languageTitle = language.oName;
        fragment.languageIdentifier = language.identifier;
        if (!language.downloadedMode) {
            final TessDataDownloader downloader = new TessDataDownloader();
            downloader.language = language.oName;
            downloader.ocrId = language.identifier;
            fragment.bottomBarHelper = downloader;
            Counter title = new Counter();
            title.count = R.string.downloading_file;
            EventBus.getDefault().post(title);
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
                try {
                    TessDataDownloader.download(downloader, downloader.ocrId);
                    if (!downloader.cancelled) {
                        EventBus.getDefault().postSticky(new DialogFinishEvent());
                    }
                } catch (Exception e) {
                    EventBus.getDefault().postSticky(new TextHolder(ErrorLogger.log(e)));
                    EventBus.getDefault().postSticky(new DialogFinishEvent());
                }
                return null;
            });
        }
        return false;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        if (fragment.bottomBarHelper != null) {
            fragment.bottomBarHelper.cancelled = true;
        }
        dialog.dismiss();
        fragment.progressDialog = null;
    }
}
