package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.docscanner.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.AppUtils;
import unnamed.PdfToolList;

/**
 * Another app shares a PDF into the app's PDF share target: the file is copied into the app and
 * opens in the PDF viewer, and the share screen closes.
 */
@RunWith(HostTestRunner.class)
public class ShareIntentPdfImageTest {

    @Test
    public void sharedPdfOpensInTheViewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppUtils.getStoragePermissions());
        File pdf = new File(app.getExternalFilesDir(null), "invoice.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        // Another app shares a content Uri; the app's own FileProvider serves it here.
        Uri shared = FileProvider.getUriForFile(app, "com.cv.docscanner.provider", pdf);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, shared);

        ShareIntentPdfImage screen = Robolectric.buildActivity(ShareIntentPdfImage.class, intent).setup().get();
        // The file is copied on a background thread; the viewer starts on the main thread.
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdvancePDFActivity.class.getName(), next.getComponent().getClassName());
        PdfToolList data = next.getParcelableExtra("PDF_TOOL_LIST_DATA");
        assertEquals(1, data.fileList.size());
        assertEquals("invoice.pdf", ((File) data.fileList.get(0)).getName());
    }

    @Test
    public void aSharedFileThatIsNoPdfOpensHomeAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppUtils.getStoragePermissions());
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/Documents/notes.txt"));

        ShareIntentPdfImage screen = Robolectric.buildActivity(ShareIntentPdfImage.class, intent).setup().get();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
