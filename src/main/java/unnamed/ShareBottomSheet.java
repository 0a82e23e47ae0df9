/*
 * Holds the options of the PDF share or save bottom sheet: the file type, the zip and long-image
 * choices and the name the user typed. The constructor starts from the file type last stored in
 * preferences. saveState and restoreState carry the options across a Bundle under keys prefixed
 * with the action type, and PdfShareOptionsViewHolder builds the sheet's view from this item.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel;
import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel.ACTION_TYPE;

import java.io.Serializable;

public final class ShareBottomSheet extends OptionMenuItem {
    public final CompressedPDFActivity activity;
    public final WatermarkSettings owner;
    /** The open sheet's share and cancel buttons act through it (IndexedTrackInfo of the share or save menu). */
    public PDFShareSaveModel.ActionListener viewModel;
    public FileTypeEnum fileType = FileTypeEnum.PDF;
    public String label = null;
    /**
     * Must be the same when saveState and restoreState run, since it forms the key prefix; SHARE
     * gives keys such as SHAREPDF_SS_FILE_TYPE.
     */
    public ACTION_TYPE actionType = ACTION_TYPE.SHARE;
    public String userInputName;
    public String pendingName;
    public boolean createZipFile = false;
    public boolean showsPreview = false;
    public boolean createLongImage = false;
    /** Told after an option of the sheet changes (format, zip, long image), so the open menu can refresh. */
    public SuccessCallback onUpdate;

    public ShareBottomSheet(CompressedPDFActivity activity) {
        this.activity = activity;
        this.owner = activity.watermarkSettings;
        String storedType = ModuleAppConfig.instance.getPreferenceHelper().getString("PDF_SS_FILE_TYPE_PREF_KEY");
        try {
            // An empty stored value keeps PDF, and a name that is no FileTypeEnum constant makes
            // valueOf throw, which is caught so PDF stays.
            if (!TextUtils.isEmpty(storedType)) {
                this.fileType = FileTypeEnum.valueOf(storedType);
            }
        } catch (Exception unused) {
        }
    }

    /** Tells onUpdate, if set, that an option changed (as SaveOptions.notifyChanged). */
    public final void notifyChanged() {
        if (onUpdate != null) {
            onUpdate.success();
        }
    }

    @Override
    public final int getType() {
        return R.id.share_bottom_sheet_container;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.bottomsheet_share_layout;
    }

    @Override
    public final BottomSheetMenuItem getBSDataModel() {
        return null;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new PdfShareOptionsViewHolder(this, itemView);
    }

    public final void restoreState(Bundle bundle) {
        if (bundle != null) {
            try {
                String name = this.actionType.name();
                Serializable serializable = bundle.getSerializable(name + "PDF_SS_FILE_TYPE");
                // A missing or non-enum value keeps the current file type, but the two booleans
                // fall back to false and the name to null when their keys are absent.
                if (serializable instanceof FileTypeEnum) {
                    this.fileType = (FileTypeEnum) serializable;
                }
                this.createZipFile = bundle.getBoolean(name + "PDF_SS_CREATE_ZIP_FILE", false);
                this.createLongImage = bundle.getBoolean(name + "PDF_SS_CREATE_LONG_IMAGE", false);
                this.userInputName = bundle.getString(name + "PDF_SS_USER_INPUT_NAME", null);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * A null bundle throws inside the try and is only logged; pendingName, label and showsPreview
     * are not saved.
     */
    public final void saveState(Bundle bundle) {
        try {
            String name = this.actionType.name();
            bundle.putSerializable(name + "PDF_SS_FILE_TYPE", this.fileType);
            bundle.putBoolean(name + "PDF_SS_CREATE_ZIP_FILE", this.createZipFile);
            bundle.putBoolean(name + "PDF_SS_CREATE_LONG_IMAGE", this.createLongImage);
            bundle.putString(name + "PDF_SS_USER_INPUT_NAME", this.userInputName);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
