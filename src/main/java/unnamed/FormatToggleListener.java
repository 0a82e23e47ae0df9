/*
 * Handles the PDF/image toggle group for two option views, chosen by mode: mode 0 drives a
 * save-format row, and any other mode drives a share bottom sheet. Checking PDF enables the
 * password switch (and zip when sharing) and disables and clears long image. Checking image does
 * the reverse and, for the sheet, hides the PDF-size layout and divider. The chosen type is
 * written to the owner's fileType, and the summary text is refreshed afterwards.
 */
package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FormatToggleListener implements com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final int mode;
    public final BaseBindableViewHolder privateView;

    public final OptionMenuItem owner;

    public FormatToggleListener(BaseBindableViewHolder holder, OptionMenuItem owner, int mode) {
        this.mode = mode;
        this.privateView = holder;
        this.owner = owner;
    }

    @Override
    public final void onButtonChecked(com.google.android.material.button.MaterialButtonToggleGroup group, int id, boolean isChecked) {
        onCheckedChanged(id, isChecked);
    }

    /**
     * Uncheck events and unknown button ids change no switches or fileType, but the text is still
     * refreshed and, for the sheet, the change is still notified.
     */
    public final void onCheckedChanged(int id, boolean isChecked) {
        // Each mode casts the holder and owner to its own concrete types, so passing the wrong
        // pair throws ClassCastException.
        switch (this.mode) {
            case 0:
                ShareFormatViewHolder shareFormatViewHolder = (ShareFormatViewHolder) this.privateView;
                SaveOptions saveOptions = (SaveOptions) this.owner;
                SwitchMaterial sw_create_long_image = shareFormatViewHolder.longImageSwitch;
                // The password switch is the PDF-only option.
                SwitchMaterial sw_pdf_creation = shareFormatViewHolder.passwordSwitch;
                if (id == R.id.pdf_button && isChecked) {
                    sw_pdf_creation.setEnabled(true);
                    // Long image is cleared as well as disabled, so a checked state does not
                    // remain while PDF is selected.
                    sw_create_long_image.setChecked(false);
                    sw_create_long_image.setEnabled(false);
                    saveOptions.fileType = FileTypeEnum.PDF;
                } else if (id == R.id.image_button && isChecked) {
                    sw_pdf_creation.setEnabled(false);
                    sw_pdf_creation.setChecked(false);
                    sw_create_long_image.setEnabled(true);
                    saveOptions.fileType = FileTypeEnum.IMAGE;
                }
                // Runs for every event, including ignored ones.
                shareFormatViewHolder.updateShareFormatText();
                return;
            default:
                PdfShareOptionsViewHolder shareOptionsViewHolder = (PdfShareOptionsViewHolder) this.privateView;
                ShareBottomSheet shareSheet = (ShareBottomSheet) this.owner;
                View llShareOptionContainer = shareOptionsViewHolder.pdfSizeDivider;
                View llPdfOption = shareOptionsViewHolder.pdfSizeLayout;
                SwitchMaterial sw_share_long_image = shareOptionsViewHolder.longImageSwitch;
                SwitchMaterial sw_share_protect = shareOptionsViewHolder.passwordSwitch;
                SwitchMaterial sw_share_zip = shareOptionsViewHolder.zipSwitch;
                if (id == R.id.pdf_button && isChecked) {
                    sw_share_zip.setEnabled(true);
                    sw_share_protect.setEnabled(true);
                    sw_share_long_image.setEnabled(false);
                    sw_share_long_image.setChecked(false);
                    // PDF-only options are shown only for PDF.
                    llPdfOption.setVisibility(View.VISIBLE);
                    llShareOptionContainer.setVisibility(View.VISIBLE);
                    shareSheet.fileType = FileTypeEnum.PDF;
                } else if (id == R.id.image_button && isChecked) {
                    sw_share_zip.setEnabled(false);
                    sw_share_zip.setChecked(false);
                    sw_share_protect.setEnabled(false);
                    sw_share_protect.setChecked(false);
                    sw_share_long_image.setEnabled(true);
                    llPdfOption.setVisibility(View.GONE);
                    llShareOptionContainer.setVisibility(View.GONE);
                    shareSheet.fileType = FileTypeEnum.IMAGE;
                }
                // The null check skips the write while no type is set; otherwise the enum name is
                // stored under a fixed preference key.
                if (shareSheet.fileType != null) {
                    ModuleAppConfig.instance.getPreferenceHelper().putString("PDF_SS_FILE_TYPE_PREF_KEY", shareSheet.fileType.name());
                }
                shareOptionsViewHolder.updateFormatText();
                // Runs last, after fileType and the preference have been updated.
                shareSheet.notifyChanged();
                return;
        }
    }
}
