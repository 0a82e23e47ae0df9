package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Background work of the PDF tools and the OCR result screen; kind picks the job:
 * 0 adds the picked images (AdvancePDFActivity, ADD_PAGE_FROM_GALLERY) as pages after the last page of the current
 * document: each is copied to a temp file and put in its extraFiles, which PdfChangesTask appends ("page_add_at_last");
 * 20 runs the OCR of an image file again (OcrResultFragment, OCR language changed) and stores the text the fragment
 * re-reads; 29 turns each picked text file (AdvancePDFActivity, TEXT_TO_PDF, request 86) into a PDF and returns the PDFs.
 */
public final class WorkTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public WorkTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public WorkTask(ArrayList uris, Activity activity, int kind) {
        this.kind = kind;
        this.first = uris;
        this.second = activity;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 0: {
                AdvancePdfUiHelper ui = (AdvancePdfUiHelper) first;
                PdfDocument3 document = ui.documents.getCurrentDocument();
                for (Uri uri : (ArrayList<Uri>) second) {
                    File image = ActivityUtils.copyUriToTempFile(uri);
                    // an image that cannot be read is left out
                    if (image != null) {
                        document.extraFiles.add(image);
                    }
                }
                document.hasEdits = true;
                return document;
            }
            case 20:
                return CoroutineContextCheck.runOcrForFile(((File) second).getPath());
            case 29: {
                ArrayList<File> pdfFiles = new ArrayList<>();
                for (Uri uri : (ArrayList<Uri>) first) {
                    StringBuilder text = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                            ModuleAppConfig.instance.getContentResolver().openInputStream(uri), StandardCharsets.UTF_8))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            text.append(line).append('\n');
                        }
                    }
                    File pdf = new File(PdfExportUtils.getPdfTempPath(), "CV_" + DocScannerUtils2.uniqueId() + ".pdf");
                    Document pdfDocument = new Document(PageSizes.getPageSize());
                    try (FileOutputStream out = new FileOutputStream(pdf)) {
                        PdfWriter.getInstance(pdfDocument, out);
                        pdfDocument.open();
                        pdfDocument.add(new Paragraph(text.toString()));
                        pdfDocument.close();
                    }
                    pdfFiles.add(pdf);
                }
                return pdfFiles;
            }
            default:
                return null;
        }
    }
}
