/*
 * Runs end to end across two screens that share the app's stored preferences: the PDF settings
 * page-size dialog writes the choice, and a later export from the import/export screen reads it.
 * The test seeds one scanned document and picks A5 from the size list. It confirms the export
 * dialog and answers the folder picker with a tree URI for the public Download folder. It then
 * polls until the PDF appears and reads its first page's size with PdfReader.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.cv.docscanner.TestDocuments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.FolderListItem;

/**
 * The page size chosen in the PDF settings is the page size of the PDFs that "save all as PDF" on
 * the import/export screen writes.
 */
@RunWith(HostTestRunner.class)
public class PDFSettingActivityTest {

    @Test
    public void theChosenPageSizeIsTheExportedPdfsPageSize() throws Exception {
        // Registers ExternalStorageDocuments, whose AUTHORITY the tree URI handed to the picker
        // result below is built on.
        ExternalStorageDocuments.register();
        // The document is named Letter, so the export is looked for as Letter.pdf in Download.
        FolderListItem document = TestDocuments.scannedDocument("Letter", 1, 30, 40);

        PDFSettingActivity settings = Robolectric.buildActivity(PDFSettingActivity.class).setup().get();
        PDFSettingActivity.PdfSettingFragment fragment = (PDFSettingActivity.PdfSettingFragment) settings.getSupportFragmentManager().findFragmentById(R.id.content_auto_setting_frame);
        fragment.findPreference("pdf_page_size").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView sizes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The label at index 5 is checked to be A5 before the click, so a reordered size list
        // fails on the label instead of quietly choosing another size.
        int a5 = 5;
        assertEquals("A5", sizes.getAdapter().getItem(a5).toString());
        // performItemClick goes through the list's item-click listener as a tap would; the
        // position is also passed as the row id.
        sizes.performItemClick(sizes.getAdapter().getView(a5, null, sizes), a5, a5);
        shadowOf(Looper.getMainLooper()).idle();

        ImportExportSettings screen = Robolectric.buildActivity(ImportExportSettings.class).setup().get();
        ImportExportSettings.ImportExportPreferenceFragment importExport = (ImportExportSettings.ImportExportPreferenceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_import_and_export);
        importExport.findPreference("export_pdf_files").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Download folder is created before the picker result is delivered, so it exists when
        // the export writes into it.
        File downloads = Environment.getExternalStoragePublicDirectory("Download");
        downloads.mkdirs();
        // The export asks for a folder with startActivityForResult; the test answers with
        // RESULT_OK and a tree URI for primary:Download, as the system picker would.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildTreeDocumentUri(ExternalStorageDocuments.AUTHORITY, "primary:Download")));
        File pdf = new File(downloads, "Letter.pdf");
        // The file can appear only after queued work runs, so the loop sleeps and drains the
        // looper up to 100 times of 100 ms, about ten seconds, stopping once the file exists.
        for (int i = 0; i < 100 && !pdf.exists(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        PdfReader reader = new PdfReader(pdf.getPath());
        try {
            Rectangle page = reader.getPageSize(1);
            // A 0.5-point tolerance absorbs float rounding between the written page box and
            // PageSize.A5.
            assertEquals(PageSize.A5.getWidth(), page.getWidth(), 0.5f);
            assertEquals(PageSize.A5.getHeight(), page.getHeight(), 0.5f);
        } finally {
            // Closing in finally releases the file even when an assertion above fails.
            reader.close();
        }
    }
}
