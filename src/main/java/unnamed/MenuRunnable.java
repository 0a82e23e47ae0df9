package unnamed;

import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.PDFOperation;

/**
 * The compress screen's deferred steps, done as the advance PDF screen's AdvancePdfTask does
 * them. Kind 0 (own thread, at start): reads the free storage and hands it to
 * the UI thread (ActionRunnable kind 1 stores it and warns when it is low). Kind 2 (shortly after
 * the first load): runs the operation the screen was opened for (PdfDocumentHolder.surface, the
 * intent's PDFOperation) once: share or save menu, or the compress options.
 */
public final class MenuRunnable implements Runnable {
    public final CompressedPdfActionHandler handler;
    public final int kind;

    public MenuRunnable(CompressedPdfActionHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                try {
                    long freeMemory = ActivityUtils.getAvailableStorageMb();
                    handler.activity.runOnUiThread(new ActionRunnable(handler, freeMemory, 1));
                } catch (Throwable th) {
                    ErrorLogger.log(th);
                }
                return;
            }
            default: {
                if (ActivityUtils.isActivityDestroyed(handler.activity)) {
                    return;
                }
                PDFOperation operation = (PDFOperation) handler.model.surface;
                // consumed once, whatever it is
                handler.model.surface = null;
                if (operation == PDFOperation.SHARE) {
                    handler.showShareMenu();
                } else if (operation == PDFOperation.SAVE_AS_PDF) {
                    handler.showSaveMenu();
                } else if (operation == PDFOperation.COMPRESS) {
                    handler.onOptionSelected(new EnumOptionItem(CommonMenuEnums.COMPRESS));
                }
            }
        }
    }
}
