package unnamed;

import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel;

/**
 * The actions of the compress screen's open share (index 0) or save (index 1) sheet, which its
 * options row (PdfShareOptionsViewHolder) calls: share makes the output files and hands them to the
 * share step (CompressedPdfMapper mode 0); the save sheet's action saves into My Documents; cancel
 * closes the sheet. All three are fixed at construction.
 */
public final class IndexedTrackInfo implements PDFShareSaveModel.ActionListener {

    public final int index;

    public final CompressedPdfActionHandler handler;

    public final BottomSheetMenu config;

    public IndexedTrackInfo(CompressedPdfActionHandler handler, BottomSheetMenu config, int index) {
        this.index = index;
        this.handler = handler;
        this.config = config;
    }

    @Override
    public void onShare() {
        if (index != 0) {
            onSave();
            return;
        }
        config.dismiss();
        BannerFetchCallback state = handler.fileSettings;
        ShareBottomSheet model = handler.getShareModel();
        ProgressDialogHelper progress = new ProgressDialogHelper(handler.activity);
        progress.show();
        PdfCompressMenuHandler.saveFile(state, progress, model).continueWith(new CompressedPdfMapper(state, progress, model, 0), TaskResult.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onSave() {
        config.dismiss();
        handler.processAction(handler.getSaveModel());
    }

    @Override
    public void onCancel() {
        config.dismiss();
    }
}
