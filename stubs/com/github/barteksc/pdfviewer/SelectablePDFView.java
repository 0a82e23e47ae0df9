package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the members that a fork of AndroidPdfViewer adds to PDFView and that no registry
 * serves (the served android-pdf-viewer has neither text search nor text selection nor offset
 * setters). It is the served PDFView plus: the start offsets the app restores (applied once the
 * document has loaded), the search-open flag, and a text selection that is always empty: searching
 * finds nothing and nothing can be selected or copied. The README names it.
 */
public class SelectablePDFView extends PDFView {

    /** Told when the viewer enters or leaves text-selection mode. */
    public interface OnSelectionListener {
        void setSelectionMode(boolean selecting);
    }

    /** True while the screen's search bar is open. */
    public boolean searching;
    public boolean refreshing;
    public PDocSelection selectionPaintView;
    public OnSelectionListener selectionListener;
    private Float startXOffset;
    private Float startYOffset;

    public SelectablePDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentXOffset(float offset) {
        startXOffset = offset;
    }

    public void setCurrentYOffset(float offset) {
        startYOffset = offset;
    }

    @Override
    void loadComplete(PdfFile pdfFile) {
        super.loadComplete(pdfFile);
        refreshing = false;
        if (startXOffset != null || startYOffset != null) {
            moveTo(startXOffset != null ? startXOffset : getCurrentXOffset(),
                    startYOffset != null ? startYOffset : getCurrentYOffset());
            startXOffset = null;
            startYOffset = null;
        }
    }

    public boolean isSearching() {
        return searching;
    }

    public void setIsSearching(boolean searching) {
        this.searching = searching;
    }

    /** Searches the document for the text; the stand-in has no text layer, so nothing is found. */
    public void search(String query) {
        searching = true;
    }

    public void setRefresh(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setSelectionPaintView(PDocSelection view) {
        this.selectionPaintView = view;
    }

    /**
     * The fork prepares its text-selection layer here, once the view is found; the stand-in has no
     * text layer, so there is nothing to prepare.
     */
    public void setupSelection() {
    }

    public void setOnSelection(OnSelectionListener listener) {
        this.selectionListener = listener;
    }

    /** The selected text: always empty in the stand-in. */
    public String getSelection() {
        return "";
    }

    public void selectAll() {
    }
}
