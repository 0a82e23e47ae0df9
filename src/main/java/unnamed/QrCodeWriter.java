/*
 * One class implements many small callback interfaces, and most of its methods return fixed
 * values, pass their argument through, or do nothing. The main path is encode: it checks its
 * inputs, reads the error-correction and margin hints, gets a QR ModuleGrid from the ZXing encoder
 * and hands it to renderResult, which scales it into an OutputMatrix. newInstance creates a
 * javax.crypto.Mac by algorithm name, and onEvent turns profile-installer result codes into log
 * lines. The mode set by the constructors is read only by onClick.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.DataSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Map;

import javax.crypto.Mac;

public final class QrCodeWriter
        implements FileWriter, ResultListener, Decoder, Transformer, ProviderFactory3,
        MenuClickHandler, Validator,
        Formatter, DialogButtonCallback, StreamingCallback, Visitor, Converter,
        ObjectFilter2, DataSourceProvider, Serializer, Loader,
        EventSink, Closeable2 {
    public static QrCodeWriter instance;
    /**
     * Set by the int constructor, or to 5 by the ComponentConfig one; onClick switches on it,
     * though every branch dismisses the dialog.
     */
    public final int mode;


    @Override
    public DataStream getDataSource() {
        return new DefaultDataStream();
    }

    @Override
    public boolean accepts(Object obj) {
        return true;
    }

    @Override
    public int rank(Object obj) {
        return 5;
    }

    @Override
    public ObjectFilter createFilter(DataSource dataSource, boolean z) {
        return DefaultFilters.ALL;
    }

    @Override
    public CacheKey4 createEmpty() {
        return CacheKey4.empty();
    }

    @Override
    public byte[] toBytes(Object obj) {
        // Casts without copying, so an argument that is neither a byte[] nor null throws
        // ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public Object apply(Object obj) {
        return obj;
    }

    @Override
    public void remove(Object obj) {

    }

    /**
     * A null provider means the default provider lookup. An unknown algorithm's checked
     * NoSuchAlgorithmException is rethrown through sneakyThrow, so it reaches callers even though
     * no throws clause declares it.
     */
    @Override
    public Object newInstance(String str, Provider provider) {
        try {
            if (provider == null) {
                return Mac.getInstance(str);
            } else {
                return Mac.getInstance(str, provider);
            }
        } catch (NoSuchAlgorithmException e) {
            throw sneakyThrow(e);
        }
    }

    public QrCodeWriter(int i) {
        this.mode = i;

    }

    /**
     * The config argument is not read; this constructor always sets mode 5.
     */
    public QrCodeWriter(ComponentConfig config) {
        this.mode = 5;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public int findIndex(long value) {
        return 0;
    }

    @Override
    public void clear() {

    }

    @Override
    public void onBitmap(BitmapRequest bitmapRequest, Bitmap bitmap) {


    }


    public final Object wrapBytes(byte[] bArr) {
        return bArr;
    }




    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Sets the buffer's flags to 4 and returns -4 without reading from decoderInput.
     */
    @Override
    public int read(DecoderInput decoderInput, SampleBuffer sampleBuffer, int x) {
        sampleBuffer.flags = 4;
        return -4;
    }



    /**
     * Turns the drawer arrow to 180 degrees for an expanded item and to 0 for a collapsed one.
     * Items with null subItems leave the arrow as it is, and a null item fails the instanceof
     * test.
     */
    public final void updateDrawerArrow(View view, AbstractItem2 abstractItem) {
        if (abstractItem instanceof AbstractItem2) {
            if (abstractItem.subItems != null) {
                if (abstractItem.expanded) {
                    ViewAnimatorHelper2 arrowAnimator = ViewAnimatorSupport.wrap(view.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_arrow));
                    arrowAnimator.setRotation(180.0f);
                    arrowAnimator.startAnimation();
                } else {
                    ViewAnimatorHelper2 arrowAnimator2 = ViewAnimatorSupport.wrap(view.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_arrow));
                    arrowAnimator2.setRotation(0.0f);
                    arrowAnimator2.startAnimation();
                }
            }
        }
    }

    /**
     * Checks run in this order: empty contents, wrong format, then negative width or height. Each
     * failure is reported through a helper followed by return null, and a null str throws from
     * isEmpty. A width or height of 0 is accepted and yields the smallest output.
     */
    @Override
    public OutputMatrix encode(String str, BarcodeFormat barcodeFormat, int width, int height, Map map) throws WriterException {
        if (str.isEmpty()) {
            CoroutineErrors.throwIllegalArgumentMessage("Found empty contents");
            return null;
        }
        if (barcodeFormat != BarcodeFormat.QR_CODE) {
            ArgumentChecks.throwIllegalArgumentMessage(barcodeFormat, "Can only encode QR_CODE, but got ");
            return null;
        } else if (width < 0 || height < 0) {
            Errors.throwTooSmall(width, height, "Requested dimensions are too small: ");
            return null;
        } else {
            // Defaults are level L and margin 4 unless the hints override them. Hint values are
            // read through toString, so an enum or a string such as "M" both work, and a
            // non-numeric margin makes parseInt throw NumberFormatException.
            ErrorCorrectionLevel errorLevel = ErrorCorrectionLevel.L;
            int margin = 4;
            if (map != null) {
                EncodeHintType correctionHint = EncodeHintType.ERROR_CORRECTION;
                if (map.containsKey(correctionHint)) {
                    errorLevel = ErrorCorrectionLevel.valueOf(map.get(correctionHint).toString());
                }
                EncodeHintType hintType = EncodeHintType.MARGIN;
                if (map.containsKey(hintType)) {
                    margin = Integer.parseInt(map.get(hintType).toString());
                }
            }
            // When the grid obtained here is null, the error is logged and encode returns null.
            ModuleGrid grid = com.google.zxing.qrcode.encoder.a.b(str, errorLevel, map).e;
            if (grid != null) {
                return renderResult(grid, width, height, margin);
            }
            ErrorLogger2.logError();
            return null;
        }
    }

    /**
     * Example: a 21x21 grid with margin 4 pads to 29, and a 200x200 request gives scale 200/29=6
     * and padding (200-126)/2=37 on each side. A 0x0 request grows to 29x29 with scale 1 and
     * padding 4.
     */
    private static OutputMatrix renderResult(ModuleGrid grid, int requestedWidth, int requestedHeight, int margin) {
        int inputWidth = grid.width;
        int inputHeight = grid.height;
        int quietZone = margin * 2;
        int paddedWidth = inputWidth + quietZone;
        int paddedHeight = inputHeight + quietZone;
        int max = Math.max(requestedWidth, paddedWidth);
        int max2 = Math.max(requestedHeight, paddedHeight);
        // Largest whole number of pixels per module that fits both axes with the quiet zone; the
        // remainder from integer division goes into the padding.
        int min = Math.min(max / paddedWidth, max2 / paddedHeight);
        // Centres the code without its quiet zone, so each side gets at least margin times scale
        // pixels.
        int leftPadding = (max - (inputWidth * min)) / 2;
        int topPadding = (max2 - (inputHeight * min)) / 2;
        OutputMatrix output = new OutputMatrix(max, max2);
        int outputY = topPadding;
        for (int inputY = 0; inputY < inputHeight; inputY++) {
            int outputX = leftPadding;
            for (int inputX = 0; inputX < inputWidth; inputX++) {
                // Only cells equal to 1 are filled as scale-by-scale squares; all other cells stay
                // unset.
                if (grid.get(inputX, inputY) == 1) {
                    output.fillRect(outputX, outputY, min, min);
                }
                outputX += min;
            }
            outputY += min;
        }
        return output;
    }


    @Override
    public void write(CacheKey key, ResourceHolder holder) {

    }

    @Override
    public File getFile(CacheKey key) {
        return null;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        switch (this.mode) {
            case 9:
                dialog.dismiss();
                return;
            case 20:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }


    /**
     * Codes 1 to 8, 10 and 11 map to names, while 9 and any other code log an empty message. Only
     * 6, 7 and 8 log at error level and cast obj to Throwable, so for those codes obj must be a
     * Throwable or null.
     */
    @Override
    public void onEvent(int i, Object obj) {
                String str = "";
                switch (i) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                if (i == 6 || i == 7 || i == 8) {
                    Log.e("ProfileInstaller", str, (Throwable) obj);
                } else {
                    Log.d("ProfileInstaller", str);
                }
            }

    /**
     * The preference must be an EditTextPreference or the cast throws; null or empty text shows
     * the not_set string resource instead.
     */
    @Override
    public CharSequence getSummaryText(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        return TextUtils.isEmpty(editTextPreference.mText) ? editTextPreference.mContext.getString(R.string.not_set) : editTextPreference.mText;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast do nothing at run time, so the original exception is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
