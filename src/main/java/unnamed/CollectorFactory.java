/*
 * Provides PDF editing and export helpers for the PDF preview screen, and in one role serves
 * billing. Each static method reads a source PDF with PdfReader and writes a new file: it copies
 * the kept pages with extra rotation, appends image pages, stamps a link table, or scales pages
 * onto a fixed page size. None of them throws; each logs its failure, so the caller checks the
 * output file itself. Instance methods cast the three untyped fields by role: an
 * AdvancePDFActivity, DocumentSet and AdvancePdfUiHelper for export, or a product id, result
 * holder and BillingHelper for billing. Export runs PdfChangesTask on the background executor and
 * then PdfShareTask, first on that executor and again on the UI executor, with a progress dialog
 * whose maximum comes from computeOutputCount.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricViewModel;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStore;
import androidx.media3.common.DataReader;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.startup.StartupException;

import com.android.billingclient.api.Purchase;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.util.SecretBytes;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.installations.remote.TokenResult;
import com.google.zxing.common.BitMatrix;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;
import com.bellafen.globalappsmodule.exception.GlobalException;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Implements ErrorListener so that billing failures reach onError, which hands them to the result
 * holder in secondary.
 */
public final class CollectorFactory implements ErrorListener {
    /**
     * Static holder for a shared instance; volatile makes a write to it visible to other threads
     * without locking.
     */
    public static volatile CollectorFactory instance;
    // Triples of platform id, encoding id and language id matched against font name records.
    public static final String[] nameIdKeys;
    /**
     * Untyped role slots. Each instance method casts them to the type its role expects, so calling
     * a method on an instance built for another role ends in a ClassCastException.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /**
     * Static monitor object; being final, every thread that locks on it locks the same object.
     */
    public static final Object lock = new Object();

    static {
        String[] strArr = new String[12];
        nameIdKeys = strArr;
        strArr[0] = "3";
        strArr[1] = "1";
        strArr[2] = "1033";
        strArr[3] = "3";
        strArr[4] = "0";
        strArr[5] = "1033";
        strArr[6] = "1";
        strArr[7] = "0";
        strArr[8] = "0";
        strArr[9] = "0";
        strArr[10] = "3";
        strArr[11] = "0";
    }

    /**
     * Leaves all three role slots null.
     */
    public CollectorFactory() {
    }

