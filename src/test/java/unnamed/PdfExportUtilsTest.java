/*
 * Writes small blank JPEGs into a temporary folder, passes them to
 * PdfExportUtils.createPdfFromSources, and reads the output back with PdfReader to count pages and
 * extract text. The first test stores page-numbering settings in the shared preference store
 * before exporting. The second puts an unreadable file between two images and exports with the
 * repair flag on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * The image-to-PDF job (PdfExportUtils.createPdfFromSources): one page per image with the page numbers of the PDF
 * settings in the header, and repair mode leaving out an image that cannot be read.
 */
@RunWith(HostTestRunner.class)
public class PdfExportUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Files are named page0.jpg, page1.jpg and so on, and TemporaryFolder.newFile fails on an
     * existing name, so a test may call this only once.
     */
    private ArrayList<File> images(int count) throws Exception {
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = folder.newFile("page" + i + ".jpg");
            // An all-black 60 by 80 RGB image; only its being a decodable JPEG matters.
            ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", file);
            files.add(file);
        }
        return files;
    }

    @Test
    public void eachImageIsAPageNumberedByTheHeaderSettings() throws Throwable {
        PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
        prefs.putBoolean("PDF_SKEY_isPagingEnabled", true);
        // On pages 1 and 2, the template is expected to read "Page 1 of 2" and "Page 2 of 2", with
        // the start number below set to 1.
        prefs.putString("PDF_SKEY_pageNumberTitle", "Page (current_page) of (total_count)");
        prefs.putString("PDF_SKEY_pageNumberLocation", "HEADER");
        // putInt takes the value before the key, unlike putBoolean and putString.
        prefs.putInt(1, "PDF_SKEY_pageStartNumber");
        PdfExportRequest request = new PdfExportRequest(images(2), folder.getRoot().getPath(), "scan");
        request.useCustomLayout = true;

        // The second argument is the repair flag, off here and on in the next test.
        PdfReader reader = new PdfReader(PdfExportUtils.createPdfFromSources(request, false));
        try {
            assertEquals(2, reader.getNumberOfPages());
            PdfTextExtractor text = new PdfTextExtractor(reader);
            assertTrue(text.getTextFromPage(1).contains("Page 1 of 2"));
            assertTrue(text.getTextFromPage(2).contains("Page 2 of 2"));
        } finally {
            reader.close();
        }
    }

    @Test
    public void repairLeavesOutAnUnreadableImage() throws Throwable {
        ArrayList<File> files = images(2);
        File broken = folder.newFile("broken.jpg");
        Files.write(broken.toPath(), "not an image".getBytes(StandardCharsets.UTF_8));
        // The broken file goes at index 1, between the good images, so a two-page result shows it
        // was skipped, not merely cut off at the end.
        files.add(1, broken);
        PdfExportRequest request = new PdfExportRequest(files, folder.getRoot().getPath(), "repaired");

        PdfReader reader = new PdfReader(PdfExportUtils.createPdfFromSources(request, true));
        try {
            // Three sources give two pages: the unreadable one was left out and the export still
            // finished.
            assertEquals(2, reader.getNumberOfPages());
        } finally {
            reader.close();
        }
    }
}
