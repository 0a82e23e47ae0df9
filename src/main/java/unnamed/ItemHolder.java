package unnamed;

import android.graphics.PointF;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.BEditorCropData;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.docscanner.model.AbstractDocFilterConfig;

import java.io.File;
import java.util.HashMap;

/**
 * A batch editor page with its editing state: the crop points and rotation chosen for the page
 * (cropData), the ones the preview shows (previewCropData), the ones it opened with
 * (originalCropData), whether a crop/filter run is still pending, its filtered image (the page's
 * file) and the session's working files in the cache folder (crop result, preview).
 */
public class ItemHolder extends BatchItem {
    public BEditorCropData cropData;
    public BEditorCropData previewCropData;
    public BEditorCropData originalCropData;
    /** The filter config the page last had under each colour filter (kept when another filter is tried). */
    public final HashMap<ColorOptionEnum, AbstractDocFilterConfig> filterConfigs = new HashMap<>();
    /** True while the page still waits for its automatic crop and filter run. */
    public boolean pendingProcess;
    /** The page's working image: the filtered output, the page's own file. */
    public String imagePath;
    /** The crop editor view controller of the page while the pager shows it (BatchEditorPagerAdapter). */
    public Object editorController;

    public ItemHolder(FileDataModel fileDataModel, boolean autoCrop) {
        super(fileDataModel, autoCrop);
        int rotation = (int) fileDataModel.editRotation;
        // The page opens with its stored crop, which its crop-and-filter runs apply to its original
        HashMap<Integer, PointF> points = EdgePoints.parse(fileDataModel.edgePoints);
        this.cropData = new BEditorCropData(points, rotation);
        this.previewCropData = new BEditorCropData(points, rotation);
        this.originalCropData = new BEditorCropData(points, rotation);
        this.pendingProcess = autoCrop;
        this.imagePath = getFilterOutputPath();
    }

    /** The page's processed image, which a crop result is copied over. */
    public static File resolveFile(FileDataModel page) {
        return page.getFile();
    }

    private String workFile(String prefix) {
        File dir = ScannerDirectories.getCacheDirectory(ModuleAppConfig.instance);
        return new File(dir, prefix + fileDataModel.folderId + "_" + fileDataModel.id + ".jpg").getPath();
    }

    public String getCropOutputPath() {
        return workFile("batch_crop_");
    }

    /**
     * The page's own image file: the crop-and-filter run writes the page there (the editor's
     * temp-file clean-up spares .ScannedImages for this reason), so what the batch editor shows is
     * what the document keeps.
     */
    public String getFilterOutputPath() {
        return fileDataModel.getFile().getPath();
    }

    public String getPreviewPath() {
        return workFile("batch_preview_");
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getThumbPath() {
        return getPreviewPath();
    }
}
