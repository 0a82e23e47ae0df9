package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.cv.bellafen.common.helper.MozJpegCompressor;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfStream;
import com.lowagie.text.pdf.PdfString;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.zip.InflaterInputStream;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfInt;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/**
 * Recompresses the images of a PDF as JPEG and keeps the result only when it is smaller.
 */
public final class PdfImageCompressor {
    public static final PdfName smaskInData = new PdfName("SMaskInData", true);
    public static final PdfName alternates = new PdfName("Alternates", true);
    public static final PdfName matte = new PdfName("Matte", true);
    public static final PdfName colorTransform = new PdfName("ColorTransform", true);

    private static final long MAX_DECODED_PIXELS = 24_000_000L;
    private static final long MAX_STREAM_BYTES = 72_000_000L;

    public final Activity activity;

    static {
        FileUtils.init();
        DocScannerUtils2.loadNativeLibs();
    }

    public PdfImageCompressor(Activity activity) {
        this.activity = activity;
    }

    public final boolean compressPdf(File inputFile, File outputFile, int quality,
                                     boolean fastCompression, ProgressDialogHelper cancelToken)
        throws IOException, NoSuchAlgorithmException {
        if (isCancelled(cancelToken)) return false;

        PdfReader source = new PdfReader(inputFile.getPath(), null);
        File temporary = null;
        boolean success = false;
        try {
            // Encrypted files, or files with any reported issue, are left alone and nothing is
            // written.
            // (the reported issue is a signed PDF, whose signatures a
            // rewrite would break)
            if (source.isEncrypted() || !source.getAcroFields().getSignedFieldNames().isEmpty()) return false;
            // The masks are gathered once, before any stream is rewritten.
            Set<PdfObject> recognitionImages = collectImageRefs(source);
            // This is a limit on the longer side, not a pixel count; fast mode at quality 30 gives
            // 1600, otherwise 3200.
            int maxPixels = fastCompression ? maxSafeSide(quality) : 3200;
            for (int i = 0; i < source.getXrefSize(); i++) {
                if (isCancelled(cancelToken)) return false;
                PdfObject object = source.getPdfObject(i);
                if (object instanceof PdfStream stream && !recognitionImages.contains(stream)) {
                    recompressImage(stream, quality, maxPixels);
                }
            }
            if (isCancelled(cancelToken)) return false;

            // The page count is taken from the source before writing, for the check after it.
            int sourcePages = source.getNumberOfPages();
            // The temporary file sits beside the output so the final renameTo stays within one
            // directory.
            temporary = File.createTempFile("compress-", ".pdf", outputFile.getParentFile());
            try (FileOutputStream out = new FileOutputStream(temporary)) {
                PdfStamper copier = new PdfStamper(source, out);
                com.lowagie.text.pdf.PdfWriter documentWriter = copier.getWriter();
                documentWriter.setCompressionLevel(9);
                copier.close();
            }
            if (isCancelled(cancelToken)) return false;
            // A result that is not strictly smaller is dropped, and the finally block deletes it.
            if (temporary.length() >= inputFile.length()) return false;
            // The written file must still hold every page of the source.
            PdfExportUtils.verifyPdfPageCount(temporary, sourcePages, null);
            if (isCancelled(cancelToken)) return false;
            if (!temporary.renameTo(outputFile)) {
                throw new IOException("Unable to publish the compressed PDF");
            }
            success = true;
            return true;
        } finally {
            // On every early return, cancellation or exception the temporary file is deleted;
            // after a successful rename it no longer exists under that name.
            if (!success && temporary != null) {
                temporary.delete();
            }
        }
    }

    /**
     * Cancellation is checked between objects, so it takes effect after the current image.
     */
    public final boolean isCancelled(ProgressDialogHelper cancelToken) {
        return ActivityUtils.isActivityDestroyed(activity) ||
            (cancelToken != null && cancelToken.cancelled);
    }

