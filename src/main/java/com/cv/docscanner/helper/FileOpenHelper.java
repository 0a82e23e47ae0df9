package com.cv.docscanner.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.FileOpenDialog;
import unnamed.PdfToolList;
import unnamed.SelectionListener;

/**
 * Opens a PDF that another app shared (called from ShareIntentPdfImage): as
 * ExternalIntentPdfViewer does, the file is copied into the app (FileOpenDialog) and shown in the
 * PDF viewer (AdvancePDFActivity); the listener hears onSuccess once the viewer starts, onFailure
 * when the file could not be read.
 */
public class FileOpenHelper {

    /** The three middle arguments are null at the only caller; nothing reads them. */
    public static void openSharedFile(Activity activity, Uri uri, Object folder, Object document, Object password, FileOpenListener listener) {
        new FileOpenDialog(activity, Collections.singletonList(uri), new SelectionListener() {
            @Override
            public void onItemsChanged(ArrayList items, boolean isOnOff) {
                if (items.isEmpty()) {
                    listener.onFailure();
                    return;
                }
                PdfToolList pdfToolData = new PdfToolList();
                pdfToolData.fileList = AdvancePDFActivity.toPageList(items);
                activity.startActivity(new Intent(activity, AdvancePDFActivity.class).putExtra("PDF_TOOL_LIST_DATA", pdfToolData));
                listener.onSuccess();
            }

            @Override
            public void onItemSelected(com.mikepenz.fastadapter.IItem item) {
            }
        }).start();
    }
}
