package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.Toast;

import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Waits for the crop of a picture chosen as an image watermark (the PDF screens' applyCrop hands it
 * on): the cropped picture is kept as a PNG in the watermark folder, the watermark model records it
 * with the original path, crop rectangle, rotation and flip, and the preview is drawn again.
 */
public final class CropResultListener {
    public final WatermarkMenuHelper helper;
    public final WaterMarkDataModel model;

    public CropResultListener(WatermarkMenuHelper helper, WaterMarkDataModel model) {
        this.helper = helper;
        this.model = model;
    }

    public void onCropResult(Bitmap bitmap, String path, Rect crop, int rotation, boolean flipped) {
        if (bitmap == null || model == null) return;
        File dir = ScannerDirectories.getWatermarkDir(ModuleAppConfig.instance);
        if (dir == null) {
            Toast.makeText(helper.activity, R.string.unable_to_create_image_file, Toast.LENGTH_SHORT).show();
            return;
        }
        File out = new File(dir, "watermark_" + DocScannerUtils2.uniqueId() + ".png");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
        } catch (Exception e) {
            ErrorLogger.log(e);
            return;
        } finally {
            DocScannerUtils2.closeQuietly(stream);
        }
        model.setOriginalImagePath(path);
        model.setCroppedFilePath(out.getPath());
        model.setCropRect(crop);
        model.setImageRotation(rotation);
        model.setImageFlipped(flipped);
        helper.watermarkEditor.setWatermark(model);
        helper.watermarkEditor.redraw();
    }
}
