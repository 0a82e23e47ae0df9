/*
 * Stamps a text or image watermark over the pages of an existing PDF. The constructor prepares the
 * watermark once. For an image config it crops, mirrors, masks and downsizes a bitmap into the PDF
 * image in imageSize; otherwise imagePattern builds the font, the text phrase and tileSize.
 * stampPdf walks the pages in order, lets computeTileCount store missing grid counts in the shared
 * config, and calls drawImageWatermark, which builds a fresh template and hands it to
 * drawImageTiles or drawTextTiles. stampPdf and the drawing methods log failures through
 * ErrorLogger rather than rethrowing them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.ShapeCommonMenuEnums;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.google.gson.Gson;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Turns a watermark config into PDF templates (form XObjects) and tiles them over each page. Text
 * watermarks use a square text tile of side tileSize; image watermarks use a scaled PNG preview
 * held in imageSize.
 */
public final class WatermarkDrawer {
    public final Context context;
    /**
     * Shared config. computeTileCount, cropWatermarkImage and saveDrawableWatermark write back
     * into it, so its grid counts, cropped path and, for default images, its id, path and type
     * change as a side effect.
     */
    public final WaterMarkDataModel watermark;
    /**
     * Side of the square text tile in points, set by imagePattern to the rendered width of the
     * text; it is 0 for empty text, which makes createTilePattern return null so no text is drawn.
     */
    public int tileSize;
    /**
     * Text tile for the page being drawn, rebuilt on each drawImageWatermark call.
     */
    public com.lowagie.text.pdf.PdfTemplate textPatternBlock;
    /**
     * Rotated image template for the current page, rebuilt on each drawImageWatermark call; null
     * when the preview has no positive size.
     */
    public com.lowagie.text.pdf.PdfTemplate imagePatternBlock;
    /**
     * PDF image built from the PNG preview in loadImage; stays null when loading failed, and then
     * no image watermark is drawn.
     */
    public com.lowagie.text.Image imageSize;
    /**
     * Working bitmap while loadImage prepares the preview; each step replaces it and recycles the
     * previous one, and it is recycled once imageSize is built.
     */
    public Bitmap image = null;
    public com.lowagie.text.Phrase textBlock;
    public com.lowagie.text.Font fontSettings;