    /**
     * Billing role (the donate screen's consume of an owned item): tertiary is the BillingHelper,
     * primary the product id and secondary the result holder (a PurchaseResultListener).
     */
    public CollectorFactory(BillingHelper billingManager, Object primary, Object secondary) {
        this.tertiary = billingManager;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Assigns in parameter order, unlike the BillingHelper constructor, which puts its first
     * argument in tertiary.
     */
    public CollectorFactory(Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Sets only primary; secondary and tertiary stay null, so methods that cast those slots must
     * not be called on such an instance.
     */
    public CollectorFactory(Object primary) {
        this.primary = primary;
    }

    /**
     * A zero-length file counts as empty, so a step that created its output but failed before
     * writing is caught as well as one that never created it.
     */
    public static boolean isNonEmptyFile(File file) {
        return file != null && file.exists() && file.length() > 0;
    }

    /**
     * Only BIOMETRIC_SUCCESS counts; any exception is logged and gives false.
     */
    public static boolean canAuthenticateActivity(Activity activity) {
        try {
            // BIOMETRIC_WEAK accepts class 2 or stronger biometrics; any other status, such as no
            // hardware or nothing enrolled, falls through to false.
            if (androidx.biometric.BiometricManager.from(activity).canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK) == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS) {
                return true;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    public static boolean hasResult(TaskResult taskResult) {
        // True only when the task did not fault and its result is a non-null, non-empty list; the
        // result is cast to ArrayList, so another result type throws rather than giving false.
        return (taskResult.isFaulted() || taskResult.getResult() == null || ((ArrayList) taskResult.getResult()).isEmpty()) ? false : true;
    }

    /**
     * Writes to output the pages of source that pageItems does not mark removed, applying their extra
     * rotation. Failures are logged, not thrown, so the caller sees at most a partial or missing
     * file; isNonEmptyFile can check it.
     */
    public static void rotatePages(File source, File output, ArrayList pageItems) {
        PdfCopy pdfStreamWriter = null;
        Document closeableResource = null;
        FileOutputStream fileOutputStream = null;
        PdfReader pdfReader = null;
        try {
            pdfReader = new PdfReader(source.getPath());
            ArrayList selectedPages = new ArrayList();
            Iterator it = pageItems.iterator();
            while (it.hasNext()) {
                PageItemProvider pageEntry = (PageItemProvider) it.next();
                // pageNumber is 1-based, as PdfReader's getPageN expects.
                int pageNumber = pageEntry.pageNumber;
                if (!pageEntry.deleted) {
                    // Only a positive rotation is applied; zero or negative leaves the page's
                    // /Rotate as it was.
                    if (pageEntry.rotation > 0.0f) {
                        PdfDictionary page = pdfReader.getPageN(pageNumber);
                        PdfName pdfName = PdfName.ROTATE;
                        PdfNumber currentRotation = page.getAsNumber(pdfName);
                        // Adds the extra turn to any existing /Rotate (a missing entry counts as
                        // 0) and wraps at 360, e.g. an existing 270 plus 180 gives 90.
                        page.put(pdfName, new PdfNumber(((currentRotation != null ? currentRotation.intValue() : 0) + ((int) pageEntry.rotation)) % 360));
                    }
                    selectedPages.add(Integer.valueOf(pageNumber));
                }
            }
            // After selectPages the reader holds only the kept pages, numbered again from 1, which
            // is why the copy loop runs from 1 to getNumberOfPages instead of over the original
            // numbers.
            pdfReader.selectPages(selectedPages);
            closeableResource = new Document();
            fileOutputStream = new FileOutputStream(output);
            pdfStreamWriter = new PdfCopy(closeableResource, fileOutputStream);
            // The document must be open before PdfCopy can add pages.
            closeableResource.open();
            for (int page = 1; page <= pdfReader.getNumberOfPages(); page++) {
                pdfStreamWriter.addPage(pdfStreamWriter.getImportedPage(pdfReader, page));
            }
        } catch (Throwable th) {
            ErrorLogger.log(th);
        } finally {
            // The copy writer is closed first, in its own try, so a failure there still lets the
            // reader, document and stream be closed.
            if (pdfStreamWriter != null) {
                try {
                    pdfStreamWriter.close();
                } catch (Exception ignored) {
                }
            }
            DocScannerUtils2.closeQuietly(pdfReader);
            DocScannerUtils2.closeDocumentQuietly(closeableResource);
            DocScannerUtils2.closeQuietly(fileOutputStream);
        }
    }

    /**
     * Appends one page per existing image file after the last page of source and writes the result
     * to output. New pages keep the last page's width, and failures are logged, not thrown.
     */
    public static void createPdfFromImages(File source, File output, ArrayList imageFiles) {
        PdfStamper pdfStamper = null;
        FileOutputStream fileOutputStream = null;
        PdfReader pdfReader = null;
        try {
            pdfReader = new PdfReader(source.getPath());
            fileOutputStream = new FileOutputStream(output);
            pdfStamper = new PdfStamper(pdfReader, fileOutputStream);
            // New pages go after the last existing page and take its size; insertPage is the next
            // insert position.
            int lastPage = pdfReader.getNumberOfPages();
            int insertPage = lastPage + 1;
            PdfDictionary lastPageDictionary = pdfReader.getPageN(lastPage);
            // The page is released once its dictionary is fetched, so the reader need not keep the
            // parsed page; its size is read from the dictionary that was kept.
            pdfReader.releasePage(lastPage);
            Rectangle lastPageSize = pdfReader.getPageSize(lastPageDictionary);
            float width = lastPageSize.getWidth();
            float pageHeight = lastPageSize.getHeight();
            // Orientation of the last page, compared with each image's orientation below.
            boolean landscape = width > pageHeight;
            Iterator it = imageFiles.iterator();
            while (it.hasNext()) {
                File imageFile = (File) it.next();
                // Missing images are skipped and insertPage advances only after an insert, so the
                // added pages stay contiguous.
                if (imageFile.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only decode reads the pixel size without loading the bitmap into
                    // memory.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imageFile.getPath(), options);
                    // A photo stored sideways (EXIF 90 or 270) is drawn turned, so its turned size counts.
                    float rotation = PdfExportUtils.getExifRotationDegrees(imageFile.getPath());
                    boolean sideways = rotation % 180.0f != 0.0f;
                    boolean imageLandscape = sideways ? options.outHeight > options.outWidth : options.outWidth > options.outHeight;
                    float height;
                    if (imageLandscape != landscape) {
                        // When image and page orientations differ, the height becomes width
                        // squared over the old height, which gives the flipped aspect at the same
                        // width: a 612 x 792 page yields a 612 x about 472.9 page for a landscape
                        // image.
                        height = width / pageHeight * width;
                    } else {
                        height = pageHeight;
                    }
                    PreferenceStore appPrefs = ModuleAppConfig.instance.getPreferenceHelper();
                    // The resource default applies only while the "pdf_margin" preference has
                    // never been set.
                    boolean defaultMargin = ModuleAppConfig.instance.getResources().getBoolean(R.bool.pdf_margin_visibility_dv);
                    float marginX;
                    float marginY;
                    if (appPrefs.prefs.getBoolean("pdf_margin", defaultMargin)) {
                        // the 24 pt margin PdfExportUtils gives a page when "pdf_margin" is on
                        marginX = 24.0f;
                        marginY = 24.0f;
                    } else {
                        marginY = 0.0f;
                        marginX = 0.0f;
                    }
                    Rectangle pageRect = new Rectangle(width, height);
                    // The inserted page is then addressed by the same number to get its
                    // over-content layer, where the image is drawn.
                    pdfStamper.insertPage(insertPage, pageRect);
                    PdfContentByte content = pdfStamper.getOverContent(insertPage);
                    String path = imageFile.getPath();
                    float fitWidth = width - marginX * 2.0f;
                    float fitHeight = height - marginY * 2.0f;
                    Image image = Image.getInstance(path);
                    if (rotation != 0.0f) {
                        // iText takes the rotation in radians, so the degrees are converted and
                        // negated, turning the image against its stored angle: 90 becomes about
                        // -1.571.
                        image.setRotation((-rotation) / 180.0f * (float) Math.PI);
                    }
                    // Scales while keeping the aspect ratio, so the image fits inside the page
                    // minus the margins on both axes.
                    image.scaleToFit(fitWidth, fitHeight);
                    // Centres the image on the page: on a 612 pt wide page, an image scaled to 564
                    // pt gives x = (612 - 564) / 2 = 24.
                    float x = (pageRect.getWidth() - image.getScaledWidth()) / 2.0f;
                    float y = (pageRect.getHeight() - image.getScaledHeight()) / 2.0f;
                    image.setAbsolutePosition(x, y);
                    content.addImage(image);
                    insertPage++;
                }
            }
        } catch (Throwable th) {
            ErrorLogger.log(th);
        } finally {
            // Closing the stamper writes the new file, so it comes before closing the reader it
            // reads from and the stream it writes to.
            DocScannerUtils2.closeStamperQuietly(pdfStamper);
            DocScannerUtils2.closeQuietly(pdfReader);
            DocScannerUtils2.closeQuietly(fileOutputStream);
        }
    }

    /**
     * Used by PdfChangesTask's "pdf_link" step, like the one-cell text table the
     * text stamp of this class drew: every page of source is copied into output with the document's
     * link text (stamps.title, a link to stamps.url, in its size and colour, aligned left, centre or
     * right by position) on it, at the bottom margin with the first style, else at the top.
     * Failures are logged, as in the other steps; isNonEmptyFile tells the caller.
     */
    public static void addLinks(File source, File output, PdfDocument3 pdfDocument) {
        LinkData link = pdfDocument.stamps;
        Document closeableResource = null;
        FileOutputStream fileOutputStream = null;
        PdfReader pdfReader = null;
        try {
            pdfReader = new PdfReader(source.getPath());
            // The document starts at page 1's size; each loop pass sets it to the size of the page
            // being copied before calling newPage.
            closeableResource = new Document(pdfReader.getPageSize(1));
            fileOutputStream = new FileOutputStream(output);
            PdfWriter writer = PdfWriter.getInstance(closeableResource, fileOutputStream);
            closeableResource.open();
            // Only the red, green and blue parts of textColor are used; alpha is dropped.
            Font font = new Font(link.fontFamily.font, link.fontSize);
            font.setColor(android.graphics.Color.red(link.textColor), android.graphics.Color.green(link.textColor), android.graphics.Color.blue(link.textColor));
            com.lowagie.text.Anchor anchor = new com.lowagie.text.Anchor(link.title, font);
            anchor.setReference(link.url);
            PdfPTable table = new PdfPTable(1);
            PdfPCell cell = new PdfPCell(anchor);
            // position is passed straight through as the cell's horizontal alignment constant.
            cell.setHorizontalAlignment(link.position);
            // Border 0 leaves only the link text visible, with no cell outline.
            cell.setBorder(0);
            table.addCell(cell);
            PdfContentByte content = writer.getDirectContent();
            for (int i = 1; i <= pdfReader.getNumberOfPages(); i++) {
                closeableResource.setPageSize(pdfReader.getPageSize(i));
                closeableResource.newPage();
                // Identity matrix: the source page is drawn unscaled at the origin of the new
                // page.
                content.addTemplate(writer.getImportedPage(pdfReader, i), 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
                // The width is recomputed for each page because pages can differ in size;
                // calculateHeights then gives the total height needed to place the table.
                table.setTotalWidth(closeableResource.getPageSize().getWidth() - closeableResource.leftMargin() - closeableResource.rightMargin());
                table.calculateHeights(true);
                // writeSelectedRows takes the table's top edge, so bottom placement adds the table
                // height to the bottom margin. On a 792 pt page with 36 pt margins and a 20 pt
                // table, top is 56 with primaryOption and 756 without.
                float top = link.primaryOption
                        ? closeableResource.getPageSize().getBottom() + closeableResource.bottomMargin() + table.getTotalHeight()
                        : closeableResource.getPageSize().getTop() - closeableResource.topMargin();
                // Rows 0 to -1 means all rows. They are drawn at the left margin onto the same
                // direct content as the imported page, after it, so the link lies over the page.
                table.writeSelectedRows(0, -1, closeableResource.left(), top, content);
            }
        } catch (Throwable th) {
            ErrorLogger.log(th);
        } finally {
            // Closing the document flushes the writer, so it comes before closing the reader it
            // imports from and the output stream.
            DocScannerUtils2.closeDocumentQuietly(closeableResource);
            DocScannerUtils2.closeQuietly(pdfReader);
            DocScannerUtils2.closeQuietly(fileOutputStream);
        }
    }

    /**
     * Redraws every page of source onto a page of pageRect's size, scaled by one factor to fit and
     * centred, with the page's /Rotate turned into the drawing. Failures are logged, not thrown.
     */
    public static void fitPagesToSize(File source, File output, Rectangle pageRect) {
        Document closeableResource = null;
        PdfReader pdfReader = null;
        FileOutputStream fileOutputStream = null;
        try {
            pdfReader = new PdfReader(source.getPath());
            closeableResource = new Document(pageRect);
            fileOutputStream = new FileOutputStream(output);
            PdfWriter writer = PdfWriter.getInstance(closeableResource, fileOutputStream);
            closeableResource.open();
            int pageCount = pdfReader.getNumberOfPages();
            for (int i = 1; i <= pageCount; i++) {
                PdfDictionary unusedPageDictionary = pdfReader.getPageN(i);
                pdfReader.releasePage(i);
                // getPageRotation gives the /Rotate value; the size read just below is the
                // unturned one, so width and height are swapped further down for quarter turns.
                int rotation = pdfReader.getPageRotation(i);
                PdfDictionary pageDictionary = pdfReader.getPageN(i);
                pdfReader.releasePage(i);
                Rectangle sourceSize = pdfReader.getPageSize(pageDictionary);
                // The page size must be set before newPage so that the new page takes pageRect.
                closeableResource.setPageSize(pageRect);
                closeableResource.newPage();
                PdfImportedPage pageForm = writer.getImportedPage(pdfReader, i);
                PdfContentByte content = writer.getDirectContent();
                boolean quarterTurn = rotation == 90 || rotation == 270;
                float sourceWidth = quarterTurn ? sourceSize.getHeight() : sourceSize.getWidth();
                float sourceHeight = quarterTurn ? sourceSize.getWidth() : sourceSize.getHeight();
                // The tighter axis sets the single scale: a 595 x 842 source on a 612 x 792 page
                // gives min(1.0286, 0.9406) = 0.9406.
                float min = Math.min(pageRect.getWidth() / sourceWidth, pageRect.getHeight() / sourceHeight);
                // The offsets centre the scaled page; with the numbers above, offsetX = (612 -
                // 559.7) / 2, about 26.2, and offsetY = 0.
                float offsetX = (pageRect.getWidth() - (sourceWidth * min)) / 2.0f;
                float offsetY = (pageRect.getHeight() - (sourceHeight * min)) / 2.0f;
                // Each branch turns the imported page by its /Rotate value of 90, 180 or 270 and
                // moves the origin to the matching corner; any other value is drawn unrotated.
                // Scale and offsets use the source size as turned by /Rotate.
                if (rotation == 90) {
                    content.addTemplate(pageForm, 0.0f, -min, min, 0.0f, offsetX, pageRect.getHeight() - offsetY);
                } else if (rotation != 180) {
                    if (rotation != 270) {
                        content.addTemplate(pageForm, min, 0.0f, 0.0f, min, offsetX, offsetY);
                    } else {
                        content.addTemplate(pageForm, 0.0f, min * 1.0f, min * (-1.0f), 0.0f, pageRect.getWidth() - offsetX, offsetY);
                    }
                } else {
                    float flippedScale = min * (-1.0f);
                    content.addTemplate(pageForm, flippedScale, 0.0f, 0.0f, flippedScale, pageRect.getWidth() - offsetX, pageRect.getHeight() - offsetY);
                }
            }
        } catch (Throwable th) {
            ErrorLogger.log(th);
        } finally {
            DocScannerUtils2.closeDocumentQuietly(closeableResource);
            DocScannerUtils2.closeQuietly(pdfReader);
            DocScannerUtils2.closeQuietly(fileOutputStream);
        }
    }

    /**
     * Progress steps per document: 2 as a base, or 3 for a password-protected PDF, plus one for
     * watermark and one for resize or compress (both together count once). A PDF with password and
     * watermark over 4 documents gives (3 + 1) * 4 = 16.
     */
    public int computeOutputCount(SaveOptions exportParams) {
        int steps = exportParams.fileType == FileTypeEnum.PDF && !TextUtils.isEmpty(exportParams.password) ? 3 : 2;
        if (exportParams.watermark) {
            steps++;
        }
        if (exportParams.resize || exportParams.compress) {
            steps++;
        }
        // With allDocuments the count is multiplied by the size of the DocumentSet's sink list, so
        // an empty set gives 0.
        return exportParams.allDocuments ? ((ArrayList) ((DocumentSet) this.secondary).sink).size() * steps : steps;
    }

    public String getFirstPath(SaveOptions exportParams) {
        DocumentSet pdfDocumentHolder = (DocumentSet) this.secondary;
        try {
            ArrayList documents = (ArrayList) pdfDocumentHolder.sink;
            PdfDocument3 documentItem;
            // With allDocuments the first document in the set is used; an empty set falls back to
            // the current document.
            if (exportParams.allDocuments && !documents.isEmpty()) {
                documentItem = (PdfDocument3) documents.get(0);
            } else {
                documentItem = pdfDocumentHolder.getCurrentDocument();
            }
            File file = documentItem != null ? documentItem.getCurrentFile() : null;
            if (file != null) {
                return file.getPath();
            }
        } catch (Exception e) {
            // Any failure, such as an unexpected type in sink, is logged and gives null, the same
            // as a missing file.
            ErrorLogger.log(e);
        }
        return null;
    }

    /**
     * A null or missing file throws a non-reportable DSException. Images are named from imageName, or
     * the file's base name when imageName is empty, plus ".jpg". A destroyed activity yields an empty
     * list without rendering. On cancel every rendered file is deleted and an empty list returned;
     * otherwise only files that exist are returned.
     */
    public ArrayList collectImages(File file, ProgressDialogHelper progressDialogHelper, String imageName) {
        try {
            if (file == null || !file.exists()) {
                DSException exception = DSException.create(null, null, false);
                exception.reportable = false;
                throw exception;
            }
            ArrayList images = new ArrayList();
            // ".jpg" is always appended, so imageName is expected without an extension; "scan"
            // becomes "scan.jpg".
            String fileName = TextUtils.isEmpty(imageName) ? DocScannerUtils2.baseName(file.getName()) + ".jpg" : imageName.concat(".jpg");
            if (!ActivityUtils.isActivityDestroyed((AdvancePDFActivity) this.primary)) {
                ArrayList renderPdfToImages = ScanUtils.renderPdfToImages(Uri.fromFile(file), null, progressDialogHelper, fileName, null);
                // cancelled is read only after rendering returns, so a cancel deletes whatever was
                // already written.
                if (progressDialogHelper.cancelled) {
                    Iterator it = renderPdfToImages.iterator();
                    while (it.hasNext()) {
                        File renderedFile = new File(((Uri) it.next()).getPath());
                        if (renderedFile.exists()) {
                            renderedFile.delete();
                        }
                    }
                    renderPdfToImages.clear();
                    return images;
                }
                for (int i = 0; i < renderPdfToImages.size(); i++) {
                    // The returned URIs are turned back into files by path, and entries whose file
                    // no longer exists are skipped.
                    File imageFile = new File(((Uri) renderPdfToImages.get(i)).getPath());
                    if (imageFile.exists()) {
                        images.add(imageFile);
                    }
                }
            }
            return images;
        } catch (Throwable th) {
            // Rethrows any failure unchanged, checked ones included, although the method declares
            // none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Runs PdfChangesTask with its second argument false on the background executor, then
     * PdfShareTask kind 1 on that same executor; the returned task completes once both have run.
     */
    public TaskResult buildConversionTask(ProgressDialogHelper progressDialogHelper, SaveOptions exportParams) {
        PdfChangesTask conversionTask = new PdfChangesTask(this, false, exportParams.allDocuments, progressDialogHelper);
        ExecutorService executorService = TaskResult.BACKGROUND_EXECUTOR;
        return TaskResult.call(executorService, conversionTask).continueWith(new PdfShareTask(this, progressDialogHelper, exportParams, 1), executorService);
    }

    public void onSubscriptionMessageFailed(GlobalException globalException) {
        // Logs at debug level only; nothing is retried or shown to the user.
        Log.d("BillingHelper", "Unable to show subscription in-app message: " + globalException.getMessage());
    }

    public void exportWithProgress(SaveOptions exportParams) {
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper((AdvancePDFActivity) this.primary);
        // The maximum must be set before the work starts so that progress from both background
        // tasks fits within it.
        progressDialogHelper.setMax(computeOutputCount(exportParams));
        if (exportParams.fileType == FileTypeEnum.IMAGE) {
            progressDialogHelper.imageMode = true;
        }
        progressDialogHelper.show();
        // PdfShareTask kind 0 runs on the UI thread after the background chain ends, and it gets
        // the same dialog so it can close it.
        buildConversionTask(progressDialogHelper, exportParams).continueWith(new PdfShareTask(this, progressDialogHelper, exportParams, 0), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * PdfToolListener's share of an unchanged document that keeps its path: the listener gets the
     * current document's file at once, as nothing is left to apply.
     */
    public void requestDocumentPath(boolean allDocuments, boolean keepPath, PdfToolListener listener) {
        PdfDocument3 document = ((DocumentSet) this.secondary).getCurrentDocument();
        // If there is no current document, the listener receives null.
        listener.onFileReady(document != null ? document.getCurrentFile() : null);
    }

    public void runAsync(boolean allPages, boolean pageToUpdate, ProgressCallback progressListener) {
        // The preview shows its loading bar while the pages are rebuilt; the reopen is the
        // page-load handler PdfToolListener uses, bound to the activity's current generation.
        AdvancePDFActivity activity = (AdvancePDFActivity) this.primary;
        ((AdvancePdfUiHelper) this.tertiary).showLoading();
        // A null progress helper means no dialog; the loading bar shown just above is the only
        // progress display.
        PdfChangesTask conversionTask = new PdfChangesTask(this, true, allPages, null);
        TaskResult taskResult = TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, conversionTask);
        taskResult.continueWith(new PageLoadResultHandler(activity, activity.generation), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Forwards to secondary, so it works only on instances built in the billing role; on any other
     * instance the cast fails.
     */
    @Override
    public void onError(Exception error) {
        ((PurchaseResultListener) this.secondary).onError(error);
    }

    /**
     * Used by CropSelection kind 9, the donate screen's owned item: consumes
     * the purchase of the product id in primary so that it can be bought again (MultiCallback kind
     * 7); the result holder in secondary hears when no purchase matches.
     */
    public void consumeOwned(ArrayList purchases) {
        Purchase purchase = BillingHelper.findPurchase((String) this.primary, purchases);
        if (purchase == null) {
            onError(new GlobalException("Error : Unable to find purchase item info for consume", true));
            return;
        }
        // The purchase token, not the product id, identifies what MultiCallback consumes.
        new MultiCallback((BillingHelper) this.tertiary, purchase.getPurchaseToken(), this.secondary, 7).run();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler allows the throw.
        // The return type exists only so callers can write "throw sneakyThrow(...)" and end the
        // path.
        throw (T) thrown;
    }
}
