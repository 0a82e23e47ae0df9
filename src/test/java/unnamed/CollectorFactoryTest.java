/*
 * Builds small PDFs with the lowagie PDF library, runs them through CollectorFactory's static
 * steps, and reads the results back with PdfReader. pdfWithPages writes one paragraph per page
 * into a per-test temporary folder. rotatePages receives a list of PageItemProvider entries,
 * addLinks receives a PdfDocument3 carrying LinkData, and fitPagesToSize receives a target page
 * size. Each test closes its reader in a finally block, so a failed assertion still releases the
 * file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cv.docscanner.HostTestRunner;
import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The PDF viewer's page changes (PdfChangesTask's steps): the page adjustment (deleted pages left out, extra rotation
 * added to the page's own) and the link stamp on every page.
 */
@RunWith(HostTestRunner.class)
public class CollectorFactoryTest {

    /**
     * Each test gets a new empty folder, which is removed afterwards. newFile fails if the name
     * already exists, so pdfWithPages may run only once per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File pdfWithPages(int pages) throws Exception {
        File file = folder.newFile("source.pdf");
        Document document = new Document();
        try (FileOutputStream out = new FileOutputStream(file)) {
            PdfWriter.getInstance(document, out);
            document.open();
            for (int page = 1; page <= pages; page++) {
                // A new page is started only between paragraphs, so the file has exactly the
                // requested number of pages.
                if (page > 1) {
                    document.newPage();
                }
                document.add(new Paragraph("page " + page));
            }
            // Closing the document writes the end of the PDF before the stream closes.
            document.close();
        }
        return file;
    }

    private static PageItemProvider page(int number, boolean deleted, float rotation) {
        PageItemProvider item = new PageItemProvider();
        item.pageNumber = number;
        item.deleted = deleted;
        item.rotation = rotation;
        return item;
    }

    @Test
    public void pageAdjustmentDropsDeletedPagesAndTurnsTheRotatedOnes() throws Exception {
        File source = pdfWithPages(3);
        File target = new File(folder.getRoot(), "adjusted.pdf");
        // Page numbers start at 1. Page 2 is marked deleted, so its 90-degree turn should never
        // appear in the output.
        ArrayList pages = new ArrayList();
        pages.add(page(1, false, 0f));
        pages.add(page(2, true, 90f));
        pages.add(page(3, false, 270f));

        CollectorFactory.rotatePages(source, target, pages);

        PdfReader reader = new PdfReader(target.getPath());
        try {
            // Three pages minus the deleted one leave two, and the old page 3 becomes page 2.
            assertEquals(2, reader.getNumberOfPages());
            // Page 1 had no rotation of its own and 0 was added, so no /Rotate key is written.
            assertNull(reader.getPageN(1).getAsNumber(PdfName.ROTATE));
            PdfNumber rotate = reader.getPageN(2).getAsNumber(PdfName.ROTATE);
            assertNotNull(rotate);
            // The source page had no rotation of its own, so 0 plus the added 270 gives 270.
            assertEquals(270, rotate.intValue());
        } finally {
            reader.close();
        }
    }

    @Test
    public void linkStampPutsTheAddressOnEveryPage() throws Exception {
        File source = pdfWithPages(2);
        File target = new File(folder.getRoot(), "linked.pdf");
        // Only the stamp's address and title are set; every other field of the PdfDocument3 keeps
        // its default.
        PdfDocument3 document = new PdfDocument3();
        document.stamps = new LinkData();
        document.stamps.url = "https://example.com/docs";
        document.stamps.title = "Docs";

        CollectorFactory.addLinks(source, target, document);

        PdfReader reader = new PdfReader(target.getPath());
        try {
            assertEquals(2, reader.getNumberOfPages());
            for (int i = 1; i <= 2; i++) {
                PdfArray annotations = reader.getPageN(i).getAsArray(PdfName.ANNOTS);
                assertNotNull(annotations);
                // Annotations may be stored as references, so getPdfObject resolves the first
                // entry to its dictionary.
                PdfDictionary link = (PdfDictionary) PdfReader.getPdfObject(annotations.getPdfObject(0));
                // A link annotation's /A action holds the address under /URI.
                assertEquals("https://example.com/docs", link.getAsDict(PdfName.A).getAsString(PdfName.URI).toString());
            }
        } finally {
            reader.close();
        }
    }

    @Test
    public void fittingATurnedPageScalesItByItsTurnedSize() throws Exception {
        File source = new File(folder.getRoot(), "turned.pdf");
        PdfReader plain = new PdfReader(pdfWithPages(1).getPath());
        // Putting /Rotate 90 in the page dictionary turns page 1 a quarter turn. PdfStamper then
        // writes the changed reader out as this test's source file.
        plain.getPageN(1).put(PdfName.ROTATE, new PdfNumber(90));
        try (FileOutputStream out = new FileOutputStream(source)) {
            new PdfStamper(plain, out).close();
        }
        File target = new File(folder.getRoot(), "fitted.pdf");

        // PageSize.A4 is 595 by 842 points.
        CollectorFactory.fitPagesToSize(source, target, PageSize.A4);

        PdfReader reader = new PdfReader(target.getPath());
        try {
            // The A4 page turned to 842 x 595 is drawn at 595 / 842 to fit the A4 width.
            Matcher drawn = Pattern.compile("(\\S+) (\\S+) (\\S+) (\\S+) (\\S+) (\\S+) cm").matcher(new String(reader.getPageContent(1)));
            assertTrue(drawn.find());
            // The third operand is read as the scale factor. 595/842 is about 0.707, and the value
            // must match it within 0.001.
            assertEquals(595f / 842f, Float.parseFloat(drawn.group(3)), 0.001f);
        } finally {
            reader.close();
        }
    }
}
