package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for PDocSelection, the text-selection overlay of a fork of AndroidPdfViewer that no
 * registry serves (the served android-pdf-viewer has no text selection). A plain, empty overlay
 * view: nothing is selected or drawn on it. Only what the app uses is here.
 */
public class PDocSelection extends View {
    public PDocSelection(Context context) {
        super(context);
    }

    public PDocSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