    /**
     * Quality 50 and up allows 2000, 25 to 49 allows 1600, 10 to 24 allows 800, below 10 allows
     * 256.
     */
    static int maxSafeSide(int quality) {
        if (quality >= 50) return 2000;
        if (quality >= 25) return 1600;
        if (quality >= 10) return 800;
        return 256;
    }

    public static Set<PdfObject> collectImageRefs(PdfReader document) {
        // Membership is by identity, so only the very mask objects are skipped. An image without a
        // mask adds a null entry, which never matches a stream.
        Set<PdfObject> refs = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int i = 0; i < document.getXrefSize(); i++) {
            PdfObject object = document.getPdfObject(i);
            if (!(object instanceof PdfStream stream)) continue;
            if (PdfName.IMAGE
                .equals(stream.getAsName(PdfName.SUBTYPE))) {
                // The objects used as masks by an image are left untouched.
                refs.add(PdfReader.getPdfObject(stream.get(PdfName.MASK)));
                refs.add(PdfReader.getPdfObject(stream.get(PdfName.SMASK)));
            }
        }
        return refs;
    }

    public static boolean canRecompress(PdfStream stream) {
        Set<PdfName> items = stream.getKeys();
        if (!PdfName.IMAGE.equals(stream.getAsName(PdfName.SUBTYPE))) return false;
        PdfNumber bitsObject = stream.getAsNumber(PdfName.BITSPERCOMPONENT);
        PdfName filter = getFilterName(stream);
        PdfArray parameters = getPredictorParms(stream);
        int components = getColorComponents(
            parameters == null ? stream.get(PdfName.COLORSPACE) : parameters.getPdfObject(1));
        // A missing BitsPerComponent becomes 0, which the depth checks reject.
        int bits = bitsObject == null ? 0 : bitsObject.intValue();
        // Raw means no Filter entry at all; a Filter that getFilterName cannot reduce to one name
        // is neither raw nor Flate and is rejected.
        boolean raw = filter == null && !items.contains(PdfName.FILTER);
        boolean flate = PdfName.FLATEDECODE.equals(filter);
        boolean dct = PdfName.DCTDECODE.equals(filter);

        if (components <= 0) return false;
        if (bits != 8) {
            // Depths of 2 and 4 are only taken for gray or indexed images; 1-bit and 16-bit images
            // are kept.
            if (components != 1 && parameters == null) return false;
            if (bits != 2 && bits != 4) return false;
        }
        if (parameters != null) {
            // Indexed images are only handled without a DCT filter or a Decode array.
            if (dct || items.contains(PdfName.DECODE)) return false;
        }
        if (!raw && !flate) {
            if (!dct || bits != 8) return false;
            PdfObject decode = getDecodeParms(stream);
            if (decode != null) {
                // Only empty DecodeParms, or a single ColorTransform 0 on gray images, are accepted.
                if (!(decode instanceof PdfDictionary decodeDictionary)) return false;
                Set<PdfName> decodeItems = decodeDictionary.getKeys();
                PdfNumber transform = decodeDictionary.getAsNumber(colorTransform);
                if (!decodeItems.isEmpty()) {
                    if (components != 1 ||
                        decodeItems.size() != 1 ||
                        transform == null ||
                        transform.intValue() != 0) {
                        return false;
                    }
                }
            }
        }
        // Masks and alternate representations would not survive a JPEG replacement.
        return !items.contains(PdfName.IMAGEMASK) &&
            !items.contains(PdfName.MASK) &&
            !items.contains(PdfName.SMASK) &&
            !items.contains(smaskInData) &&
            !items.contains(alternates) &&
            !items.contains(matte);
    }

    public static void recompressImage(PdfStream stream, int quality, int maxSide) {
        Mat source = null;
        Mat resized = null;
        try {
            // Oversized streams are skipped before their data is read.
            if (!canRecompress(stream) || ((PRStream) stream).getLength() > MAX_STREAM_BYTES) return;
            byte[] original = PdfReader.getStreamBytesRaw((PRStream) stream);
            // Streams under 1000 bytes are kept as they are.
            if (original.length < 1000) return;

            byte[] decoded = applyDecodeFilter(stream, original);
            source = decodeImage(stream, decoded);
            if (source == null) return;
            Mat imageToEncode = source;
            int width = source.cols();
            int height = source.rows();
            int largestSide = Math.max(width, height);
            if (largestSide > maxSide) {
                resized = new Mat();
                // A 4000x3000 image with maxSide 2000 scales by 0.5 to 2000x1500; Math.max keeps a
                // 5000x3 strip at least 1 pixel high.
                double scale = maxSide / (double) largestSide;
                int newWidth = Math.max(1, (int) Math.round(width * scale));
                int newHeight = Math.max(1, (int) Math.round(height * scale));
                // 3 selects area interpolation
                Imgproc.resize(
                    source, resized, new Size(newWidth, newHeight), 0, 0,
                    3);
                imageToEncode = resized;
            }
            byte[] encoded = encodeJpeg(imageToEncode, quality);
            // The JPEG must be strictly smaller than the stored bytes, including any ASCII stage.
            if (encoded == null || encoded.length >= original.length) return;

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // The new JPEG's own header size is written as Width and Height, so it must match what
            // was encoded.
            BitmapFactory.decodeByteArray(encoded, 0, encoded.length, bounds);
            if (bounds.outWidth != imageToEncode.cols() ||
                bounds.outHeight != imageToEncode.rows()) {
                return;
            }

            ((PRStream) stream).setData(encoded, false);
            // DecodeParms belonged to the old filter chain, and the single DCTDecode name replaces
            // any chain.
            stream.remove(PdfName.DECODEPARMS);
            stream.put(PdfName.FILTER, PdfName.DCTDECODE);
            stream.put(PdfName.BITSPERCOMPONENT, new PdfNumber(8));
            stream.put(PdfName.WIDTH, new PdfNumber(bounds.outWidth));
            stream.put(PdfName.HEIGHT, new PdfNumber(bounds.outHeight));
            if (getPredictorParms(stream) != null) {
                // The JPEG holds the looked-up colors, so the indexed color space is replaced by its base.
                PdfArray indexed = getPredictorParms(stream);
                stream.put(
                    PdfName.COLORSPACE,
                    indexed == null
                        ? stream.get(PdfName.COLORSPACE)
                        : indexed.getPdfObject(1));
            }
        } catch (IOException | RuntimeException e) {
            Log.w("PDFNativeCompress", "Keeping an image that could not be recompressed", e);
        } finally {
            if (resized != null) resized.release();
            if (source != null) source.release();
        }
    }

    /**
     * Returns the one effective filter: a plain name, a single-entry array, or the second entry
     * after ASCII85Decode or ASCIIHexDecode; [/ASCII85Decode /FlateDecode] gives FlateDecode.
     * Anything else returns null.
     */
    public static PdfName getFilterName(PdfStream stream) {
        PdfName direct = PdfName.FILTER;
        PdfArray array = stream.getAsArray(direct);
        if (array == null) return stream.getAsName(direct);
        List<PdfObject> values = array.getElements();
        if (values.size() == 1) return array.getAsName(0);
        if (values.size() == 2 &&
            (PdfName.ASCII85DECODE.equals(array.getAsName(0)) ||
                PdfName.ASCIIHEXDECODE.equals(
                    array.getAsName(0)))) {
            return array.getAsName(1);
        }
        return null;
    }

    /**
     * Returns the ColorSpace array only when it is [/Indexed base hival lookup] with four entries,
     * otherwise null.
     */
    public static PdfArray getPredictorParms(PdfStream stream) {
        PdfArray array = stream.getAsArray(PdfName.COLORSPACE);
        return array != null &&
            array.size() == 4 &&
            PdfName.INDEXED
                .equals(array.getAsName(0))
            ? array
            : null;
    }

    /**
     * Only 1 or 3 components are reported; CMYK, ICC streams with N = 4 and unknown spaces return
     * 0, which callers treat as unsupported.
     */
    public static int getColorComponents(PdfObject object) {
        PdfObject colorSpace = PdfReader.getPdfObject(object);
        if (PdfName.DEVICEGRAY.equals(colorSpace)) return 1;
        if (PdfName.DEVICERGB.equals(colorSpace))
            return 3;
        if ( !(colorSpace instanceof PdfArray)) return 0;
        PdfArray array = (PdfArray) colorSpace;
        if (array.size() != 2) return 0;
        PdfName family = array.getAsName(0);
        if (PdfName.CALGRAY.equals(family)) return 1;
        if (PdfName.CALRGB.equals(family)) return 3;
        if (!PdfName.ICCBASED.equals(family)) return 0;
        PdfObject lookup = array.getPdfObject(1);
        PdfDictionary attributes =
            lookup != null && lookup.isDictionary()
                ? (PdfDictionary) lookup
                : null;
        PdfNumber alternate =
            attributes == null
                ? null
                : attributes.getAsNumber(PdfName.N);
        return alternate == null || (alternate.intValue() != 1 &&
            alternate.intValue() != 3) ? 0 : alternate.intValue();
    }

    public static PdfObject getDecodeParms(PdfStream stream) {
        PdfObject object = PdfReader.getPdfObject(stream.get(PdfName.DECODEPARMS));
        if (object instanceof PdfArray) {
            PdfArray array = (PdfArray) object;
            // With a filter chain only the last DecodeParms entry is used.
            object = array.size() > 0
                ? array.getPdfObject(array.size() - 1)
                : null;
        }
        if (object == null) return null;
        return object.type() != PdfObject.NULL ? object : null;
    }

    /**
     * Only the first stage of a two-entry chain is undone: ASCII85 when named, otherwise ASCIIHex.
     * canRecompress only admits chains whose first entry is one of these.
     */
    public static byte[] applyDecodeFilter(PdfStream stream, byte[] compressed) {
        PdfArray filters = stream.getAsArray(PdfName.FILTER);
        if (filters == null || filters.size() != 2) return compressed;
        PdfName decoder = filters.getAsName(0);
        return PdfName.ASCII85DECODE.equals(decoder)
            ? PdfReader.ASCII85Decode(compressed)
            : PdfReader.ASCIIHexDecode(compressed);
    }

    public static Mat decodeImage(PdfStream stream, byte[] decoded) throws IOException {
        PdfNumber width = stream.getAsNumber(PdfName.WIDTH);
        PdfNumber height = stream.getAsNumber(PdfName.HEIGHT);
        if (width == null || height == null) return null;
        int w = width.intValue();
        int h = height.intValue();
        if (w <= 0 || h <= 0) return null;

        PdfArray parms = getPredictorParms(stream);
        int components = getColorComponents(
            parms == null ? stream.get(PdfName.COLORSPACE) : parms.getPdfObject(1));
        boolean gray = components == 1;
        if (PdfName.DCTDECODE.equals(getFilterName(stream))) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // The JPEG header must agree with the Width and Height entries, or the image is not
            // touched.
            BitmapFactory.decodeByteArray(decoded, 0, decoded.length, bounds);
            if (bounds.outWidth != w ||
                bounds.outHeight != h) {
                return null;
            }
            int denominator = 1;
            // The denominator doubles through 1, 2, 4, 8 until the reduced image fits within
            // MAX_DECODED_PIXELS; an 8000x6000 JPEG (48M pixels) is expected at denominator 2 as
            // about 4000x3000.
            while (denominator < 8 &&
                (long)
                    ((w + denominator - 1) / denominator) *
                            ((h + denominator - 1) / denominator) >
                    MAX_DECODED_PIXELS) {
                denominator *= 2;
            }
            int expectedW = ((w + denominator - 1) / denominator);
            int expectedH = ((h + denominator - 1) / denominator);
            // Even at denominator 8 the image may stay too large, and reduced reads are only used
            // for real JPEG data.
            if ((long) expectedW * expectedH > MAX_DECODED_PIXELS ||
                (denominator > 1 && !"image/jpeg".equals(bounds.outMimeType))) {
                return null;
            }
            // -1 reads the image unchanged; otherwise a reduced gray or color read that ignores orientation.
            int flags = denominator == 1
                ? -1
                : (gray ? 0 : 1) | denominator * 8 | 0x80;
            Mat compressedMat = new MatOfByte();
            if (decoded.length != 0) {
                if (decoded.length > 0) {
                    compressedMat.create(decoded.length, 1, CvType.makeType(0, 1));
                }
                compressedMat.put(0, 0, decoded);
            }
            try {
                Mat decodedMat =
                    Imgcodecs.imdecode(compressedMat, flags);
                // A decode of unexpected size or type is released and reported as null.
                if (decodedMat.cols() != expectedW ||
                    decodedMat.rows() != expectedH ||
                    decodedMat.type() != (gray ? CvType.CV_8UC1 : CvType.CV_8UC3)) {
                    decodedMat.release();
                    return null;
                }
                return decodedMat;
            } finally {
                compressedMat.release();
            }
        }

        long pixels = (long) w * h;
        if (pixels > MAX_DECODED_PIXELS) return null;
        // recompressImage only calls this after canRecompress, which rejects a missing
        // BitsPerComponent (it counts as 0).
        int bits = stream.getAsNumber(PdfName.BITSPERCOMPONENT).intValue();
        // An indexed image has one index per sample, whatever the base space has.
        int effectiveComponents = parms == null ? components : 1;
        // Rows are padded to whole bytes: (w * components * bits - 1) / 8 + 1 rounds up, so w = 5
        // at 4 bits gray gives (20 - 1) / 8 + 1 = 3 bytes per row.
        int rowBytes = (w * effectiveComponents * bits - 1) / 8 + 1;
        byte[] raw =
            PdfName.FLATEDECODE.equals(getFilterName(stream))
                ? inflateFlate(stream, decoded, w, h, bits, effectiveComponents, rowBytes)
                : decoded;
        // The unpacked data must fill exactly rowBytes * h; short or long data rejects the image.
        if (raw == null || raw.length != rowBytes * h) return null;
        if (bits < 8) raw = expandBits(raw, w, h, bits, rowBytes, parms == null);
        if (parms != null) {
            raw = applyIndexedLookup(parms, raw, components);
            if (raw == null) return null;
        }
        Mat converted = new Mat(h, w, gray ? CvType.CV_8UC1 : CvType.CV_8UC3);
        try {
            converted.put(0, 0, raw);
            if (!gray) {
                // PDF samples are RGB while OpenCV works in BGR (conversion code 4).
                Imgproc.cvtColor(converted, converted, 4);
                return converted;
            }
            return converted;
        } catch (RuntimeException e) {
            converted.release();
            throw e;
        }
    }

    private static byte[] inflateFlate(
        PdfStream stream, byte[] compressed, int width, int height,
        int bits, int components, int rowBytes)
        throws IOException {
        PdfObject object = getDecodeParms(stream);
        PdfDictionary parms = object instanceof PdfDictionary
            ? (PdfDictionary) object
            : null;
        PdfNumber predictor = parms == null ? null : parms.getAsNumber(PdfName.PREDICTOR);
        int predictorType = predictor == null ? 1 : predictor.intValue();
        int rawSize = rowBytes * height;
        byte[] inflated = null;

        if (predictorType == 1) {
            inflated = inflate(rawSize, compressed);
        } else {
            // parms is never null here, because a missing dictionary makes predictorType 1.
            PdfNumber columnsValue = parms.getAsNumber(PdfName.COLUMNS);
            int columns = columnsValue == null ? 1 : columnsValue.intValue();
            PdfNumber componentsValue = parms.getAsNumber(PdfName.COLORS);
            int predictorComponents = componentsValue == null
                ? 1 : componentsValue.intValue();
            PdfNumber bitsValue = parms.getAsNumber(PdfName.BITSPERCOMPONENT);
            int predictorBits = bitsValue == null
                ? 8 : bitsValue.intValue();
            // The predictor's Columns, Colors and BitsPerComponent (default 1, 1, 8) must describe
            // this image exactly; any mismatch returns null and the image is kept.
            if (columns != width ||
                predictorComponents != components ||
                predictorBits != bits) {
                return null;
            }
            // The TIFF predictor is only undone for 8-bit samples; other depths leave inflated
            // null.
            if (predictorType == 2 && bits == 8) {
                inflated = inflate(rawSize, compressed);
                if (inflated != null) {
                    // TIFF predictor: each sample is stored as the difference to the previous pixel.
                    for (int start = 0; start < rawSize; start += rowBytes) {
                        // The first pixel of each row is stored as is; byte addition wraps modulo
                        // 256, matching the differences stored.
                        for (int i = start + components; i < start + rowBytes;
                             i++) {
                            inflated[i] +=
                                inflated[i - components];
                        }
                    }
                }
            } else if (predictorType >= 10 && predictorType <= 15) {
                // PNG predictors add one filter-type byte per row.
                byte[] predicted = inflate(rawSize + height, compressed);
                if (predicted != null) {
                    PdfObject predictorParms = object;
                    // Below 8 bits a fresh dictionary with only Predictor and Columns = rowBytes
                    // is handed on, so the row length is given in bytes of packed data.
                    if (bits < 8) {
                        PdfDictionary rowParms = new PdfDictionary();
                        predictorParms = rowParms;
                        rowParms.put(PdfName.PREDICTOR, predictor);
                        rowParms.put(PdfName.COLUMNS, new PdfNumber(rowBytes));
                    }
                    inflated = PdfReader.decodePredictor(predicted, predictorParms);
                    if (inflated.length != rawSize) {
                        inflated = null;
                    }
                }
            }
        }
        return inflated;
    }

    public static byte[] inflate(int expectedSize, byte[] compressed)
        throws IOException {
        byte[] output = new byte[expectedSize];
        try (InflaterInputStream inflater = new InflaterInputStream(
            new ByteArrayInputStream(compressed))) {
            // The buffer is sized from already capped dimensions, so inflation never allocates
            // more than expectedSize; a stream that ends early returns null.
            for (int offset = 0; offset < expectedSize; ) {
                // Reads may be short, so keep reading until the expected size is filled.
                int n = inflater.read(output, offset, expectedSize - offset);
                if (n < 0) return null;
                offset += n;
            }
            // Any data beyond the expected size rejects the stream.
            return inflater.read() != -1 ? null : output;
        }
    }

    private static byte[] expandBits(
        byte[] packed, int width, int height, int bits,
        int rowBytes, boolean scaleToFullRange) {
        byte[] expanded = new byte[width * height];
        int valuesPerByte = 8 / bits;
        int mask = (1 << bits) - 1;
        // Only gray is stretched to 0..255 (4 bits: 15 * 17 = 255; 2 bits: 3 * 85 = 255); indexed
        // samples stay as raw table indices.
        int scale = scaleToFullRange ? 255 / mask : 1;
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                // Each row starts at row * rowBytes, not row * width, because packed rows are
                // padded to a byte boundary.
                int value = packed[column / valuesPerByte +
                                      row * rowBytes] &
                    0xff;
                // Samples are packed from the high bits down, so for 2-bit data column 0 uses
                // shift (4 - 1 - 0) * 2 = 6; the byte 0b11100100 yields 3, 2, 1, 0.
                int shift = (valuesPerByte - 1 - column % valuesPerByte) * bits;
                expanded[row * width + column] = (byte) (((value >>> shift) & mask) * scale);
            }
        }
        return expanded;
    }

    private static byte[] applyIndexedLookup(
        PdfArray parms, byte[] indices, int components) throws IOException {
        PdfNumber maxValue = parms.getAsNumber(2);
        if (maxValue == null) return null;
        int highValue = maxValue.intValue();
        if (highValue < 0 || highValue > 255) return null;
        // hival may be 0..255, so the table needs (hival + 1) * components bytes; hival 15 over
        // RGB needs 48 bytes.
        int lookupSize = (highValue + 1) * components;
        PdfObject table = parms.getPdfObject(3);
        byte[] lookup;
        // The table may be a string, or a stream of at most 4096 bytes without DecodeParms that is
        // unfiltered or Flate, optionally after an ASCII stage.
        if (table instanceof PdfString) {
            lookup = ((PdfString) table).getBytes();
        } else if (table instanceof PdfStream &&
            ((PRStream)table).getLength() <= 4096 &&
            getDecodeParms((PdfStream) table) == null) {
            PdfStream tableStream = (PdfStream) table;
            PdfName colorTableFilter = getFilterName(tableStream);
            if (colorTableFilter == null
                && !tableStream.getKeys().contains(PdfName.FILTER)) {
                lookup = PdfReader.getStreamBytesRaw((PRStream) tableStream);
            } else if (PdfName.FLATEDECODE.equals(colorTableFilter)) {
                lookup = inflate(lookupSize,
                    applyDecodeFilter(tableStream, PdfReader.getStreamBytesRaw((PRStream) tableStream)));
            } else {
                lookup = null;
            }
        } else {
            lookup = null;
        }
        if (lookup == null || lookup.length < lookupSize) return null;
        byte[] expanded = new byte[indices.length * components];
        for (int pixel = 0; pixel < indices.length; pixel++) {
            int index = (indices[pixel] & 0xff) * components;
            // One index outside the table rejects the whole image rather than clamping.
            if (index >= lookupSize) return null;
            System.arraycopy(lookup, index, expanded, pixel * components, components);
        }
        return expanded;
    }

    public static byte[] encodeJpeg(Mat image, int quality) {
        if (image.channels() == 3) {
            // Three-channel images go through mozjpeg first; OpenCV encodes them if that fails.
            Mat rgb = new Mat();
            Bitmap bitmap = null;
            try {
                // Conversion code 4 swaps BGR to RGB.
                Imgproc.cvtColor(image, rgb, 4);
                bitmap = Bitmap.createBitmap(
                    rgb.cols(), rgb.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(rgb, bitmap);
                JpegParams options = new JpegParams();
                options.quality = quality;
                ByteArrayOutputStream compressed = new ByteArrayOutputStream();
                if (MozJpegCompressor.compressBitmapToStream(bitmap, options, compressed) &&
                    compressed.size() > 0) {
                    return compressed.toByteArray();
                }
            } catch (RuntimeException e) {
                Log.w("PDFNativeCompress", "Trying the OpenCV JPEG encoder", e);
            } finally {
                ActivityUtils.recycleQuietly(bitmap);
                rgb.release();
            }
        }

        byte[] bytes = null;
        MatOfByte encoded = new MatOfByte();
        // JPEG quality (1) and optimized encoding (3) switched on.
        MatOfInt parameters = new MatOfInt(1, quality, 3, 1);
        try {
            if (Imgcodecs.imencode(".jpg", image, encoded, parameters)) {
                int length = encoded.checkVector(1, 0);
                // This exception reaches recompressImage's handler, which keeps the original
                // image; a failed encode returns null with the same effect.
                if (length < 0) {
                    throw new RuntimeException("Native Mat has unexpected type or size: " + encoded.toString());
                }
                bytes = new byte[length];
                if (length != 0) {
                    encoded.get(0, 0, bytes);
                }
            }
        } finally {
            encoded.release();
            parameters.release();
        }
        return bytes;
    }

}
