package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Rect;

import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.DocColorState;

/**
 * Stand-in for the device's GL renderer at the image editor's export (ExportImageView.exportBitmap,
 * which the save runs). The editor's render chain is built on its GL view's thread once a GL context
 * is current, and its result is read back from GL; where no GL context ever came up for the view
 * (no GPU), the export is drawn here from the input image instead: the page's source image
 * (BitmapLoader), the document colour filter in the Java the app already has
 * (AppUtils2Kt.applyColorFilter) and the adjust values that the adjust step's colour matrix carries
 * (LayerRenderer.buildColorMatrix: exposure, contrast, saturation, temperature, tint colour), applied
 * to each pixel; then the page is turned and mirrored as the crop state says (CropEditorItem) into
 * its crop frame. The steps that only a GL program draws (gamma, shadow and brightness
 * curves, the focus blur, stickers, text and brush layers) are not drawn. On a device the GL path runs.
 */
public final class SoftwareExport {

    private SoftwareExport() {
    }

    /** The export of the editor's current page, or null when its source image cannot be decoded. */
    public static Bitmap exportBitmap(StateHandler stateHandler, ExportModeEnum mode) throws DSException {
        String imagePath = BitmapUtils.imagePath;
        Bitmap source = imagePath == null ? null : BitmapLoader.decodeFile(imagePath, mode);
        if (source == null) {
            return null;
        }
        DocColorState colorState = stateHandler.getState(DocColorState.class);
        Bitmap filtered = AppUtils2Kt.applyColorFilter(source, colorState.currentMode, colorState.docFilterConfig, true);
        ColorMatrix matrix = new ColorMatrix();
        LayerRenderer.buildColorMatrix(stateHandler.getState(AdjustSettings.class), matrix);
        // The matrix is applied pixel by pixel (rows r, g, b, a; the fifth column is an offset in 0-255).
        float[] m = matrix.getArray();
        int width = filtered.getWidth();
        int height = filtered.getHeight();
        int[] pixels = new int[width * height];
        filtered.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float r = Color.red(c), g = Color.green(c), b = Color.blue(c), a = Color.alpha(c);
            pixels[i] = Color.argb(channel(m, 15, r, g, b, a), channel(m, 0, r, g, b, a), channel(m, 5, r, g, b, a), channel(m, 10, r, g, b, a));
        }
        filtered.recycle();
        // The frame is laid on the page as the crop view lays it; each of its pixels takes the page's
        // pixel that the turn and mirror about the page's centre bring there.
        CropEditorItem crop = stateHandler.getState(CropEditorItem.class);
        Rect page = new Rect(0, 0, width, height);
        ScreenBounds frame = ScreenBounds.obtain();
        crop.layoutCropBounds(frame, page);
        ViewTransform toPage = CompatUtils.buildRotationMatrix(crop, page);
        int frameWidth = Math.round(frame.width());
        int frameHeight = Math.round(frame.height());
        int[] turned = new int[frameWidth * frameHeight];
        float[] point = new float[2];
        for (int i = 0; i < turned.length; i++) {
            point[0] = frame.left + i % frameWidth + 0.5f;
            point[1] = frame.top + i / frameWidth + 0.5f;
            toPage.mapPoints(point);
            int x = Math.max(0, Math.min(width - 1, (int) Math.floor(point[0])));
            int y = Math.max(0, Math.min(height - 1, (int) Math.floor(point[1])));
            turned[i] = pixels[y * width + x];
        }
        frame.recycle();
        return Bitmap.createBitmap(turned, frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
    }

    private static int channel(float[] m, int row, float r, float g, float b, float a) {
        return Math.max(0, Math.min(255, Math.round(m[row] * r + m[row + 1] * g + m[row + 2] * b + m[row + 3] * a + m[row + 4])));
    }
}
