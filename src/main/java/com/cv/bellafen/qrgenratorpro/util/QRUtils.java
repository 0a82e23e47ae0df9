/*
 * Builds styled QR code bitmaps from a QRTemplateModel, either alone or placed inside a frame
 * image, and also shares, saves and sizes them. renderQRCode gets a ZXing QRCode through
 * getQrCode, and getByteMatrix relabels every module of its matrix with a class code. renderQRCode
 * then paints each class with its own paint at a whole number of pixels per module, overlays an
 * optional logo and caption, and rescales the result to data.size. addQRCodeInFrame writes
 * data.size from the frame image width before it calls renderQRCode, so it changes the model it is
 * given. Templates come from JSON assets through createQrData, and finished images are written as
 * PNG by saveImageToAppFile.
 */
package com.cv.bellafen.qrgenratorpro.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.qrgenratorpro.qr_frame_data.GradientDirection;
import com.cv.bellafen.qrgenratorpro.qr_frame_data.QRTemplateModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.CommonUtils;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.IconDrawable;
import unnamed.MaterialIcon;
import unnamed.ScannerDirectories;
import unnamed.Utils2;

public class QRUtils {
    /**
     * Class codes stored in the ByteMatrix by getByteMatrix. Encoder's matrix holds 0 for light
     * and 1 for dark modules, so BYTE_EPT and BYTE_DTA keep those meanings. BYTE_POS, BYTE_AGN and
     * BYTE_TMG mark dark finder, alignment and timing modules, and BYTE_PTC marks light modules
     * that belong to those patterns or to the finder separators.
     */
    private static final int BYTE_EPT = 0;
    private static final int BYTE_DTA = 1;
    private static final int BYTE_POS = 2;
    private static final int BYTE_AGN = 3;
    private static final int BYTE_TMG = 4;
    private static final int BYTE_PTC = 5;
    /**
     * hh is the 12-hour clock and aa the AM/PM marker, formatted in the default locale; a new
     * formatter is built on each call, so no SimpleDateFormat instance is shared between threads.
     */
    public static String formatDate(long date){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy  hh:mm aa");
        return sdf.format(new Date(date));
    }

