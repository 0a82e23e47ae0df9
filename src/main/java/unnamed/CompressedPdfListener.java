package unnamed;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItem;

import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.views.bottom_menu_views.BMBaseView;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;

public final class CompressedPdfListener implements com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener,
        com.github.barteksc.pdfviewer.listener.OnErrorListener, com.mikepenz.fastadapter.listeners.OnClickListener,
        OnItemSelectedListener {

    public final CompressedPDFActivity activity;

    public CompressedPdfListener(CompressedPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadComplete(int nbPages) {
        CompressedPDFActivity compressedPDFActivity = activity;
        // Value 8 is View.GONE; hides the progress layout once loading is done.
        compressedPDFActivity.progressLayout.setVisibility(8);
        PdfDocumentHolder pdfDocumentHolder = compressedPDFActivity.documentHolder;
        PreviewLoader previewLoader = new PreviewLoader(compressedPDFActivity.pdfView);
        PdfDocument2 pdfDocument2 = pdfDocumentHolder.getCurrentItem();
        if (pdfDocument2 != null) {
            pdfDocument2.previewLoader = previewLoader;
        }
    }

    @Override
    public final void onMenuToggle() {
        int i = 8;
        CompressedPDFActivity compressedPDFActivity = activity;
        // The menu toggle is ignored entirely when opened from the document viewer.
        if (!compressedPDFActivity.actionHandler.isCalledFromDocViewer()) {
            CompressedPdfActionHandler compressedPdfActionHandler = compressedPDFActivity.actionHandler;
            BottomMenuHost bottomMenuHost = compressedPdfActionHandler.optionsSheet;
            CompressedPDFActivity compressedPDFActivity2 = compressedPdfActionHandler.activity;
            if (!compressedPdfActionHandler.isCalledFromDocViewer()) {
                BMBaseView bMBaseView = (BMBaseView) bottomMenuHost.menuView;
                // A menu with items is hidden together with the toolbar; an empty menu is shown,
                // and a follow-up task runs 500 ms later.
                if (!bMBaseView.items.isEmpty()) {
                    bMBaseView.hideMenu();
                    compressedPDFActivity2.toolbarLayout.setVisibility(i);
                    View findViewById = compressedPDFActivity2.findViewById(R.id.base_toolbar_height_view);
                    if (findViewById != null) {
                        findViewById.setVisibility(i);
                    }
                } else {
                    bMBaseView.showMenu();
                    compressedPDFActivity2.toolbarLayout.setVisibility(0);
                    bMBaseView.postDelayed(new MenuRunnable(compressedPdfActionHandler, 1), 500);
                }
                // The footer is toggled between visible and gone only while the model is unlocked.
                if (!compressedPdfActionHandler.model.isLocked()) {
                    View view = compressedPDFActivity2.footerView;
                    if (view != null) {
                        boolean bl = view.getVisibility() == 0;
                        if (bl) {
                            compressedPDFActivity2.footerView.setVisibility(i);
                        } else {
                            compressedPDFActivity2.footerView.setVisibility(0);
                        }
                    }
                }
            }
        }
    }


    /** A load error reloads the PDF. */
    @Override
    public final void onError(Throwable t) {
        activity.pdfView.setRefresh(true);
        activity.loadPdf();
    }

    @Override
    public final boolean onClick(View view, com.mikepenz.fastadapter.IAdapter listItem, IItem adapterItem, int n) {
        CompressedPDFActivity compressedPDFActivity = activity;
        // Pops back one level when the menu stack is deeper than one, before reloading the PDF at
        // the chosen position.
        if (((BMBaseView) compressedPDFActivity.actionHandler.optionsSheet.menuView).items.size() > 1) {
            ((BMBaseView) compressedPDFActivity.actionHandler.optionsSheet.menuView).popMenu();
        }
        compressedPDFActivity.documentHolder.currentIndex = n;
        compressedPDFActivity.loadPdf();
        // Returns false so the selection is not consumed here.
        return false;
    }
}
