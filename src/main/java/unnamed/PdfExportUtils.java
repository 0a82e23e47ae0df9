/*
 * Builds image-based PDF files with OpenPDF and supplies small Android, EXIF, storage and
 * bit-packing helpers around that work. createPdfFromSources turns a list of image files into one
 * PDF: it sizes and orients each page from preferences, scales and centres the image through
 * applyPageScale, corrects EXIF rotation through getExifRotationDegrees, and routes per-page
 * failures through wrapPdfException into the shared pendingError. mergeToPdfFile first renders
 * picked URIs into a temporary PDF with buildPdfFromUris, sized from an existing PDF's last page,
 * then merges the two into a new temporary file. Output paths come from buildPdfOutputPath and
 * getPdfTempDir, which require a writable directory, and ensureStorageAvailable turns low-space
 * failures into user-facing errors. Both PDF builders hold the class lock, so only one runs at a
 * time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.exifinterface.media.ExifInterface;
import androidx.media3.common.ParserException;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.PDFPageOrientationEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.helper.ScaleTypeOptions;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlinx.serialization.KSerializer;
import org.greenrobot.eventbus.EventBus;

public abstract class PdfExportUtils {
    public static String lastErrorText;
    public static boolean pendingFlag;
    /**
     * Shared by every export. createPdfFromSources clears it at the start and sets it when a page
     * or its OCR step fails, so only the last such failure survives. It is then either thrown from
     * a failed close or shown in a dialog after a successful one.
     */
    public static Throwable pendingError;
    public static String appScopeUniqueId;
    public static Boolean cachedBoolean;

    /**
     * Index i holds 10 to the power i, for i from 0 through 10; for example, powersOfTen[3] is
     * 1000.
     */
    public static final float[] powersOfTen = new float[]{1.0F, 10.0F, 100.0F, 1000.0F, 10000.0F, 100000.0F, 1.0E6F, 1.0E7F, 1.0E8F, 1.0E9F, 1.0E10F};
    public static final KSerializer[] emptyArray = new KSerializer[0];
    public static final byte[] headerBytesA = new byte[]{0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113};
    public static final byte[] headerBytesB = new byte[]{0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0};

    /**
     * The generic lookup in ApiCompat is used only from API 34 upward. On older releases the
     * untyped getParcelableExtra result is checked against cls, so a missing extra or one of
     * another type yields null instead of a ClassCastException.
     */
    public static Object getParcelableExtraSafe(Intent intent, String key, Class cls) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return ApiCompat.getParcelableExtraCompat(intent, key, cls);
        } else {
            Parcelable parcelable = intent.getParcelableExtra(key);
            if (cls.isInstance(parcelable)) {
                return parcelable;
            }
            return null;
        }
    }

    /**
     * Compares the default display's current pixel width and height, so the result follows the
     * present rotation. For example, 1080x2340 gives portrait, 2340x1080 gives landscape, and
     * equal sides give the square constant.
     */
    public static int getDisplayOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        if (display.getWidth() == display.getHeight()) {
            return Configuration.ORIENTATION_SQUARE;
        }

        if (display.getWidth() < display.getHeight()) {
            return Configuration.ORIENTATION_PORTRAIT;
        }

        return Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Takes the 5-bit field starting at bit shift. Example: extractBits(0b1100000, 5) is 3.
     */
    public static final int extractBits(int value, int shift) {
        // Shift binds tighter than &, so the value is shifted first and then masked to its low
        // five bits, which gives a range of 0 to 31.
        return value >> shift & 31;
    }

    /**
     * Converts the double to float, so precision beyond float is lost, and then packs it like
     * packIntAsFloatBits does.
     */
    public static final long packDoubleAsFloatBits(double num) {
        long value = 4294967296L;
        value = packFloatBits(value, (float) num);
        return value;
    }

    public static final long packIntAsFloatBits(int num) {
        // The int is widened to a float before packing, and 4294967296L sets bit 32. For example,
        // 2 becomes 2.0f with raw bits 0x40000000, which gives 0x140000000.
        return packFloatBits(4294967296L, num);
    }

    /**
     * Returns quietly when at least 250 MB is reported free. Otherwise it always throws a
     * DSException whose message carries the reported figure, for example "Available Storage: 120
     * MB". The cause is an IOException that holds the storage summary and wraps t.
     */
    public static void ensureStorageAvailable(Throwable t) throws DSException {
        long r = ActivityUtils.getAvailableStorageMb();
        if (r >= 250L) return;
        StringBuilder sb = new StringBuilder();
        sb.append(ModuleAppConfig.instance.getString(R.string.insufficient_space));
        sb.append("\n\nAvailable Storage: ");
        sb.append(r);
        sb.append(" MB\nNot enough storage available. Please free up space and try again.");
        throw new DSException(sb.toString(), new IOException(ActivityUtils.getStorageSummary(), t), false);
    }

    /**
     * Has three outcomes, checked in this order. A no-space message is thrown at once as an
     * insufficient-space DSException, even for a FileNotFoundException. A FileNotFoundException,
     * or an IOException about an unrecognized image format, is returned with failedPath appended
     * so the caller can throw or store it. Anything else is rethrown unchanged.
     */
    public static DSException wrapPdfException(String failedPath, Throwable th) throws Throwable {
        if (DocScannerUtils2.containsIgnoreCase(th.getMessage(), "No space left on device")) {
            String message = ModuleAppConfig.instance.getString(R.string.insufficient_space);
            throw new DSException(message, th, false);
        }
        if (th instanceof FileNotFoundException) {
            String message = ModuleAppConfig.instance.getString(R.string.file_not_found) + "\n\n" + failedPath;
            return new DSException(message, th, false);
        }
        if (!(th instanceof IOException) || !DocScannerUtils2.containsIgnoreCase(th.getMessage(), "not a recognized imageformat")) {
            throw th;
        }
        String message = ModuleAppConfig.instance.getString(R.string.not_recognize_as_image) + "\n\n" + failedPath;
        return new DSException(message, th, false);
    }

    /**
     * Lazily loads the id into the static field, on first use creating a random UUID and saving it
     * to preferences so later runs reuse it. Any failure returns an empty string, and the id is
     * looked up again on the next call.
     */
    public static String getAppScopeUniqueId() {
        try {
            if (appScopeUniqueId == null) {
                appScopeUniqueId = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("PREF_APP_SCOPE_UNIQUE_ID", null);
                if (appScopeUniqueId == null) {
                    appScopeUniqueId = UUID.randomUUID().toString();
                    ModuleAppConfig.instance.getPreferenceHelper().putString("PREF_APP_SCOPE_UNIQUE_ID", appScopeUniqueId);
                }
            }

            return appScopeUniqueId;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Reports true when there is an active, connected network. A failed check is logged and also
     * counts as connected, so an error here never blocks online actions.
     */
    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) ModuleAppConfig.instance.getSystemService("connectivity");
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isConnected();
        } catch (Exception e) {
            ErrorLogger.log(e);
            return true;
        }
    }

    /**
     * & binds tighter than |, so the mask applies only to the float bits. The mask drops the sign
     * extension of negative floats: -1.0f has raw bits 0xBF800000, and without the mask the cast
     * would set all upper 32 bits and overwrite packed.
     */
    public static final long packFloatBits(long packed, float f) {
        int u = Float.floatToRawIntBits(f);
        return packed | (long) u & 4294967295L;
    }

    public static int readPageCount(File file) throws IOException {
        // Opens the file with no password and returns the reader's page count. Read and parse
        // errors propagate as IOException.
        int pageCount = new PdfReader(file.getPath(), null).getNumberOfPages();
        return pageCount;
    }

    /**
     * Sizes the image for the box, then centres it using the box's own left and bottom edges, so
     * callers can pass a margin-inset rectangle. Any exception is logged and swallowed, which can
     * leave the image unsized or unplaced.
     */
    public static void applyPageScale(Rectangle pdfBox, Image image, ScaleTypeOptions option) {
        try {
            float pdfBoxWidth = pdfBox.getWidth();
            float pdfBoxHeight = pdfBox.getHeight();
            switch (option) {
                case SCALE_TYPE_FULL_PAGE_CROP: {
                    float imageWidth = image.getWidth();
                    float imageHeight = image.getHeight();
                    // Takes the larger ratio so the image covers the whole box and overflows on
                    // one side. Example: a 500x700 box and a 1000x1000 image give ratios 0.5 and
                    // 0.7. With 0.7 the image becomes 700x700, and centring puts it 100 points
                    // left of the box.
                    float scaleFactor = Math.max(pdfBoxWidth / imageWidth, pdfBoxHeight / imageHeight);
                    image.scalePercent(100.0F * scaleFactor);
                    image.scaleAbsolute(imageWidth * scaleFactor, scaleFactor * imageHeight);
                    break;
                }

                case SCALE_TYPE_STRETCH: {
                    // Stretch sets the unscaled size to the box and derives the scaled size from
                    // the corners of the transform matrix (OpenPDF's scaleAbsolute does both).
                    image.scaleAbsolute(pdfBoxWidth, pdfBoxHeight);
                    break;
                }

                case SCALE_TYPE_SMALL_SIZE: {
                    // Progress is read as tenths of the box. Example: 8 on a 500x700 box gives
                    // 400x560, without keeping the image's aspect ratio. A progress of 0 leaves
                    // the image at its current size, and it is still centred.
                    if (option.getProgressValue() != 0.0F) {
                        image.scaleAbsolute(option.getProgressValue() / 10.0F * pdfBoxWidth,
                                option.getProgressValue() / 10.0F * pdfBoxHeight);
                    }
                    break;
                }

                default: {
                    // Options not handled above, including SCALE_TYPE_DEFAULT, stretch the image
                    // to exactly fill the box, like SCALE_TYPE_STRETCH.
                    image.scaleAbsolute(pdfBox.getWidth(), pdfBox.getHeight());
                    break;
                }
            }
            // A negative offset means the scaled image is larger than the box. The image is then
            // centred and overhangs evenly on both sides.
            float x = (pdfBox.getWidth() - image.getScaledWidth()) / 2.0F;
            x += pdfBox.getLeft();

            float y = (pdfBox.getHeight() - image.getScaledHeight()) / 2.0F;
            y += pdfBox.getBottom();
            image.setAbsolutePosition(x, y);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void verifyPdfPageCount(File file, int expectedPages, byte[] keyBytes) throws IOException {
        // keyBytes is passed as the reader's password. The check passes only if the reader did not
        // have to rebuild a damaged structure, the expected count is at least 1, and the counts
        // match exactly. Every other case reports an incomplete export.
        PdfReader pdfDoc = new PdfReader(file.getPath(), keyBytes);
        if (!pdfDoc.isRebuilt() && expectedPages >= 1 && pdfDoc.getNumberOfPages() == expectedPages) {
            return;
        }
        AppLog.throwIOException("The exported PDF is incomplete");
    }

    public static int readPdfPageCountChecked(File file) throws IOException {
        PdfReader pdfDoc = new PdfReader(file.getPath(), null);
        int pageCount = pdfDoc.getNumberOfPages();
        // A file that needed rebuilding, or one with zero pages, is treated as incomplete. The
        // return of 0 is reached only if the throw helper returns.
        if (!pdfDoc.isRebuilt() && pageCount != 0) {
            return pageCount;
        }
        AppLog.throwIOException("The exported PDF is incomplete");
        return 0;
    }

    public static void setViewMargins(View view, int[] margins) {
        try {
            if (view != null) {
                // margins holds dp values in left, top, right, bottom order, and each is converted
                // to pixels for the view's context. Arrays of any other length, or views without
                // margin layout params, are left untouched. Exceptions are ignored.
                if (margins != null && margins.length == 4) {
                    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        params.setMargins(DocUtils.dpToPx(margins[0], view.getContext()), DocUtils.dpToPx(margins[1], view.getContext()),
                                DocUtils.dpToPx(margins[2], view.getContext()), DocUtils.dpToPx(margins[3], view.getContext()));
                        view.setLayoutParams(params);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public static com.afollestad.materialdialogs.MaterialDialog showLoadingDialog(Activity activity) {
        try {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.content(com.bellafen.globalappsmodule.R.string.loading);
            // Shows an indeterminate progress spinner. Because back presses and outside touches
            // cannot dismiss it, the caller must dismiss the returned dialog. Callers must also
            // handle null, which is returned when the dialog cannot be built or shown.
            builder.progress(true, 0);
            builder.cancelable(false);
            builder.canceledOnTouchOutside(false);
            return builder.show();
        } catch (Exception e) {
            return null;
        }
    }

    public static void copyExifTags(String sourcePath, String targetPath) {
        try {
            // Tags are read from sourcePath and written to targetPath. Tags missing in the source leave the
            // destination's values alone. Orientation is not in the list.
            ExifInterface sourceExif = new ExifInterface(sourcePath);
            ArrayList<String> tags = new ArrayList<>();
            tags.add("DateTime");
            tags.add("ExposureTime");
            tags.add("Flash");
            tags.add("FocalLength");
            tags.add("GPSAltitude");
            tags.add("GPSAltitudeRef");
            tags.add("GPSDateStamp");
            tags.add("GPSLatitude");
            tags.add("GPSLatitudeRef");
            tags.add("GPSLongitude");
            tags.add("GPSLongitudeRef");
            tags.add("GPSProcessingMethod");
            tags.add("GPSTimeStamp");
            tags.add("ISO");
            tags.add("Make");
            tags.add("Model");
            tags.add("WhiteBalance");
            tags.add("DateTimeDigitized");
            tags.add("SubSecTime");
            tags.add("SubSecTimeDigitized");
            tags.add("SubSecTimeOriginal");
            tags.add("FNumber");
            ExifInterface targetExif = new ExifInterface(targetPath);

            for (String tag : tags) {
                String value = sourceExif.getAttribute(tag);
                if (value != null) {
                    targetExif.setAttribute(tag, value);
                }
            }
            // Nothing reaches the target file until this save. Any failure, including an
            // unreadable source or a missing target, is swallowed and leaves the target as it was.
            targetExif.saveAttributes();
        } catch (Throwable e) {
        }
    }

    /**
     * Applies the EXIF orientation transform to the pixels. When a new bitmap is produced, src is
     * recycled and must not be used again. A null path, a null or recycled bitmap, orientation 1
     * or an unknown value, or any failure returns src untouched.
     */
    public static Bitmap rotateBitmapByExif(Bitmap src, String imagePath) {
        System.currentTimeMillis();
        if (imagePath != null && src != null && !src.isRecycled()) {
            try {
                int u = new ExifInterface(imagePath).getAttributeInt("Orientation", 1);
                Matrix m = new Matrix();
                switch (u) {
                    case 2:
                        // Orientation 2 is a horizontal mirror and 4 a vertical one. For 5 and 7,
                        // preScale puts the mirror before the quarter turn, which gives a
                        // transpose or transverse of the image.
                        m.preScale(-1.0F, 1.0F);
                        break;
                    case 3:
                        m.postRotate(180.0F);
                        break;
                    case 4:
                        m.preScale(1.0F, -1.0F);
                        break;
                    case 5:
                        m.postRotate(90.0F);
                        m.preScale(-1.0F, 1.0F);
                        break;
                    case 6:
                        m.postRotate(90.0F);
                        break;
                    case 7:
                        m.postRotate(-90.0F);
                        m.preScale(-1.0F, 1.0F);
                        break;
                    case 8:
                        m.postRotate(-90.0F);
                        break;
                    default:
                        return src;
                }

                // The final argument applies filtering while transforming, and the new bitmap's
                // size follows the matrix, so quarter turns swap width and height.
                Bitmap rotated = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
                if (rotated != src) {
                    src.recycle();
                }
                return rotated;
            } catch (Throwable e) {
                return src;
            }
        } else {
            return src;
        }
    }

    public static long mixBits(int shift, long x, long y) {
        // Swaps each bit of x selected by mask y with the bit shift places above it. Example:
        // shift 1, x 0b10, y 0b01 gives a = 0b01, and 0b01 ^ 0b10 ^ 0b10 = 0b01, so the two bits
        // trade places.
        long a = y & (x >>> shift ^ x);
        return a ^ a << shift ^ x;
    }

    // Crashes the process when the app runs under an unexpected package name.
    public static void enforcePackageIdentity() {
        try {
            // The decoded constant must contain the running package name, ignoring case. On a
            // mismatch, a VM crash is attempted through reflection first, and System.exit is the
            // fallback if that returns or fails. Any error during the check itself is swallowed.
            if (!DocScannerUtils2.containsIgnoreCase(decodeBase64Utf8(), ModuleAppConfig.instance.getPackageName())) {
                try {
                    Class.forName("dalvik.system.VMDebug").getMethod("crash", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Exception e) {
                }

                System.exit(0);
            }
        } catch (Throwable e) {
        }
    }

    public static void requireNotNull(Class type, Object obj) {
        if (obj == null) {
            // The message uses the canonical class name; for example, String.class gives
            // "java.lang.String must be set".
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static String decodeBase64Utf8() {
        try {
            // Flag 2 is Base64.NO_WRAP. A decode or charset failure is logged and returns null.
            byte[] decodedString = Base64.decode("Y29tLmN2LmRvY3NjYW5uZXI=", 2);
            return new String(decodedString, "UTF-8");
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * The method is synchronized on the class, so it never overlaps createPdfFromSources. It
     * returns null when df is not a PDF or its file is missing. Otherwise the picked URIs are
     * rendered into a temporary PDF, and the original pages plus the new ones are merged into a
     * fresh temporary file, whose path is returned. The selected PDF itself is not rewritten here.
     */
    public static synchronized String mergeToPdfFile(final Activity activity, ArrayList selectedPagesToMerge, FolderListItem df) throws Throwable {
        if (!ExportHelper.isPdf(df)) {
            return null;
        }

        File selectedPdf = df.buildFile(activity, null);

        if (selectedPdf == null || !selectedPdf.exists()) {
            return null;
        }

        String localTempPath = buildPdfFromUris(selectedPdf.getPath(), selectedPagesToMerge);

        String tempPdfFileName = "" + DocScannerUtils2.uniqueId();
        String pathToSave = buildPdfOutputPath(getPdfTempPath(), tempPdfFileName);

        ArrayList<File> lst = new ArrayList<>();
        lst.add(selectedPdf);
        File localTempPath_file = new File(localTempPath);
        // If the URI step produced no file, the merge contains only the original PDF.
        if (localTempPath_file.exists()) {
            lst.add(localTempPath_file);
        }
        try {
            DocScannerUtils.writeMergedArchive(lst, new java.io.FileOutputStream(new File(pathToSave)));
        } finally {
            // The intermediate PDF is deleted even when merging throws, so only the merged output
            // remains in the temp folder.
            localTempPath_file.delete();
        }

        return pathToSave;
    }

    /**
     * Renders each URI image as a full page in a new temporary PDF and returns its path. Page size
     * comes from the source PDF's last page. Margins are 24 points on every side, or none,
     * depending on the pdf_margin preference.
     */
    public static String buildPdfFromUris(String sourcePdfPath, ArrayList uriList) throws Throwable {
        String outputPath = "";
        String failedPath = null;
        PdfReader sourceDoc = new PdfReader(sourcePdfPath, null);
        int lastPage = sourceDoc.getNumberOfPages();
        PdfReader pageTree = sourceDoc;
        PdfDictionary lastPageDict = (PdfDictionary) PdfReader.getPdfObject(pageTree.getPageOrigRef(lastPage));
        pageTree.releasePage(lastPage);
        float pageWidth = sourceDoc.getPageSize(lastPageDict).getWidth();
        // The page count is read again here, so the height also comes from the last page, matching
        // the width taken above.
        int heightPage = sourceDoc.getNumberOfPages();
        PdfReader heightPageTree = sourceDoc;
        PdfDictionary heightPageDict = (PdfDictionary) PdfReader.getPdfObject(heightPageTree.getPageOrigRef(heightPage));
        heightPageTree.releasePage(heightPage);
        float pageHeight = sourceDoc.getPageSize(heightPageDict).getHeight();
        PreferenceStore preferenceHelper = ModuleAppConfig.instance.getPreferenceHelper();
        boolean pdfMarginVisibilityDV = ResourceHelper.getBoolean(R.bool.pdf_margin_visibility_dv);
        Document pdfDocument;
        if (preferenceHelper.prefs.getBoolean("pdf_margin", pdfMarginVisibilityDV)) {
            pdfDocument = new Document(new Rectangle(pageWidth, pageHeight), 24.0F, 24.0F, 24.0F, 24.0F);
        } else {
            pdfDocument = new Document(new Rectangle(pageWidth, pageHeight), 0.0F, 0.0F, 0.0F, 0.0F);
        }
        FileOutputStream fout;
        try {
            String tempPdfFileName = "" + DocScannerUtils2.uniqueId();
            outputPath = buildPdfOutputPath(getPdfTempPath(), tempPdfFileName);
            fout = new FileOutputStream(outputPath);
        } catch (FileNotFoundException e) {
            ensureStorageAvailable(e);
            try {
                File targetFile = new File(outputPath);
                ensureParentDirectory(targetFile);
                targetFile.createNewFile();
                fout = new FileOutputStream(targetFile);
            } catch (Throwable t) {
                ensureStorageAvailable(t);
                throw new DSException(ModuleAppConfig.instance.getString(R.string.unable_to_create_pdf_file_error) + "\n" + outputPath, t, true);
            }
        } catch (Throwable t) {
            ensureStorageAvailable(t);
            throw new DSException(ModuleAppConfig.instance.getString(R.string.unable_to_create_pdf_file_error) + "\n" + outputPath, t, true);
        }
        // The writer must be attached before the document is opened, or the document has nowhere
        // to write its pages.
        PdfWriter copies = PdfWriter.getInstance(pdfDocument, fout);
        pdfDocument.open();
        copies.open();
        for (int i = 0; i < uriList.size(); i++) {
            String path;
            try {
                File file = ActivityUtils.copyUriToTempFile((Uri) uriList.get(i));
                // URIs that cannot be copied to a readable, non-empty temp file are skipped
                // without adding a page. If every URI is skipped, the close below fails because
                // there are no pages.
                if (file == null || !file.exists() || file.length() == 0L) {
                    continue;
                }
                path = file.getPath();
            } catch (Throwable t) {
                throw wrapPdfException(failedPath, t);
            }
            try {
                Image pageImage = Image.getInstance(File.separator + path);
                try {
                    float exifAngle = getExifRotationDegrees(path);
                    if (exifAngle != 0.0F) {
                        // EXIF degrees become negative radians, so the image turns clockwise.
                        // Example: orientation 6 gives 90 degrees, which is about -1.5708.
                        pageImage.setRotation(-exifAngle / 180.0F * 3.1415927F);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                pdfDocument.newPage();
                float x = pdfDocument.left();
                Rectangle pageSize = pdfDocument.getPageSize();
                // The box is the page minus its margins, given as lower-left and upper-right
                // corners. Example: a 595x842 page with 24-point margins gives 24,24 to 571,818,
                // which is 547x794 for the image.
                float y = pageSize.getBottom() + pdfDocument.bottomMargin();
                float right = pageSize.getRight() - pdfDocument.rightMargin();
                float top = pageSize.getTop() - pdfDocument.topMargin();
                applyPageScale(new Rectangle(x, y, right, top), pageImage, ScaleTypeOptions.SCALE_TYPE_DEFAULT);
                pdfDocument.add(pageImage);
            } catch (Throwable t) {
                failedPath = path;
                // The stream is closed before the error leaves so the partial file is not held
                // open. The document and writer are not closed on this path.
                DocScannerUtils2.closeQuietly(fout);
                throw wrapPdfException(failedPath, t);
            }
        }
        try {
            // Close failures of the document, such as an empty document, are passed to the
            // caller.
            pdfDocument.close();
        } catch (Throwable t) {
            DocScannerUtils2.closeQuietly(fout);
            throw t;
        }
        try {
            // The writer is closed after the document, and a failure here is only logged, because
            // the pages have already been written by the document close.
            copies.close();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        DocScannerUtils2.closeQuietly(fout);
        return outputPath;
    }

    public static String buildPdfOutputPath(String directory, String fileName) {
        File dir = new File(directory);
        if (ensureWritableDir(dir)) {
            // The name is sanitized, given a .pdf extension, and sanitized again. Any existing
            // file with that name is deleted so the new PDF starts empty.
            File pdfFile = new File(dir, DocScannerUtils2.sanitizeFileName(DocScannerUtils2.sanitizeFileName(fileName, false) + ".pdf", true));
            if (pdfFile.exists()) {
                pdfFile.delete();
            }

            return pdfFile.getPath();
        }
        // AppLog.throwIOException reports an unwritable directory. null is returned only if that call comes
        // back.
        AppLog.throwIOException("Unable to create PDF destination directory: " + dir);
        return null;
    }

    public static String getPdfTempPath() {
        // All temporary PDFs share the PDF_TEMP folder, so their names rely on the unique ids
        // callers supply.
        return getPdfTempDir("PDF_TEMP").getPath();
    }

    public static boolean ensureWritableDir(File dir) {
        // mkdirs runs only when the path is missing. A path that exists as a regular file, or a
        // directory the app cannot write, returns false.
        return (dir.exists() || dir.mkdirs()) && dir.isDirectory() && dir.canWrite();
    }

    // Prefers the app storage directory and falls back to the cache directory.
    public static File getPdfTempDir(String folderName) {
        File appTempDir = new File(ScannerDirectories.getBaseDir(ModuleAppConfig.instance), folderName);
        if (ensureWritableDir(appTempDir)) {
            return appTempDir;
        }
        File cacheTempDir = new File(ModuleAppConfig.instance.getCacheDir(), folderName);
        if (ensureWritableDir(cacheTempDir)) {
            // The logged path is the app folder that failed, not the cache folder being returned.
            AppLog.log("PDF temp cache fallback: " + appTempDir.getPath());
            return cacheTempDir;
        }
        // Reaching this point means both locations failed. The return of null only happens if the
        // throw helper returns.
        ThrowHelper.throwIllegalState("Unable to create PDF temp directory: " + appTempDir);
        return null;
    }

    /**
     * Writes every image in the request as one page of a PDF at outputDir/fileName and returns
     * that path. Failures on a single page are stored in pendingError and the loop moves on.
     * Errors that wrapPdfException rethrows abort the export; in repair mode the partial file is
     * then deleted. The class lock keeps concurrent exports from sharing pendingError or the
     * output stream.
     */
    public static String createPdfFromSources(PdfExportRequest fileList, boolean repair) throws Throwable {
        synchronized (PdfExportUtils.class) {
            String pdfPath = "";
            FileOutputStream fout = null;
            String currentPdfPath = null;
            try {
                long timeMillis = System.currentTimeMillis();
                pendingError = null;
                Locale defaultLocale = ModuleAppConfig.currentLocale;
                // The header, footer and page numbers of the PDF settings apply with the custom layout only.
                com.cv.bellafen.common.helper.PdfRenderOptions renderOptions = new com.cv.bellafen.common.helper.PdfRenderOptions();
                renderOptions.drawHeaderFooter = fileList.useCustomLayout;
                com.cv.bellafen.common.helper.PageLayoutManager exportDoc = new com.cv.bellafen.common.helper.PageLayoutManager(renderOptions, com.cv.bellafen.pdfpreviewcompress.helper.WatermarkUIHandler.PDFType.IMAGE_PDF);
                ArrayList selectedFiles = fileList.files;
                // In repair mode, with custom layout and paging on, a page-number title using the
                // total count makes unreadable images get dropped before counting. The total then
                // matches the pages actually written. The progress bar still advances for each
                // dropped file, so it reaches its end.
                if (repair && fileList.useCustomLayout && PdfDefaults.getBoolPref("PDF_SKEY_isPagingEnabled", false)) {
                    String exportOutPdfTitle = PdfDefaults.getStringPref("PDF_SKEY_pageNumberTitle", PdfDefaults.pageNumberText);
                    if (exportOutPdfTitle != null && exportOutPdfTitle.contains("(total_count)")) {
                        ArrayList<File> filteredFiles = new ArrayList<>();
                        for (File file : (ArrayList<File>) fileList.files) {
                            try {
                                Image.getInstance(File.separator + file.getPath());
                                filteredFiles.add(file);
                            } catch (Exception exception) {
                                ProgressDialogHelper filteredProgressBar = fileList.progress;
                                if (filteredProgressBar != null) {
                                    filteredProgressBar.increment();
                                }
                            }
                        }
                        selectedFiles = filteredFiles;
                    }
                }
                exportDoc.setPageCount(selectedFiles.size());
                Document pdfDocument;
                PreferenceStore preferenceHelper = ModuleAppConfig.instance.getPreferenceHelper();
                boolean pdfMarginVisibilityDV = ResourceHelper.getBoolean(R.bool.pdf_margin_visibility_dv);
                // Margins follow the pdf_margin preference. When on, the custom layout's margins
                // or 24 points on each side are used. When off, all margins are zero.
                if (preferenceHelper.prefs.getBoolean("pdf_margin", pdfMarginVisibilityDV)) {
                    if (fileList.useCustomLayout) {
                        pdfDocument = new Document(PageSizes.getPageSize(), exportDoc.marginLeft, exportDoc.marginRight, exportDoc.marginTop, exportDoc.marginBottom);
                    } else {
                        pdfDocument = new Document(PageSizes.getPageSize(), 24.0F, 24.0F, 24.0F, 24.0F);
                    }
                } else {
                    pdfDocument = new Document(PageSizes.getPageSize(), 0.0F, 0.0F, 0.0F, 0.0F);
                }
                try {
                    pdfPath = buildPdfOutputPath(fileList.outputDir, fileList.fileName);
                    fout = new FileOutputStream(pdfPath);
                } catch (FileNotFoundException e) {
                    ensureStorageAvailable(e);
                    try {
                        File targetFile = new File(pdfPath);
                        ensureParentDirectory(targetFile);
                        targetFile.createNewFile();
                        fout = new FileOutputStream(targetFile);
                    } catch (Throwable t) {
                        ensureStorageAvailable(t);
                        throw new DSException(ModuleAppConfig.instance.getString(R.string.unable_to_create_pdf_file_error) + ActivityUtils.getStorageSummary() + "\n" + pdfPath, t, true);
                    }
                } catch (Throwable t) {
                    ensureStorageAvailable(t);
                    throw new DSException(ModuleAppConfig.instance.getString(R.string.unable_to_create_pdf_file_error) + ActivityUtils.getStorageSummary() + "\n" + pdfPath, t, true);
                }
                PdfWriter copies = PdfWriter.getInstance(pdfDocument, fout);
                // exportDoc draws each page's header/footer when called below, once that page's numbers are built (as a
                // page event it would draw at open() and inside newPage(), before them, and leave a header-only first page)
                copies.open();
                pdfDocument.open();
                int errorPageCount = 0;
                for (int pageCount = 0; pageCount < selectedFiles.size(); pageCount++) {
                    try {
                        ProgressDialogHelper progress = fileList.progress;
                        if (progress != null) {
                            progress.increment();
                        }
                        currentPdfPath = ((File) selectedFiles.get(pageCount)).getPath();
                        Image pageImage;
                        try {
                            pageImage = Image.getInstance(File.separator + currentPdfPath);
                        } catch (Exception exception) {
                            // In repair mode an unreadable image is skipped. Otherwise the failure
                            // goes to the loop's catch, which stores it through wrapPdfException
                            // and continues, unless the error is rethrown.
                            if (repair) {
                                errorPageCount++;
                                continue;
                            } else {
                                throw exception;
                            }
                        }
                        try {
                            float exifAngle = getExifRotationDegrees(currentPdfPath);
                            if (exifAngle != 0.0F) {
                                pageImage.setRotation(-exifAngle / 180.0F * 3.1415927F);
                            }
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                        // Captured before scaling and positioning, and passed to the OCR step
                        // later so it can relate recognized text to the image's unscaled width.
                        float pageImageWidth = pageImage.getScaledWidth();

                        // In Auto size mode each page is A4 width with a height following the
                        // image, clamped between a quarter and twice A4 height. Example: a
                        // 1000x3000 image gives ratio 0.595 and a height of 1785, clamped to 1684.
                        // With 24-point margins the page is 643x1732. Twice the left margin is
                        // added to both sides.
                        if (TextUtils.equals(preferenceHelper.prefs.getString("pdf_page_size", "A4"), "Auto size")) {
                            Rectangle a4Rect = PageSize.A4;
                            float a4Width = a4Rect.getWidth();
                            float ratio = a4Width / pageImage.getScaledWidth();
                            float estimatedHeight = Math.min(Math.max(pageImage.getScaledHeight() * ratio, a4Rect.getHeight() * 0.25F), a4Rect.getHeight() * 2.0F);
                            float mr = pdfDocument.leftMargin() * 2.0F;
                            pdfDocument.setPageSize(new Rectangle(a4Width + mr, estimatedHeight + mr));
                        } else {
                            PDFPageOrientationEnum pageOrientation = PdfSettingsCache.pageOrientation;
                            // Without a cached choice, the last stored orientation is used. A
                            // stored name that is not an enum constant falls back to portrait.
                            if (pageOrientation == null) {
                                try {
                                    String lastOri = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("LAST_SELECTED_PDF_ORIENTATION", "PORTRAIT");
                                    pageOrientation = PDFPageOrientationEnum.valueOf(lastOri);
                                } catch (Exception e) {
                                    pageOrientation = PDFPageOrientationEnum.PORTRAIT;
                                }
                            }

                            if (pageOrientation == PDFPageOrientationEnum.AUTO) {
                                Rectangle pageSize = pdfDocument.getPageSize();
                                if (pageImage.getScaledWidth() > pageImage.getScaledHeight()) {
                                    // rotate() swaps width and height and adds 90 degrees. One
                                    // turn makes an upright size landscape, and three more turns
                                    // from 90 bring it back to 0 with the original proportions.
                                    // The size carries over to later pages, so each page starts
                                    // from the previous page's size.
                                    if (pageSize.getRotation() == 0) {
                                        pageSize = pageSize.rotate();
                                    }
                                    pdfDocument.setPageSize(pageSize);
                                } else {
                                    if (pageSize.getRotation() == 90) {
                                        pageSize = pageSize.rotate().rotate().rotate();
                                    }
                                    pdfDocument.setPageSize(pageSize);
                                }
                            } else if (pageOrientation == PDFPageOrientationEnum.LANDSCAPE) {
                                Rectangle pageSize = pdfDocument.getPageSize();
                                if (pageSize.getRotation() == 0) {
                                    pageSize = pageSize.rotate();
                                }
                                pdfDocument.setPageSize(pageSize);
                            } else {
                                Rectangle pageSize = pdfDocument.getPageSize();
                                if (pageSize.getRotation() == 90) {
                                    pageSize = pageSize.rotate().rotate().rotate();
                                }
                                pdfDocument.setPageSize(pageSize);
                            }
                        }

                        // The page size must be set before newPage, because a new page takes the
                        // size that is current at that moment.
                        pdfDocument.newPage();
                        exportDoc.updateTotalPages(selectedFiles.size());
                        exportDoc.onStartPage(copies, pdfDocument);
                        float endYPos = 0.0F;
                        // Header and footer heights shrink the image box. The footer raises its
                        // bottom edge and the header lowers its top edge. width and height below
                        // hold the right and top coordinates, not extents.
                        endYPos = exportDoc.calculateHeaderHeight(pdfDocument);
                        float startYPos = exportDoc.calculateFooterHeight(pdfDocument, true, true);
                        float x = pdfDocument.left();
                        float y = pdfDocument.getPageSize().getBottom() + pdfDocument.bottomMargin() + startYPos;
                        float width = pdfDocument.getPageSize().getRight() - pdfDocument.rightMargin();
                        float height = pdfDocument.getPageSize().getTop() - pdfDocument.topMargin() - endYPos;
                        applyPageScale(new Rectangle(x, y, width, height), pageImage, fileList.scaleOption);

                        // The background is applied before the image is added, so the image is
                        // drawn over it.
                        com.cv.bellafen.common.helper.PageLayoutManager.applyPageBackground(copies, pdfDocument);
                        pdfDocument.add(pageImage);
                        if (fileList.ocrEnabled) {
                            try {
                                boolean textAdded = CoroutineContextCheck.drawOcrTextOverPdf(copies, pageImage, pdfDocument, currentPdfPath, pageImageWidth);
                                ProgressDialogHelper ocrProgress = fileList.progress;
                                if (ocrProgress != null && textAdded) {
                                    ocrProgress.update(0, ModuleAppConfig.instance.getString(R.string.recognizing_text), true);
                                }
                            } catch (Throwable ocrError) {
                                // An OCR failure does not drop the page. The image is already
                                // added, and the error is kept for reporting after the export.
                                pendingError = ocrError;
                            }
                        }
                    } catch (Throwable exception) {
                        pendingError = wrapPdfException(currentPdfPath, exception);
                    } finally {
                        // Cleared so a failure early in the next iteration is not attributed to
                        // this page's file.
                        currentPdfPath = null;
                    }
                }
                try {
                    pdfDocument.close();
                } catch (Exception closeError) {
                    // A stored page error takes priority over the close failure, since an empty
                    // document is usually caused by it. A no-pages failure without one becomes a
                    // localized DSException.
                    if (pendingError != null) {
                        throw pendingError;
                    }
                    if (DocScannerUtils2.containsIgnoreCase(closeError.getMessage(), "The document has no pages")) {
                        throw new DSException(ModuleAppConfig.instance.getString(R.string.document_has_no_pages), false);
                    }
                    throw closeError;
                }
                try {
                    copies.close();
                } catch (Exception exception) {
                    ErrorLogger.log(exception);
                }
                DocScannerUtils2.closeQuietly(fout);
                // The PDF was still written. A stored page or OCR error is logged and shown to the
                // user through an EventBus dialog event, and the path is still returned.
                if (pendingError != null) {
                    String errorpdf = ErrorLogger.log(pendingError);
                    EventBus.getDefault().post(new UtilBusEvent.ShowMSGDialog(ModuleAppConfig.instance.getString(R.string.error), errorpdf));
                }
                AppLog.log("PDF_CREATION_TIME: " + (System.currentTimeMillis() - timeMillis) + " | " + ActivityUtils.describePath(pdfPath));
            } catch (Throwable throwable) {
                DocScannerUtils2.closeQuietly(fout);
                if (repair && !TextUtils.isEmpty(pdfPath)) {
                    new File(pdfPath).delete();
                }
                throw throwable;
            }

            DocScannerUtils2.closeQuietly(fout);
            return pdfPath;
        }
    }

    /**
     * A file with no parent path is skipped. Otherwise the parent must already be, or become, a
     * writable directory, or an IllegalStateException is raised.
     */
    public static void ensureParentDirectory(File file) {
        File parent = file.getParentFile();
        if (parent != null && !ensureWritableDir(parent)) {
            ThrowHelper.throwIllegalState("Unable to create parent directory: " + parent);
        }
    }

    /**
     * Only the pure rotations count: orientation 3 gives 180, 6 gives 90 and 8 gives 270. Mirrored
     * values, a missing tag, a null path or an unreadable file all give 0.
     */
    public static int getExifRotationDegrees(String imagePath) {
        if (imagePath == null) {
            return 0;
        }
        int orientation;
        try {
            orientation = new ExifInterface(imagePath).getAttributeInt("Orientation", 0);
        } catch (Exception e) {
            return 0;
        }
        switch (orientation) {
            case 3:
                return 180;
            case 6:
                return 90;
            case 8:
                return 270;
            default:
                return 0;
        }
    }
}
