package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;

import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.util.Locale;

/**
 * Stand-in for the members that a fork of AndroidPdfViewer adds to PDFView and that no registry
 * serves (the served android-pdf-viewer has neither text search nor text selection nor offset
 * setters). It is the served PDFView plus: the start offsets the app restores (applied once the
 * document has loaded), the search-open flag, and a text selection over the pages' text, which
 * PdfiumCore reads: a search selects the first match and moves to its page, select all selects the
 * shown page's text, and the listener is told when selecting starts (a search, or a long press once
 * setupSelection ran). It draws no highlight.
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
    /** The open document and the core that opened it, whose pages' text is read. */
    private volatile PdfiumCore textCore;
    private volatile PdfDocument textDocument;
    private boolean selectable;
    private String selection = "";

    public SelectablePDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The document is kept as it opens, so that its pages' text can be read. */
    @Override
    public Configurator fromSource(DocumentSource source) {
        selection = "";
        return super.fromSource((context, core, password) -> {
            PdfDocument document = source.createDocument(context, core, password);
            textCore = core;
            textDocument = document;
            return document;
        }).onLongPress(event -> {
            if (selectable) {
                startSelection("");
            }
        });
    }

    @Override
    public Configurator fromFile(File file) {
        return fromSource(new FileSource(file));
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
        if (!searching) {
            selection = "";
        }
    }

    /**
     * Searches the pages' text for the query (ignoring case): the first page that holds it is
     * shown and the match selected; the listener is told that selecting started, with nothing
     * selected when no page holds it.
     */
    public void search(String query) {
        searching = true;
        String wanted = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (wanted.isEmpty()) {
            return;
        }
        for (int page = 0; page < getPageCount(); page++) {
            String text = pageText(page);
            int at = text.toLowerCase(Locale.ROOT).indexOf(wanted);
            if (at >= 0) {
                jumpTo(page);
                startSelection(text.substring(at, Math.min(text.length(), at + wanted.length())));
                return;
            }
        }
        startSelection("");
    }

    public void setRefresh(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setSelectionPaintView(PDocSelection view) {
        this.selectionPaintView = view;
    }

    /** Text selection is set up once the view is found: from then on a long press starts selecting. */
    public void setupSelection() {
        selectable = true;
    }

    public void setOnSelection(OnSelectionListener listener) {
        this.selectionListener = listener;
    }

    /** The selected text, "" when nothing is selected. */
    public String getSelection() {
        return selection;
    }

    /** Selects all the text of the shown page. */
    public void selectAll() {
        selection = pageText(getCurrentPage()).trim();
    }

    private void startSelection(String text) {
        selection = text;
        if (selectionListener != null) {
            selectionListener.setSelectionMode(true);
        }
    }

    /** The page's text, "" when no document is open. */
    private String pageText(int page) {
        PdfiumCore core = textCore;
        PdfDocument document = textDocument;
        if (core == null || document == null || isRecycled() || page < 0 || page >= getPageCount()) {
            return "";
        }
        try {
            return core.getPageText(document, page);
        } catch (IllegalStateException e) {
            // the document was closed meanwhile
            return "";
        }
    }
}
