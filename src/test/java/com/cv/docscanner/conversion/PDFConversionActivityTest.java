package com.cv.docscanner.conversion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Picking a conversion (PDFConversionActivity, the start of the conversion job): a tap on a tile
 * opens the file picker for that conversion's input; the picked file is copied into the app and
 * DocConvertActivity starts with the copy, its name and the conversion type.
 */
@RunWith(HostTestRunner.class)
public class PDFConversionActivityTest {

    @Test
    public void pickedFileIsCopiedAndHandedToTheConverter() throws Exception {
        PDFConversionActivity screen = Robolectric.buildActivity(PDFConversionActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(com.cv.docscanner.R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 0 is "Converted files", row 1 the first header, row 3 the second tile (PDF to DOC).
        list.findViewHolderForAdapterPosition(3).itemView.performClick();

        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("application/pdf", picker.getType());

        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "report.pdf");
        byte[] content = "%PDF-1.4 report".getBytes(StandardCharsets.US_ASCII);
        try (OutputStream out = new FileOutputStream(picked)) {
            out.write(content);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(DocConvertActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ConversionEnum.PDF_TO_DOC.name(), next.getStringExtra("CONVERSION_TYPE"));
        assertEquals("report.pdf", next.getStringExtra("CONVERSION_FILE_NAME"));
        File copy = new File(next.getStringExtra("CONVERSION_FILE_PATH"));
        assertArrayEquals(content, Files.readAllBytes(copy.toPath()));
    }
}