    /**
     * Prepares the watermark once so stampPdf can reuse it for every page. A null config leaves
     * every field at its default, and drawing then does nothing. An exception during preparation
     * is logged and leaves the object partly set up, for example with imageSize null.
     */
    public WatermarkDrawer(Context context, WaterMarkDataModel wmConfig) {
        this.context = context;
        this.watermark = wmConfig;
        if (wmConfig == null) {
            return;
        }
        try {
            if (wmConfig.watermarkType == CommonMenuEnums.IMAGE_WATERMARK) {
                this.loadImage(wmConfig.getOriginalImagePath());
            } else {
                imagePattern();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Builds one square cell (a template) of side tileSize that holds the text block. It returns null
     * when canvas or textBlock is null, when tileSize is not positive, or when rendering the text
     * fails.
     */
    public final com.lowagie.text.pdf.PdfTemplate createTilePattern(PdfContentByte canvas) {
        if (canvas == null) {
            return null;
        }
        if (this.textBlock == null) {
            return null;
        }
        // A non-positive tileSize, as with empty text, yields no tile.
        int size = this.tileSize;
        if (size > 0) {
            float sizeF = (float) size;
            canvas.saveState();
            com.lowagie.text.pdf.PdfTemplate tileBuilder = canvas.createTemplate(sizeF, sizeF);
            float patternSize = this.tileSize;
            tileBuilder.saveState();
            if (patternSize != 0.0f && patternSize != 0.0f) {
                // The text is drawn into a template of the cell's size, centred in the cell and
                // turned by the watermark rotation (ColumnText.showTextAligned: a 40000-unit wide
                // single-line column, so the text never wraps).
                com.lowagie.text.pdf.PdfTemplate template = tileBuilder.createTemplate(patternSize, patternSize);
                // The same value serves as x and y, so with tileSize 120 the text is anchored at
                // (60, 60) and turned about that point by the rotation.
                float centerX = this.tileSize / 2.0F;
                float rotation = this.watermark.getRotation();
                com.lowagie.text.pdf.ColumnText.showTextAligned(template, com.lowagie.text.Element.ALIGN_CENTER,
                        this.textBlock, centerX, centerX, rotation);
                // The inner template sits at the outer tile's origin, so both boxes coincide.
                tileBuilder.addTemplate(template, 0.0F, 0.0F);
                tileBuilder.restoreState();
                canvas.restoreState();
                return tileBuilder;
            }
            throw new IllegalArgumentException("xstep or ystep can not be zero.");
        }
        return null;
    }


    /**
     * Writes srcPdfPath to dstPdfPath with the watermark drawn over each page's existing content.
     * Pages are numbered from 1. The loop stops as soon as the activity is destroyed or
     * cancelSignal is cancelled; pages drawn so far are still written, because the stamper is
     * closed in finally. Any Throwable is logged, not rethrown.
     */
    public final void stampPdf(String srcPdfPath, String dstPdfPath, Activity activity, ProgressDialogHelper cancelSignal) {

        PdfReader reader = null;
        FileOutputStream fos = null;
        PdfStamper writer = null;

        try {
            reader = new PdfReader(srcPdfPath);
            fos = new FileOutputStream(dstPdfPath);
            writer = new PdfStamper(reader, fos);

            int pageCount = reader.getNumberOfPages();
            for (int page = 1; page <= pageCount; page++) {

                if (ActivityUtils.isActivityDestroyed(activity) || (cancelSignal != null && cancelSignal.cancelled)) {
                    break;
                }

                PdfContentByte pdfPage = writer.getOverContent(page);

                PdfDictionary dict = reader.getPageN(page);

                Rectangle pageSize = reader.getPageSize(dict);

                // Runs before drawing because drawImageTiles reads the grid counts. It stores them
                // only while they are not positive, so the first page's size fixes them for the
                // rest of the document.
                computeTileCount(pageSize);
                drawImageWatermark(pdfPage, pageSize);
            }

        } catch (Throwable t) {
            ErrorLogger.log(t);
        } finally {
            // The stamper is closed before the reader and the stream it reads from and writes to.
            DocScannerUtils2.closeWriter(writer);
            DocScannerUtils2.closeQuietly(reader);
            DocScannerUtils2.closeQuietly(fos);
        }
    }

    /**
     * Builds imageSize from the file at path, or from the default watermark when path is null or
     * names no file. Steps run in a fixed order on this.image: crop, optional mirror, shape mask,
     * then downsizing into a PNG, each using the previous result. Exceptions from loading reach
     * the constructor; those from later steps are logged here and leave imageSize null.
     */
    public final void loadImage(String path) {
        if (path != null && new File(path).exists()) {
            Bitmap bm = BitmapFactory.decodeFile(path);
            this.image = bm;
        } else {
            Bitmap defaultBitmap = this.loadDefaultWatermark();
            this.image = defaultBitmap;
        }
        try {

            this.cropWatermarkImage();
            if (this.watermark.isImageFlipped()) {
                Bitmap bm = this.image;
                Matrix matrix = new Matrix();
                // Scaling x by -1 through createBitmap yields the image mirrored left to right,
                // with the same width and height.
                matrix.preScale(-1.0F, 1.0F);
                int width = bm.getWidth();
                int height = bm.getHeight();
                bm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
                this.image = bm;
            }

            this.applyShape();
            byte[] pngBytes = null;
            Bitmap current = image;
            if (current != null) {

                int width = current.getWidth();
                int height = current.getHeight();
                float widthF = (float) width;
                float heightF = (float) height;
                // Preview is limited to 400 px on its longer side
                float scale = Math.min(400.0F / widthF, 400.0F / heightF);
                // Smaller images are enlarged too: 800x600 gives scale 0.5 and 400x300, while
                // 200x100 gives scale 2 and 400x200.
                Bitmap scaled = Bitmap.createScaledBitmap(current, Math.round(widthF * scale), Math.round(heightF * scale), true);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 70 has no effect.
                scaled.compress(Bitmap.CompressFormat.PNG, 70, out);
                pngBytes = out.toByteArray();
                ActivityUtils.recycleQuietly(scaled);
            }

            // pngBytes is still null here when there was no bitmap to encode.
            this.imageSize = com.lowagie.text.Image.getInstance(pngBytes);
            ActivityUtils.recycleQuietly(this.image);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Sets up the font (style, colour and opacity from the config), the text block and tileSize
     * for a text watermark.
     */
    public final void imagePattern() throws Exception {
        WaterMarkDataModel dataModel = this.watermark;
        // The text colour with the watermark opacity (10..255) as its alpha.
        java.awt.Color baseColor = dataModel.getColor();
        // The int constructor of java.awt.Color throws IllegalArgumentException for a channel
        // outside 0..255, and the constructor's catch logs it.
        java.awt.Color mgin = new java.awt.Color(
                baseColor.getRed(),
                baseColor.getGreen(),
                baseColor.getBlue(),
                dataModel.getOpacity()
        );
        String fontName = dataModel.getFont();
        if (fontName == null) {
            fontName = "text_fonts/AAA_Helvetica.ttf";
        }
        com.lowagie.text.pdf.BaseFont fontLoader;
        String text = dataModel.getText();
        if (text == null) {
            text = "";
        } else {
            text = dataModel.getText();
        }
        // Font names are relative to the assets folder, so the path gets the assets/ prefix.
        String fp = "assets/" + fontName;
        try {
            fontLoader = com.lowagie.text.pdf.BaseFont.createFont(fp, "Cp1252", true, true);
            // The first font is kept only if it has a glyph for every character; one missing glyph
            // switches to the fallback font, which is not checked the same way.
            for (char c : text.toCharArray()) {
                if (!fontLoader.charExists(c)) {
                    throw new Exception(
                            "Font does not support given text, falling back.");
                }
            }
        } catch (Exception primaryFontError) {
            String alt = "assets/fonts/NotoSansDevanagari-Regular.ttf";
            try {
                fontLoader = com.lowagie.text.pdf.BaseFont.createFont(alt, "Identity-H", true, true);
            } catch (Exception fallbackFontError) {
                // The last resort is the standard Helvetica, not embedded.
                fontLoader = com.lowagie.text.pdf.BaseFont.createFont("Helvetica", "Cp1252", false, true);
            }
        }

        com.lowagie.text.Font fontSettings = new com.lowagie.text.Font(fontLoader, dataModel.getSize(), dataModel.getStyle(), mgin);
        this.fontSettings = fontSettings;
        this.textBlock = new com.lowagie.text.Phrase(text, fontSettings);
        com.lowagie.text.pdf.BaseFont baseFont = fontSettings.getBaseFont();
        float fontSize = dataModel.getSize();
        // BaseFont widths are in thousandths of the font size, so the tile side equals the text's
        // width in points: a 5000-unit string at size 20 gives 5000 * 0.001 * 20 = 100.
        this.tileSize = (int) (baseFont.getWidth(text) * 0.001F * fontSize);
    }

    /**
     * Returns the bitmap used when the config has no usable image file. On the first run, tracked
     * by the INSERT_WATERMARK_FIRST_TIME preference, it saves both bundled drawables and returns
     * the confidential one. Later runs decode the file stored under WATERMARK_PATH_1, and save the
     * confidential drawable again when that file is missing or undecodable. Every save also
     * rewrites this.watermark through saveDrawableWatermark.
     */
    public final Bitmap loadDefaultWatermark() {
        String impath;
        Bitmap bitmap;
        PreferenceStore preferences = ModuleAppConfig.instance.getPreferenceHelper();
        boolean isFirstTime = preferences.prefs.getBoolean("INSERT_WATERMARK_FIRST_TIME", true);
        if (isFirstTime) {

            this.saveDrawableWatermark(R.drawable.dsdefaultwatermark, 2L, "dsdefaultwatermark.png");
            // Because this call comes second, its id 1 and path are what this.watermark holds
            // afterwards.
            Bitmap confidentialWatermark = this.saveDrawableWatermark(R.drawable.dsconfidential, 1L, "dsconfidential.png");

            // The flag is cleared even if either save returned null.
            preferences.putBoolean("INSERT_WATERMARK_FIRST_TIME", false);
            return confidentialWatermark;
        }
        String key = "WATERMARK_PATH_1";
        impath = preferences.getString(key);
        if (impath != null) {
            bitmap = BitmapFactory.decodeFile(impath);
        } else {
            bitmap = null;
        }
        if (bitmap == null) {
            return this.saveDrawableWatermark(R.drawable.dsconfidential, 1, "dsconfidential.png");
        }
        return bitmap;
    }

    /**
     * Crops this.image to the config's crop rectangle and saves the result as a new crop_ PNG in
     * the watermark folder. The config then gets the saved path, or null when nothing was saved.
     * Without a crop rectangle, neither the image nor the config changes.
     */
    public final void cropWatermarkImage() {
        WaterMarkDataModel props = this.watermark;
        Rect rect = props.getCropRect();
        if (rect != null) {
            Bitmap croppedBitmap = this.image;
            Rect cropRect = props.getCropRect();
            if (croppedBitmap != null && cropRect != null) {
                try {
                    int imgWidth = croppedBitmap.getWidth();
                    int imgHeight = croppedBitmap.getHeight();
                    // The rectangle is clamped to the bitmap: on a 1000x800 image, (-10, 50, 1200,
                    // 700) becomes left 0, top 50, right 1000, bottom 700, a 1000x650 crop.
                    int left = Math.max(0, cropRect.left);
                    int top = Math.max(0, cropRect.top);
                    int right = Math.min(imgWidth, cropRect.right);
                    int bottom = Math.min(imgHeight, cropRect.bottom);

                    int cropW = right - left;
                    int cropH = bottom - top;
                    if (cropW != imgWidth || cropH != imgHeight) {
                        // An empty or inverted crop after clamping leaves the bitmap as it is.
                        if (cropW > 0 && cropH > 0) {
                            croppedBitmap = Bitmap.createBitmap(croppedBitmap, left, top, cropW, cropH);
                        }
                    } else {

                        // A crop covering the whole image still yields a new mutable copy, so the
                        // original is recycled below just as in the cropped case.
                        croppedBitmap = croppedBitmap.copy(croppedBitmap.getConfig(), true);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // The original is recycled only when a new bitmap replaced it.
            if (croppedBitmap != this.image) {
                ActivityUtils.recycleQuietly(this.image);
            }
            this.image = croppedBitmap;
            String cropPath = null;
            if (croppedBitmap != null) {
                try {

                    ModuleAppConfig ctx = ModuleAppConfig.instance;
                    File outDir = ScannerDirectories.getWatermarkDir(ctx);

                    String name = "crop_" + System.currentTimeMillis() + ".png";
                    File outFile = new File(outDir, name);

                    FileOutputStream fos = new FileOutputStream(outFile);
                    try {
                        croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    cropPath = outFile.getAbsolutePath();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }

            props.setCroppedFilePath(cropPath);
        }
    }

    /**
     * Masks this.image to the config's shape by drawing it through a clip path into a new
     * transparent ARGB_8888 bitmap of the same size, so pixels outside the shape turn transparent;
     * the original is then recycled. NONE leaves the image untouched. Any other shape throws
     * IllegalStateException, which loadImage logs, leaving imageSize null.
     */
    public final void applyShape() {
        WaterMarkDataModel props = this.watermark;
        ShapeCommonMenuEnums shapeEnum = props.getSelectedShape();
        if (shapeEnum != ShapeCommonMenuEnums.NONE) {
            Bitmap originalBitmap = this.image;
            int width = originalBitmap.getWidth();
            int height = originalBitmap.getHeight();
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            canvas.drawColor(0, PorterDuff.Mode.CLEAR);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Path path = new Path();
            switch (shapeEnum) {
                case SQUARE: {

                    // The square has side min(width, height) and sits at the top-left corner.
                    float side = Math.min(width, height);
                    path.addRect(0.0f, 0.0f, side, side, Path.Direction.CCW);
                    break;

                }

                case RECTANGLE: {
                    // Covers the full width and the top half of the height, using integer
                    // division.
                    path.addRect(0.0f, 0.0f, width, height / 2, Path.Direction.CCW);
                    break;
                }

                case CIRCLE: {

                    float w = width;
                    float h = height;
                    // The radius is half the shorter side, using integer division: 301x200 gives
                    // radius 100 centred at (150.5, 100).
                    path.addCircle(w / 2.0f, h / 2.0f, Math.min(width, height) / 2, Path.Direction.CCW);
                    break;
                }

                case STAR: {
                    float cx = (float) width / 2.0f;
                    float cy = (float) height / 2.0f;
                    float outerRadius = Math.min(width, height) / 2.0f;
                    // For a 400x300 image the outer radius is 150 and the inner radius 60.
                    float innerRadius = outerRadius / 2.5f;
                    Path starPath = new Path();
                    starPath.moveTo(cx, cy - outerRadius);
                    int i = 0;
                    // Ten points, alternating between outer and inner radius
                    while (i < 10) {
                        float r = (i % 2 == 0) ? outerRadius : innerRadius;
                        // Vertices step by 36 degrees from -90 degrees, the top, so i = 0 repeats
                        // the moveTo point and the even indices are the five tips.
                        double angle = i * (Math.PI / 5) - Math.PI / 2;
                        float x = (float) (Math.cos(angle) * r + cx);
                        float y = (float) (Math.sin(angle) * r + cy);
                        starPath.lineTo(x, y);
                        i++;
                    }
                    starPath.close();
                    path = starPath;
                    break;
                }

                case RHOMBUS: {

                    float w = width;
                    float h = height;
                    // The vertices are the midpoints of the four edges.
                    path.moveTo(w / 2.0f, 0.0f);
                    path.lineTo(w, h / 2.0f);
                    path.lineTo(w / 2.0f, h);
                    path.lineTo(0.0f, h / 2.0f);
                    path.close();
                    break;
                }

                case TRIANGLE: {

                    float w = width;
                    float h = height;
                    // The apex is at top centre and the base runs along the bottom edge.
                    path.moveTo(w / 2.0f, 0.0f);
                    path.lineTo(0.0f, h);
                    path.lineTo(w, h);
                    path.close();
                    break;
                }
                default: {
                    throw new IllegalStateException("Shape not supported");
                }
            }
            canvas.clipPath(path);

            canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, paint);

            ActivityUtils.recycleQuietly(this.image);
            this.image = output;
        }
    }

    /**
     * Stores grid row and column counts in the config when they are 0 or negative, from how many
     * scaled images plus spacing fit on the page, with at least two each way. It does nothing for
     * text watermarks, where imageSize is null. Example: page height 842, a 400-high preview at
     * image size 50 (200 high) and y spacing 20 give (842 + 20) / (200 + 20) = 3.9, so 3 rows.
     */
    public final void computeTileCount(Rectangle pageDims) {
        com.lowagie.text.Image imgSize = this.imageSize;
        if (imgSize != null && this.watermark != null) {
            float pageHeight = pageDims.getHeight();
            float pageWidth = pageDims.getWidth();

            float scale = this.watermark.getImageSize() / 100.0F;
            float scaledHeight = imgSize.getHeight() * scale;
            float scaledWidth = imgSize.getWidth() * scale;

            float ySpacing = this.watermark.getYSpacing();
            float xSpacing = this.watermark.getXSpacing();

            int currentRows = this.watermark.getHeightWatermarkCount();
            if (currentRows <= 0) {
                // Adding one spacing to the page height accounts for n images having only n - 1
                // gaps.
                int rows = Math.max(2, (int) ((pageHeight + ySpacing) / (scaledHeight + ySpacing)));
                this.watermark.setHeightWatermarkCount(rows);
            }

            int currentCols = this.watermark.getWidthWatermarkCount();
            if (currentCols <= 0) {
                int cols = Math.max(2, (int) ((pageWidth + xSpacing) / (scaledWidth + xSpacing)));
                this.watermark.setWidthWatermarkCount(cols);
            }
        }
    }

    /**
     * Decodes a bundled drawable and writes it as PNG to outFileName in the watermark folder. For
     * variationId 1 or 2 it stores the path under WATERMARK_PATH_1 or WATERMARK_PATH_2. It then
     * turns this.watermark into a default image watermark with that id and path, saved as JSON in
     * the database row for variationId. Returns the bitmap, or null when decoding or any save step
     * fails.
     */
    @SuppressWarnings("SameParameterValue")
    public final Bitmap saveDrawableWatermark(int resId, long variationId, String outFileName) {
        Context ctx = context;
        WaterMarkDataModel data = watermark;

        Bitmap srcBitmap = BitmapFactory.decodeResource(ctx.getResources(), resId);
        if (srcBitmap == null) return srcBitmap;

        try {
            ModuleAppConfig appCtx = ModuleAppConfig.instance;
            File wmDir = ScannerDirectories.getWatermarkDir(appCtx);
            File outFile = new File(wmDir, outFileName);

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(outFile);
                int quality = ImageSettings.getJpegQuality();
                srcBitmap.compress(Bitmap.CompressFormat.PNG, quality, fos);
                fos.flush();
            } finally {
                DocScannerUtils2.closeQuietly(fos);
            }

            PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();

            if (variationId == 1) {
                prefs.putString("WATERMARK_PATH_1", outFile.getPath());
            } else if (variationId == 2) {

                prefs.putString("WATERMARK_PATH_2", outFile.getPath());
            }

            // These writes change the config this drawer was built with, so later steps see an
            // image watermark with the saved path.
            data.setId((long) variationId);
            data.setOriginalImagePath(outFile.getPath());
            data.watermarkType = CommonMenuEnums.IMAGE_WATERMARK;
            data.setDefault(true);

            String json = new Gson().toJson(data);
            CVDatabaseHandler.getInstance().updateWatermark(variationId, json);

        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }

        return srcBitmap;
    }

    /**
     * Places the text tile on the page. With text count off, one copy goes at computeOffset's
     * position. Otherwise the tiles form a grid from the page's bottom-left corner, stepping
     * tileSize both ways so they touch without gaps. Image watermarks are skipped here.
     */
    public final void drawTextTiles(PdfContentByte canvasRef, Rectangle pageBox) {
        float offsetX;
        float offsetY;
        int maxRows;

        WaterMarkDataModel props = this.watermark;
        try {

            if (props.watermarkType != CommonMenuEnums.TEXT_WATERMARK) return;

            float pageWidth = pageBox.getWidth();
            float pageHeight = pageBox.getHeight();

            float baseX = pageBox.getLeft();
            float baseY = pageBox.getBottom();

            if (!props.isTextCount()) {

                PointF offset = this.computeOffset(props.getTextPosition(), pageBox, this.textPatternBlock);
                offsetX = offset.x;
                offsetY = offset.y;
                canvasRef.addTemplate(this.textPatternBlock, 1.0F, 0.0F, 0.0F, 1.0F, offsetX, offsetY);
                return;
            }

            // Two extra columns and rows cover the partial tiles at the far edges: a 595-wide page
            // with tileSize 100 gets 5 + 2 = 7 columns, reaching 700.
            int maxColumns = (int) (pageWidth / (float) this.tileSize) + 2;
            maxRows = (int) (pageHeight / (float) this.tileSize) + 2;

            for (int row = 0; row < maxRows; row++) {
                offsetY = baseY + (float) (this.tileSize * row);
                int i = 0;

                while (i < maxColumns) {
                    offsetX = baseX + (float) (this.tileSize * i);
                    canvasRef.addTemplate(this.textPatternBlock, 1.0F, 0.0F, 0.0F, 1.0F, offsetX, offsetY);
                    ++i;
                }
            }
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }

    /**
     * Builds this page's template and draws it. For an image watermark, the preview goes into a
     * template of its own size, rotated about its centre by the image rotation, and drawImageTiles
     * tiles it. For any other type, createTilePattern builds the text tile for drawTextTiles. A
     * new template is created on every call.
     */
    public final void drawImageWatermark(PdfContentByte pdfPage, Rectangle pageSize) {

        try {
            if (watermark == null || pdfPage == null) {
                return;
            }
            WaterMarkDataModel props = this.watermark;
            if (props.watermarkType == CommonMenuEnums.IMAGE_WATERMARK) {
                if (this.imageSize == null) {
                    return;
                }

                float imgAngle = props.getImageRotation();

                com.lowagie.text.pdf.PdfTemplate fallback = null;
                if (this.imageSize != null) {

                    com.lowagie.text.Image imageData = this.imageSize;

                    float imgW = imageData.getWidth();
                    float imgH = imageData.getHeight();
                    if (!(imgW <= 0.0F) && !(imgH <= 0.0F)) {
                        pdfPage.saveState();
                        fallback = pdfPage.createTemplate(imgW, imgH);

                        // Calculate the rotation angles
                        float rad = (float) Math.toRadians(imgAngle);
                        float cosVal = (float) Math.cos(rad);
                        float sinVal = (float) Math.sin(rad);

                        float halfW = imgW / 2.0F;
                        float halfH = imgH / 2.0F;

                        // The translation keeps the centre fixed: at 90 degrees on a 400x200
                        // preview, cos 0 and sin 1 give deltaX 300 and deltaY -100, and the centre
                        // (200, 100) maps to (0 - 100 + 300, 200 + 0 - 100) = (200, 100).
                        float deltaX = halfW - (cosVal * halfW - sinVal * halfH);
                        float deltaY = halfH - (sinVal * halfW + cosVal * halfH);

                        // The matrix is the template's own transform, so every placement shows the
                        // rotated image while the template keeps its unrotated size.
                        fallback.setMatrix(cosVal, sinVal, -sinVal, cosVal, deltaX, deltaY);
                        fallback.addImage(imageData, imgW, 0.0F, 0.0F, imgH, 0.0F, 0.0F);
                        pdfPage.restoreState();
                    }
                }

                this.imagePatternBlock = fallback;
                if (this.imagePatternBlock != null) {

                    this.drawImageTiles(pdfPage, pageSize);
                }
            } else {

                this.textPatternBlock = this.createTilePattern(pdfPage);
                if (this.textPatternBlock != null) {
                    this.drawTextTiles(pdfPage, pageSize);
                }
            }
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }

    /** Where a grid of the given extent starts so that it is centred on the page (divisor 2). */
    private static float computeStart(float pageSize, float extent, float divisor, float base) {
        return base + (pageSize - extent) / divisor;
    }

    /**
     * Draws imagePatternBlock with the config's opacity, scaled by the image size percentage. With
     * image count off it draws one copy at computeAlignedOffset; otherwise it draws a rows by cols
     * grid centred on the page, with counts below two raised to two. It needs drawImageWatermark
     * to have set imagePatternBlock first.
     */
    public final void drawImageTiles(PdfContentByte canvasRef, Rectangle pageBox) {
        WaterMarkDataModel props;
        props = this.watermark;
        if (props == null || this.imageSize == null) {
            return;
        }
        try {
            PdfGState tempResources = new PdfGState();

            // Opacity is read as a percentage here: 40 gives alpha 0.4 for fills and strokes, and
            // restoreState removes it again.
            float alpha = (float) props.getOpacity() / 100.0F;
            tempResources.setFillOpacity(alpha);
            tempResources.setStrokeOpacity(alpha);

            canvasRef.saveState();
            canvasRef.setGState(tempResources);

            float pageWidth = pageBox.getWidth();
            float pageHeight = pageBox.getHeight();
            float baseX = pageBox.getLeft();
            float baseY = pageBox.getBottom();

            com.lowagie.text.Image imageData = this.imageSize;
            float rawWidth = imageData.getWidth();
            float rawHeight = imageData.getHeight();

            float scale = props.getImageSize() / 100.0F;
            float scaledW = rawWidth * scale;
            float scaledH = rawHeight * scale;

            float xSpacing = props.getXSpacing();
            float ySpacing = props.getYSpacing();

            int cols = Math.max(2, props.getWidthWatermarkCount());
            int rows = Math.max(2, props.getHeightWatermarkCount());

            float tileShiftX = 2f;
            float tileShiftY = 2f;

            // Centres the grid: a 595-wide page with scaledW 200, 2 columns and x spacing 20 has a
            // 420-wide grid starting 87.5 from the left edge. A grid wider than the page gets a
            // negative start and spills over both sides equally.
            float startX = computeStart(pageWidth, scaledW * cols + xSpacing * (cols - 1), tileShiftX, baseX);
            float startY = computeStart(pageHeight, scaledH * rows + ySpacing * (rows - 1), tileShiftY, baseY);

            if (!props.isImageCount()) {
                PointF offset = this.computeAlignedOffset(props.getImagePosition(), pageBox, this.imagePatternBlock, scale);
                com.lowagie.text.pdf.PdfTemplate pattern = this.imagePatternBlock;
                canvasRef.addTemplate(pattern, scale, 0.0F, 0.0F, scale, offset.x, offset.y);
            } else {
                int row = 0;

                while (row < rows) {

                    for (int col = 0; col < cols; col++) {
                        // Each step moves by one scaled image plus its spacing; rows stack upward
                        // from startY, because PDF y grows upward.
                        float dx = (scaledW + xSpacing) * (float) col + startX;
                        float dy = startY + (float) row * (scaledH + ySpacing);
                        canvasRef.addTemplate(this.imagePatternBlock, scale, 0.0F, 0.0F, scale, dx, dy);
                    }
                    row++;
                }
            }
            canvasRef.restoreState();
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }

    /**
     * Returns the lower-left position for one copy of the pattern. For vertical and horizontal, in
     * any letter case, the free space on each axis is split by the config's horizontal and
     * vertical positions: page width 595, pattern width 100 and position 0.25 give x = 495 * 0.25
     * = 123.75. center and any other value centre the pattern. A null align throws
     * NullPointerException.
     */
    public final PointF computeOffset(String align, Rectangle pageBox, com.lowagie.text.pdf.PdfTemplate pattern) {
        PointF result;
        float pageW = pageBox.getWidth();
        float pageH = pageBox.getHeight();
        float patternW = pattern.getWidth();
        float patternH = pattern.getHeight();

        WaterMarkDataModel props = this.watermark;
        float hRatio = props.getHorizontalPosition();
        float vRatio = props.getVerticalPosition();

        switch (align.toLowerCase()) {
            case "vertical": {
                result = new PointF((pageW - patternW) * hRatio, (pageH - patternH) * vRatio);
                break;
            }
            case "horizontal": {
                result = new PointF((pageW - patternW) * hRatio, (pageH - patternH) * vRatio);
                break;
            }
            case "center":
            default: {
                result = new PointF((pageW - patternW) / 2.0F, (pageH - patternH) / 2.0F);
                break;
            }
        }

        return result;
    }

    /**
     * Works like computeOffset, but measures the pattern at the scale it is drawn with, so a
     * 400x200 template at scale 0.5 is positioned as 200x100.
     */
    public final PointF computeAlignedOffset(String align, Rectangle pageBox, com.lowagie.text.pdf.PdfTemplate pattern, float scale) {
        PointF result;

        float pageW = pageBox.getWidth();
        float pageH = pageBox.getHeight();
        float patternW = pattern.getWidth() * scale;
        float patternH = pattern.getHeight() * scale;

        WaterMarkDataModel props = this.watermark;
        float hRatio = props.getHorizontalPosition();
        float vRatio = props.getVerticalPosition();

        switch (align.toLowerCase()) {
            case "vertical": {
                result = new PointF((pageW - patternW) * hRatio, (pageH - patternH) * vRatio);
                break;
            }
            case "horizontal": {
                result = new PointF((pageW - patternW) * hRatio, (pageH - patternH) * vRatio);
                break;
            }
            case "center":
            default: {
                result = new PointF((pageW - patternW) / 2.0F, (pageH - patternH) / 2.0F);
                break;
            }
        }

        return result;
    }

}
