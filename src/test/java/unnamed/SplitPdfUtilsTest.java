/*
 * Builds a source PDF with one paragraph per page, copies page ranges out with
 * SplitPdfUtils.writePdfRange, and counts the pages of each result. The tests fix how a range is
 * read: both ends are inclusive, a start below 1 and an end past the last page are clamped, and an
 * end of 0 means the last page. A range holding no pages throws IOException and leaves no output
 * file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.cv.docscanner.HostTestRunner;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The split job's page copy (SplitPdfUtils.writePdfRange): which pages a part gets, and an empty range. */
@RunWith(HostTestRunner.class)
public class SplitPdfUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Always writes source.pdf, and newFile fails on an existing name, so each test calls this
     * once.
     */
    private File pdfWithPages(int pages) throws Exception {
        File file = folder.newFile("source.pdf");
        Document document = new Document();
        try (FileOutputStream out = new FileOutputStream(file)) {
            PdfWriter.getInstance(document, out);
            document.open();
            for (int page = 1; page <= pages; page++) {
                // newPage comes only between paragraphs, because open() already started the first
                // page; this keeps the page count equal to the argument.
                if (page > 1) {
                    document.newPage();
                }
                document.add(new Paragraph("page " + page));
            }
            document.close();
        }
        return file;
    }

    private static int pageCount(File file) throws IOException {
        PdfReader reader = new PdfReader(file.getPath());
        try {
            return reader.getNumberOfPages();
        } finally {
            reader.close();
        }
    }

    @Test
    public void partHoldsItsRangeClampedToTheDocument() throws Exception {
        File source = pdfWithPages(4);

        File middle = new File(folder.getRoot(), "middle.pdf");
        // Pages 2 through 3 inclusive make two pages.
        SplitPdfUtils.writePdfRange(source, middle, 2, 3);
        assertEquals(2, pageCount(middle));

        // A start below 1 and an end past the last page give the whole document; an end of 0 means "to the end".
        File whole = new File(folder.getRoot(), "whole.pdf");
        SplitPdfUtils.writePdfRange(source, whole, 0, 10);
        assertEquals(4, pageCount(whole));
        File tail = new File(folder.getRoot(), "tail.pdf");
        // Start 3 with end 0 on four pages gives pages 3 and 4.
        SplitPdfUtils.writePdfRange(source, tail, 3, 0);
        assertEquals(2, pageCount(tail));
    }

    @Test
    public void emptyRangeFailsAndLeavesNoFile() throws Exception {
        File source = pdfWithPages(2);
        File part = new File(folder.getRoot(), "part.pdf");
        try {
            // On two pages, start 3 with end 0 (meaning the last page, 2) covers no pages.
            SplitPdfUtils.writePdfRange(source, part, 3, 0);
            fail("a range past the last page must fail");
        } catch (IOException expected) {
            // No partial output may remain after the failure.
            assertFalse(part.exists());
        }
    }
}
