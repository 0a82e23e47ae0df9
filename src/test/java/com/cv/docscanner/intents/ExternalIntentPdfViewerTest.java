/*
 * Checks the exported PDF viewer entry with two kinds of request: an ACTION_VIEW of one file, and
 * an ACTION_SEND_MULTIPLE of two files that share a name. Each test writes small PDF files into
 * the app's external files area and starts ExternalIntentPdfViewer with the request. It then
 * alternates sleeping and draining the main looper until the screen is finishing or about five
 * seconds pass. Finally it reads the PdfToolList that the screen put into the intent of the next
 * activity it started, and checks the names or contents of the copied files.
 */
package com.cv.docscanner.intents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.docscanner.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import unnamed.PdfToolList;

/**
 * Another app asks the app to view a PDF (the exported PDF viewer entry): the file is copied into
 * the app and opens in the PDF viewer, and the entry screen closes.
 */
@RunWith(HostTestRunner.class)
public class ExternalIntentPdfViewerTest {

    @Test
    public void viewedPdfOpensInTheViewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File pdf = new File(app.getExternalFilesDir(null), "statement.pdf");
        // Only a minimal PDF header and end marker are written, because the test checks the copy's
        // name and not its pages.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf");

        ExternalIntentPdfViewer screen = Robolectric.buildActivity(ExternalIntentPdfViewer.class, intent).setup().get();
        // The file is copied on a background thread; the viewer starts on the main thread.
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            // The loop runs at most 50 rounds of 100 ms, about five seconds. The sleep gives the
            // background copy time to run, and idling the looper then runs whatever the copy
            // posted to the main thread.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // If the loop ran out of rounds before the screen closed, the test fails here.
        assertTrue(screen.isFinishing());
        // This is the intent the screen passed to startActivity. A null here would mean the viewer
        // was never started.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdvancePDFActivity.class.getName(), next.getComponent().getClassName());
        PdfToolList data = next.getParcelableExtra("PDF_TOOL_LIST_DATA");
        // The copy keeps the shared file's name.
        assertEquals("statement.pdf", data.fileList.get(0).getName());
    }

    @Test
    public void twoSharedPdfsWithOneNameBothOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Uri> streams = new ArrayList<>();
        // The same file name is used in two folders. Each file gets a comment line naming its
        // folder, so the two files differ only in content.
        for (String folder : new String[]{"bank", "card"}) {
            File pdf = new File(app.getExternalFilesDir(folder), "statement.pdf");
            Files.write(pdf.toPath(), ("%PDF-1.4\n%" + folder + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
            streams.add(Uri.fromFile(pdf));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("application/pdf")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);

        ExternalIntentPdfViewer screen = Robolectric.buildActivity(ExternalIntentPdfViewer.class, intent).setup().get();
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        PdfToolList data = shadowOf(screen).getNextStartedActivity().getParcelableExtra("PDF_TOOL_LIST_DATA");
        assertEquals(2, data.fileList.size());
        // Different contents show that the second copy did not overwrite the first under the
        // shared name.
        assertNotEquals(new String(Files.readAllBytes(data.fileList.get(0).toPath()), StandardCharsets.US_ASCII),
                new String(Files.readAllBytes(data.fileList.get(1).toPath()), StandardCharsets.US_ASCII));
    }
}