    /**
     * Returns true when packageName is null or empty, because the lookup is then skipped; only a
     * NameNotFoundException from the package manager yields false.
     */
    public static boolean appAvailable(Context context, String packageName) {
        try {
            if (!TextUtils.isEmpty(packageName))
                context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
    public static void shareImageToSocialMedia(Context context, String path, String packageName) {
        // An empty package counts as available, so the chooser is shown for every app that accepts
        // images; a named package that is not installed leads to its store page instead.
        if (QRUtils.appAvailable(context, packageName)) {
            Intent waIntent = new Intent();

            waIntent.setType("image/*");
            File shareFile = new File(path);
            // The authority must match a FileProvider declared under the application id plus
            // ".provider", and path must lie in one of that provider's configured roots, or
            // getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", shareFile);
            DocScannerUtils2.grantUriPermission(context,waIntent,photoURI);
            waIntent.setAction(Intent.ACTION_SEND);
            waIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
            // Restricting the intent to packageName makes the chooser offer only that app.
            if (!TextUtils.isEmpty(packageName))
                waIntent.setPackage(packageName);
            try {
                context.startActivity(Intent.createChooser(waIntent, context.getString(R.string.share_via)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, context.getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
            }catch (Exception ex){
                Toast.makeText(context, ErrorLogger.log(ex), Toast.LENGTH_SHORT).show();
            }

        } else {
            QRUtils.openInPlayStore(context, packageName);
        }
    }
    public static void openInPlayStore(Context context, String packageName) {
        // Opens the store's web listing with ACTION_VIEW; unlike shareImageToSocialMedia, this
        // call has no catch around startActivity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
    /**
     * Loads the frame picture from assets, renders the QR code at a width given by the frame's
     * fractions, and draws it over the frame. Example: frameLeft 0.2, frameRight 0.8, frameTop 0.1
     * on a 1000x1200 image gives size 600, drawn at (200, 120).
     */
    public static Bitmap addQRCodeInFrame(Context context, QRTemplateModel qrTemplateModel) {
        Bitmap bm = null;
        InputStream frameStream = null;
        try {
            frameStream = ModuleAppConfig.instance.getAssets().open(qrTemplateModel.frame.picName);
            bm = BitmapFactory.decodeStream(frameStream);
        } catch (IOException e) {
            ErrorLogger.log(e);
        } finally {
            DocScannerUtils2.closeQuietly(frameStream);
        }
        // frameLeft, frameRight and frameTop are fractions of the frame image, not pixels.
        double frameWidth = qrTemplateModel.frame.frameRight - qrTemplateModel.frame.frameLeft;
        double fromTop = qrTemplateModel.frame.frameTop;
        float height = 0, width = 0;
        if (bm != null) {
            height = bm.getHeight();
            width = bm.getWidth();
        }
        // Overwrites the model's size, so the same model rendered later without a frame keeps this
        // value.
        qrTemplateModel.size = (int) (frameWidth * width);
        Bitmap bitmap = renderQRCode(context,qrTemplateModel);
        if (bitmap == null) return null;
        // RGB_565 has no alpha channel, so the combined image is fully opaque.
        Bitmap overlayImage = Bitmap.createBitmap((int)width, (int)height, Bitmap.Config.RGB_565);// image size
        Canvas canvas = new Canvas(overlayImage);
        Paint paint = new Paint();
        canvas.drawBitmap(bm, 0, 0, paint);
        // The horizontal offset scales by the image width and the vertical offset by its height,
        // while the QR size itself scales only by width.
        canvas.drawBitmap(bitmap,(int)(width*qrTemplateModel.frame.frameLeft), (int)(height*qrTemplateModel.frame.frameTop), paint);
        return overlayImage;
    }
    /**
     * Draws every module at rectWidth pixels onto a square of processedSize, adds the logo and the
     * caption, then stretches the result onto a data.size square.
     */
    public static Bitmap renderQRCode(Context context, QRTemplateModel data) {
        // Returns null when data.content cannot be encoded, for example when it is too long for
        // data.ecl.
        ByteMatrix byteMatrix = getByteMatrix(data.content, data.ecl);
        if (byteMatrix == null) return null;
        // The border is subtracted once on each side, so borderWidth is in pixels of the final
        // size.
        int contentWidth = data.size - data.borderWidth * 2;
        // contentWidth / byteMatrix.getWidth() is integer division, so rectWidth is already floored
        // before Math.round. data.size must leave at least one pixel per module. Otherwise
        // rectWidth is 0 and the bitmap is only the border wide.
        int rectWidth = Math.round(contentWidth / byteMatrix.getWidth());


        // Example: size 600, borderWidth 20 and a 29-module matrix give contentWidth 560,
        // rectWidth 19 and processedSize 591; the last step stretches those 591 pixels back to
        // 600.
        int processedSize = rectWidth * byteMatrix.getWidth() + data.borderWidth * 2;

        Bitmap bitmap = Bitmap.createBitmap(processedSize, processedSize, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        // Every color string in the template goes through Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse, such as a missing '#'.
        bgPaint.setColor(Color.parseColor(data.background.color));
        bgPaint.setStyle(Paint.Style.FILL);

        Paint foreGround = new Paint();

        // A solid foreground color takes priority; the gradient is used only when that color is
        // empty, and each gradient end that is null falls back to black.
        if (!TextUtils.isEmpty(data.foreground.color)) {
            foreGround.setColor(Color.parseColor(data.foreground.color));
        } else {
            String startColor = "#000000";
            String endColor = "#000000";
            if (data.gradientColor.gradientColorOne != null) {
                startColor = data.gradientColor.gradientColorOne;
            }
            if (data.gradientColor.gradientColorTwo != null) {
                endColor = data.gradientColor.gradientColorTwo;
            }


            // Gradient endpoints use data.size while drawing happens on the slightly smaller
            // processedSize bitmap, and MIRROR reflects the ramp beyond its ends. If the direction
            // matches none of the four values, no shader is set and the paint keeps its default
            // black.
            if (data.gradientColor.direction.equals(GradientDirection.VERTICAL)) {
                foreGround.setShader(new LinearGradient(0, 0, 0, data.size, Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.MIRROR));
            } else if (data.gradientColor.direction.equals(GradientDirection.LEFT_TOP_TO_RIGHT_BOTTOM)) {
                foreGround.setShader(new LinearGradient(0, 0, data.size, data.size, Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.MIRROR));
            } else if (data.gradientColor.direction.equals(GradientDirection.LEFT_BOTTOM_TO_RIGHT_TOP)) {
                foreGround.setShader(new LinearGradient(0, data.size, data.size, 0, Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.MIRROR));
            } else if (data.gradientColor.direction.equals(GradientDirection.HORIZONTAL)) {
                foreGround.setShader(new LinearGradient(0, 0, data.size, 0, Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.MIRROR));
            }
        }
        foreGround.setAntiAlias(true);
        foreGround.setStyle(Paint.Style.FILL);

//      NON fill paint
        Paint non = new Paint();
        non.setColor(Color.parseColor(data.background.color));
        non.setAntiAlias(true);
        non.setStyle(Paint.Style.FILL);

        // Light modules inside function patterns and separators get full-cell squares in the
        // background color.
        Paint noisePaint = new Paint();
        noisePaint.setColor(Color.parseColor(data.background.color));
        noisePaint.setAntiAlias(true);
        noisePaint.setStyle(Paint.Style.FILL);

        Canvas canvas = new Canvas(bitmap);
        // White first, so the area outside the rounded background corners stays white rather than
        // transparent.
        canvas.drawColor(Color.WHITE);
        // The corner radius is a fraction of size: size 600 with borderRadius 0.05 gives 30 px.
        // With clearBorder the left and top edges start at borderWidth, while the right and bottom
        // edges always reach processedSize.
        canvas.drawRoundRect(data.clearBorder ? data.borderWidth : 0, data.clearBorder ? data.borderWidth : 0, rectWidth * byteMatrix.getWidth() + (data.borderWidth * 2), rectWidth * byteMatrix.getWidth() + (data.borderWidth * 2), (float) (data.size * data.background.borderRadius), (float) (data.size * data.background.borderRadius), bgPaint);


        paint.setAlpha(0xFF);
        // x walks rows and y columns; ByteMatrix.get takes the column first, which is why y drives
        // every horizontal coordinate below.
        for (int x = 0; x < byteMatrix.getHeight(); x++) {
            for (int y = 0; y < byteMatrix.getWidth(); y++) {
                int bitValue = byteMatrix.get(y, x);
                if (bitValue != BYTE_EPT) {

                    switch (bitValue) {
                        // Dark data modules are styled in this order: an asset image, a circle, a
                        // rounded square, or a plain square. When roundedPatterns and roundedRect
                        // are both true, the plain square is used. patternScale shrinks each shape
                        // about the cell centre: rectWidth 20 and scale 0.8 give a 16 px square
                        // from offset 2 to 18.
                        case BYTE_DTA: {
                            if (data.dots.dotsPath != null) {
                                Bitmap bitmapDot = QRUtils.imageFromAssetsImagePath(context, data.dots.dotsPath);
                                // The dot image is sized to 0.75 of the scaled square but placed
                                // at that square's top-left corner. With the numbers above it is
                                // 12 px wide and starts at offset 2.
                                Bitmap localBimap = Bitmap.createScaledBitmap(bitmapDot, (int) ((data.patternScale * rectWidth * 0.75f)), (int) ((data.patternScale * rectWidth * 0.75f)), false);
                                canvas.drawBitmap(localBimap, (data.borderWidth + (((1 - data.patternScale) * 0.5f + y) * rectWidth)), (data.borderWidth + (((1 - data.patternScale) * 0.5f + x) * rectWidth)), foreGround);
                            } else if (data.roundedPatterns && !data.roundedRect) {
                                canvas.drawCircle(data.borderWidth + ((y + 0.5f) * rectWidth), data.borderWidth + ((x + 0.5f) * rectWidth), rectWidth * data.patternScale * .5f, foreGround);
                            } else if (data.roundedRect && !data.roundedPatterns) {
                                canvas.drawRoundRect(data.borderWidth + (((1 - data.patternScale) * 0.5f + y) * rectWidth), data.borderWidth + (((1 - data.patternScale) * 0.5f + x) * rectWidth), data.borderWidth + (((data.patternScale + 1) * 0.5f + y) * rectWidth), data.borderWidth + (((data.patternScale + 1) * 0.5f + x) * rectWidth), 5f, 5f, foreGround);
                            } else {
                                canvas.drawRect(data.borderWidth + (((1 - data.patternScale) * 0.5f + y) * rectWidth), data.borderWidth + (((1 - data.patternScale) * 0.5f + x) * rectWidth), data.borderWidth + (((data.patternScale + 1) * 0.5f + y) * rectWidth), data.borderWidth + (((data.patternScale + 1) * 0.5f + x) * rectWidth), foreGround);
                            }
                        }
                        break;

                        // Dark function-pattern modules always fill the whole cell, whatever dot
                        // style is chosen, so finder, alignment and timing patterns stay solid
                        // squares.
                        case BYTE_TMG:
                        case BYTE_AGN:
                        case BYTE_POS: {
                            canvas.drawRect(data.borderWidth + (y * rectWidth), data.borderWidth + (x * rectWidth), data.borderWidth + ((y + 1) * rectWidth), data.borderWidth + ((x + 1) * rectWidth), foreGround);
                        }
                        break;

                        case BYTE_PTC: {
                            canvas.drawRect(data.borderWidth + (y * rectWidth), data.borderWidth + (x * rectWidth), data.borderWidth + ((y + 1) * rectWidth), data.borderWidth + ((x + 1) * rectWidth), noisePaint);
                        }
                        break;
                    }
                } else {
                    if (data.roundedPatterns) {
                        canvas.drawCircle(data.borderWidth + ((y + 0.5f) * rectWidth), data.borderWidth + ((x + 0.5f) * rectWidth), rectWidth * data.patternScale * .5f, non);
                    } else {
                        canvas.drawRect(data.borderWidth + (((1 - data.patternScale) * 0.5f + y) * rectWidth), data.borderWidth + (((1 - data.patternScale) * 0.5f + x) * rectWidth), data.borderWidth + (((data.patternScale + 1) * 0.5f + y) * rectWidth), data.borderWidth + (((data.patternScale + 1) * 0.5f + x) * rectWidth), non);
                    }
                }
            }
        }

        // The logo is sized as a fraction of the module area: 551 px of modules with scale 0.2
        // gives 110 px. Modules it covers are recovered only through the code's data.ecl error
        // correction.
        if (data.logo != null && data.logo.logoPath != null) {

            Bitmap logoBitamp = QRUtils.imageFromAssetsImagePath(context, data.logo.logoPath);
            logoBitamp = Bitmap.createScaledBitmap(logoBitamp, (int) (rectWidth * byteMatrix.getWidth() * data.logo.scale), (int) (rectWidth * byteMatrix.getWidth() * data.logo.scale), true);
            Bitmap output = Bitmap.createBitmap(logoBitamp.getWidth(), logoBitamp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasLogo = new Canvas(output);
            final Rect rect = new Rect(0, 0, logoBitamp.getWidth(), logoBitamp.getHeight());
            final RectF rectF = new RectF(rect);
            final Paint paintRoundLogo = new Paint();
            paintRoundLogo.setAntiAlias(true);
            paintRoundLogo.setColor(Color.WHITE);
            paintRoundLogo.setStyle(Paint.Style.FILL);
            // The rounded mask is drawn in opaque white; SRC_IN then keeps logo pixels only inside
            // that mask, which rounds the logo's corners.
            canvasLogo.drawARGB(0, 0, 0, 0);
            canvasLogo.drawRoundRect(rectF, data.logo.borderRadius, data.logo.borderRadius, paintRoundLogo);
            paintRoundLogo.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvasLogo.drawBitmap(logoBitamp, rect, rect, paintRoundLogo);

            // A stroke in the background color outlines the rounded logo, separating it from
            // nearby modules.
            paintRoundLogo.setColor(Color.parseColor(data.background.color));
            paintRoundLogo.setStyle(Paint.Style.STROKE);
            paintRoundLogo.setStrokeWidth(data.logo.borderWidth);
            canvasLogo.drawRoundRect(rectF, data.logo.borderRadius, data.logo.borderRadius, paintRoundLogo);
            // Centered on the whole bitmap, border included.
            canvas.drawBitmap(output, (bitmap.getWidth() - output.getWidth()) * 0.5f, (bitmap.getHeight() - output.getHeight()) * 0.5f, paint);

        }
        // The caption is tripled in height, masked and outlined like the logo with fixed 2 px
        // corners and a 1 px stroke, and drawn after the logo, so it covers it where they overlap.
        if (data.text != null && !TextUtils.isEmpty(data.text.text)) {
            Bitmap textBitmap = QRUtils.createText(data.text.text, data.text.textColor, Color.parseColor(data.background.color));
            textBitmap = Bitmap.createScaledBitmap(textBitmap, (int) (textBitmap.getWidth()), 3 * textBitmap.getHeight(), true);
            Bitmap output = Bitmap.createBitmap(textBitmap.getWidth(), textBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasLogo = new Canvas(output);
            final Rect rect = new Rect(0, 0, textBitmap.getWidth(), textBitmap.getHeight());
            final RectF rectF = new RectF(rect);
            final Paint paintRoundLogo = new Paint();
            paintRoundLogo.setAntiAlias(true);
            paintRoundLogo.setColor(Color.WHITE);
            paintRoundLogo.setStyle(Paint.Style.FILL);
            canvasLogo.drawARGB(0, 0, 0, 0);
            canvasLogo.drawRoundRect(rectF, 2, 2, paintRoundLogo);
            paintRoundLogo.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvasLogo.drawBitmap(textBitmap, rect, rect, paintRoundLogo);

            paintRoundLogo.setColor(Color.parseColor(data.background.color));
            paintRoundLogo.setStyle(Paint.Style.STROKE);
            paintRoundLogo.setStrokeWidth(1);
            canvasLogo.drawRoundRect(rectF, 2, 2, paintRoundLogo);
            canvas.drawBitmap(output, (bitmap.getWidth() - output.getWidth()) * 0.5f, (bitmap.getHeight() - output.getHeight()) * 0.5f, paint);
        }

        // A null source rect draws the whole of bitmap into size x size, so modules end up at
        // size/processedSize of rectWidth; the intermediate bitmap is recycled and must not be
        // used afterwards.
        Bitmap output = Bitmap.createBitmap(data.size, data.size, Bitmap.Config.ARGB_8888);
        Canvas scaledCanvas = new Canvas(output);
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        scaledCanvas.drawBitmap(bitmap, null, rect, paint);
        bitmap.recycle();
        return output;
    }
    /**
     * True for row 6 or column 6 between the two finders. For a 21-module code, that is positions
     * 8 to 12 on the other axis.
     */
    private static boolean
    isTypeTMG(int x, int y, int maxWidth) {
        return (y == 6 && x >= 8 && x < maxWidth - 8)
                || (x == 6 && y >= 8 && y < maxWidth - 8);
    }

    /**
     * With includeSep the three 7x7 finder squares match; without it the 8x8 areas that also hold
     * the separator match. For a 21-module code the first covers indices 0-6 and 14-20, the second
     * 0-7 and 13-20.
     */
    private static boolean
    isTypePOS(int x, int y, int maxWidth, boolean includeSep) {
        return includeSep ?
                (((x < 7 && (y < 7 || y >= maxWidth - 7))
                        || (x >= maxWidth - 7 && y < 7)))
                : (((x <= 7 && (y <= 7 || y >= maxWidth - 8))
                || (x >= maxWidth - 8 && y <= 7)));
    }

    /**
     * Tests whether the point lies within 2 of an alignment centre pair, that is, in a 5x5
     * pattern. Pairs (6,6), (6,last) and (last,6) are skipped because those spots hold finders.
     * With needOverlap only pairs containing 6 or last are tried. Example: centres [6,18] leave
     * only (18,18), covering 16 to 20. An empty array, as in version 1, never matches.
     */
    private static boolean isTypeAGN(int y, int x, int[] alignmentPatterns, boolean needOverlap) {
        if (alignmentPatterns.length == 0) return false;
        int last = alignmentPatterns[alignmentPatterns.length - 1];
        int _yCoord, _xCoord;
        for (int i : alignmentPatterns)
            for (int j : alignmentPatterns)
                //Skip pos overlapping
                if (!needOverlap || ((j == 6 || i == 6) || (j == last || i == last))) {
                    if ((j == 6 && i == 6) || (j == 6 && i == last)
                            || (i == 6 && j == last)) continue;
                    else if ((_xCoord = y) >= (j - 2) && _xCoord <= (j + 2)
                            && ((_yCoord = x) >= (i - 2) && _yCoord <= (i + 2))) return true;
                }
        return false;
    }

    /**
     * Relabels the encoder's own matrix in place rather than a copy. Checks run alignment, then
     * finder, then timing, so each cell gets at most one class. Any exception yields null,
     * including the NullPointerException when getQrCode returned null.
     */
    private static ByteMatrix getByteMatrix(String data, ErrorCorrectionLevel errorCorrectionLevel) {
        try {
            QRCode code = getQrCode(data, errorCorrectionLevel);

            int[] alignmentPatternCenters = code.getVersion().getAlignmentPatternCenters();
            ByteMatrix input = code.getMatrix();
            int dimension = input.getWidth();

            for (int x = 0; x < dimension; x++) {
                for (int y = 0; y < dimension; y++) {
                    if (isTypeAGN(x, y, alignmentPatternCenters, true)) {
                        if (input.get(x, y) != 0)
                            input.set(x, y, BYTE_AGN);
                        else
                            input.set(x, y, BYTE_PTC);
                    } else if (isTypePOS(x, y, dimension, true)) {
                        if (input.get(x, y) != 0)
                            input.set(x, y, BYTE_POS);
                        else
                            input.set(x, y, BYTE_PTC);
                    } else if (isTypeTMG(x, y, dimension)) {
                        if (input.get(x, y) != 0)
                            input.set(x, y, BYTE_TMG);
                        else
                            input.set(x, y, BYTE_PTC);

                    }

                    // This second test uses the 8x8 areas, so light separator modules around each
                    // finder also become BYTE_PTC and are painted as full cells.
                    if (isTypePOS(x, y, dimension, false) && input.get(x, y) == 0)
                        input.set(x, y, BYTE_PTC);
                }
            }
            return input;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns the asset as a UTF-8 string, or null after logging any failure.
     */
    public static String getJsonFromAssets(Context context, String fileName) {
        InputStream is = null;
        String jsonString;
        try {
            is = context.getAssets().open(fileName);
            // available() is taken as the asset's full length, and a single read fills the buffer.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonString = new String(buffer, StandardCharsets.UTF_8);
            return jsonString;
        } catch (Exception ex) {
            ErrorLogger.log(ex);
            return null;
        } finally {
            DocScannerUtils2.closeQuietly(is);
        }
    }
    public static QRTemplateModel createQrData(Context context, String nameOfFile){
        String json = QRUtils.getJsonFromAssets(context, nameOfFile);
        // A null json, left by a failed asset read, comes back from Gson as a null model.
        return new Gson().fromJson(json, new TypeToken<QRTemplateModel>(){}.getType());
    }
    /**
     * Returns null when the asset cannot be opened or decoded.
     */
    public static Bitmap imageFromAssetsImagePath(Context context, String path) {
        InputStream istr = null;
        Bitmap bitmap = null;
        try {
            istr = context.getAssets().open(path);
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            DocScannerUtils2.closeQuietly(istr);
        }
        return bitmap;
    }

    public static QRCode getQrCode(String data, ErrorCorrectionLevel errorCorrectionLevel){
        Map<EncodeHintType, Object> hintsMap = new HashMap<>();
        // The charset hint makes the encoder turn content into UTF-8 bytes, so non-Latin text
        // encodes as byte-mode data.
        hintsMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hintsMap.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
        try {
            // Throws WriterException, mapped here to null, when the content does not fit any QR
            // version at the given error correction level.
            return Encoder.encode(data, errorCorrectionLevel, hintsMap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
    //return Bitmap inside this function
    public  static Bitmap createText(String text, String borderColor, int backgroundColor) {
        Paint paintText = new Paint();
        float baseline = -paintText.ascent(); // ascent() is negative
        // Width and height are measured with the paint's default text size, before size 30 and the
        // 2.5 horizontal stretch are set, so the 6.5 factor and the extra 20.5 are fixed
        // allowances; text wider than that is clipped at the bitmap edge.
        int width = (int) (paintText.measureText(text) * 6.5f);
        int height = (int) (baseline + paintText.descent() + 20.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // The first pass strokes the text 8 px wide in backgroundColor, giving a halo; the second
        // fills it in borderColor, which here is the fill color, drawn on top in bold.
        paintText.setColor(backgroundColor);
        paintText.setStyle(Paint.Style.STROKE);
        paintText.setStrokeWidth(8);
        paintText.setTextSize(30);
        paintText.setTextScaleX(2.5f);
        canvas.drawText(text, 5, baseline + 15, paintText);
        paintText.setColor(Color.parseColor(borderColor));
        paintText.setStyle(Paint.Style.FILL);
        paintText.setTextSize(30);
        paintText.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(text, 5, baseline + 15, paintText);

        return image;
    }
    public static Drawable getIcons(Context context, int colour, MaterialIcon name) {
        IconDrawable drawable = new IconDrawable(context);
        drawable.icon(name);
        drawable.color(colour);
        // The icon is given a fixed 24 dp size in the requested color.
        drawable.sizeDp(24);
        return drawable;
    }
    public static String saveImageToAppFile(Context context, Bitmap bitmap, long unixTime) {
        FileOutputStream fileOutputStream = null;
        // The leading dot makes the folder hidden; it is created on first use, and null is
        // returned after logging if that fails.
        File dir = new File(ScannerDirectories.getBaseDir(context),".QrGenerator");
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                ErrorLogger.log(Utils2.appendFilePath(dir, new StringBuilder("Unable to create QRGeneratorDir Directory ")), null);
                return null;
            }
        }
        // Files are named by unixTime, so two saves with the same value overwrite one another.
        File sdImageMainDirectory = new File(dir, unixTime + ".png");
        try {
            fileOutputStream = new FileOutputStream(sdImageMainDirectory);
            // PNG is lossless, so Android ignores the quality value 85.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return sdImageMainDirectory.getAbsolutePath();
        } catch (Exception ex) {
            ErrorLogger.log(ex);
            return null;
        } finally {
            DocScannerUtils2.closeQuietly(fileOutputStream);
        }
    }
    /**
     * Fits 165 dp wide columns across the screen, with a floor of 3. Example: 1080 px at xdpi 440
     * gives 393 dp, 393 / 165 = 2, so 3 is returned; an exception leaves col at 0, which also
     * gives 3.
     */
    public static int getColumnCountAtleast3(Context context) {
        int col = 0;
        try {
            col = QRUtils.pxToDp(CommonUtils.getScreenWidth(context)) / 165;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return Math.max(col, 3);
    }    public static int pxToDp(int px) {
        // Divides by the physical horizontal dpi over 160 rather than the display's density
        // bucket, so the result follows the panel's real pixel density.
        return Math.round(px / (ModuleAppConfig.instance.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


}
