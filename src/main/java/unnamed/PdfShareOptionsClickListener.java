package unnamed;

import android.view.View;

import com.cv.bellafen.common.helper.CommonMenuEnums;

/**
 * The buttons of the compress screen's share/save options row (PdfShareOptionsViewHolder); kind
 * picks the button: 0 the page size (its dialog), 1 share, 2 cancel (through the sheet's
 * viewModel), 3 "compress now" (closes the sheet and opens the compress panel).
 */
public final class PdfShareOptionsClickListener implements View.OnClickListener {
    public final PdfShareOptionsViewHolder holder;
    public final int kind;

    public PdfShareOptionsClickListener(PdfShareOptionsViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ShareBottomSheet sheet = holder.model;
        switch (kind) {
            case 0:
                CompressedPdfActionHandler.showPageSizeDialog(sheet.activity, holder.pdfSizeText);
                return;
            case 1:
                sheet.viewModel.onShare();
                return;
            case 2:
                sheet.viewModel.onCancel();
                return;
            default:
                sheet.viewModel.onCancel();
                sheet.activity.actionHandler.onOptionSelected(new EnumOptionItem(CommonMenuEnums.COMPRESS));
        }
    }
}
