/*
 * Dialog button listener that saves through AdvancePdfUiHelper.saveWithPathCheck. It passes the
 * options' document selection and whether the chosen file type is PDF.
 */
package unnamed;

import android.content.DialogInterface;

import com.cv.bellafen.common.enums.FileTypeEnum;

public final class PdfToggleClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AdvancePdfUiHelper helper;
    public final SaveOptions options;

    public PdfToggleClickListener(AdvancePdfUiHelper advancePdfUiHelper, SaveOptions saveOptions, int i) {
        this.type = i;
        this.helper = advancePdfUiHelper;
        this.options = saveOptions;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AdvancePdfUiHelper advancePdfUiHelper = this.helper;
        SaveOptions saveOptions = this.options;
        // Every type value, 0 or otherwise, leads to the same call.
        switch (this.type) {
            case 0:
                // The flag is true only when fileType is exactly FileTypeEnum.PDF; enum identity
                // makes the == comparison exact.
                advancePdfUiHelper.saveWithPathCheck(saveOptions.allDocuments, saveOptions.fileType == FileTypeEnum.PDF);
                return;
            default:
                advancePdfUiHelper.saveWithPathCheck(saveOptions.allDocuments, saveOptions.fileType == FileTypeEnum.PDF);
                return;
        }
    }
}
