package unnamed;

import android.content.Context;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Turns the images the PDF editor was opened with (or a folder's page images) into one PDF the
 * editor page can load.
 */
public final class CreatePageGraphAction {

    /**
     * Writes one A4 page per readable image, the image scaled to fit and centred, into a new PDF
     * in the PDF editor cache dir. Returns that file, or an empty list when no page was written.
     * Runs on a background thread (WEditorActivity calls it on Dispatchers.IO).
     */
    public static ArrayList<File> pathsToPdf(Context context, ArrayList<String> paths) {
        ArrayList<File> files = new ArrayList<>();
        File outFile = new File(ScannerDirectories.getPdfEditorCacheDir(context), "images_" + System.currentTimeMillis() + ".pdf");
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        FileOutputStream stream = null;
        int pages = 0;
        try {
            stream = new FileOutputStream(outFile);
            PdfWriter.getInstance(document, stream);
            document.open();
            Rectangle page = document.getPageSize();
            for (String path : paths) {
                Image image;
                try {
                    image = Image.getInstance(path);
                } catch (Exception e) {
                    // A file that is no readable image is left out.
                    ErrorLogger.log(e);
                    continue;
                }
                image.scaleToFit(page.getWidth(), page.getHeight());
                image.setAbsolutePosition((page.getWidth() - image.getScaledWidth()) / 2.0F, (page.getHeight() - image.getScaledHeight()) / 2.0F);
                document.newPage();
                document.add(image);
                pages++;
            }
            if (pages > 0) {
                document.close();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            pages = 0;
        } finally {
            DocScannerUtils2.closeQuietly(stream);
        }
        if (pages > 0 && outFile.exists()) {
            files.add(outFile);
        } else {
            outFile.delete();
        }
        return files;
    }
}
