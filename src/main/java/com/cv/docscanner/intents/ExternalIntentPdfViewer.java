/*
 * Opens PDFs handed over by another app. After refusing this app's own intents, a send,
 * send-multiple, edit or view intent with at least one file URI goes to FileOpenDialog. When
 * launched without files, it shows a no-file dialog instead, and DismissHandler runs when that
 * dialog closes.
 */
package com.cv.docscanner.intents;

import android.content.Intent;
import android.os.Bundle;

import com.cv.docscanner.R;

import java.util.HashSet;

import unnamed.ActionCallbackAdapter;
import unnamed.DismissHandler;
import unnamed.FileOpenDialog;

public class ExternalIntentPdfViewer extends ExternalIntentHelper {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pes_activity_permisson);
        Intent intent = getIntent();
        //When intent is from same app.
        if (intent != null && rejectSameAppIntent(intent))
            return;

        // getFileSet returns an empty set for a null intent, so the call needs no null check.
        HashSet pdfPaths = getFileSet(intent);

        //User came from external app for view PDF.
        if (intent != null && isShareOrViewAction(intent.getAction()) && !pdfPaths.isEmpty()) {
            FileOpenDialog tempOpenFile = new FileOpenDialog(this, pdfPaths, new ActionCallbackAdapter(this, 11));
            tempOpenFile.start();
            return;
        }

        //In case user open only import PDF option.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, 0);
        builder.setTitle(R.string.pdf_import_no_file_title);
        builder.setMessage(R.string.pdf_import_no_file_message);
        builder.setPositiveButton(R.string.ok, null);
        builder.setOnDismissListener(new DismissHandler(this, 0));
        builder.show();
    }
}
