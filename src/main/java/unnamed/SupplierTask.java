package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.text.format.Formatter;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.COLUMN_OCR_MODE;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.trash.TrashActivity;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Background work run through TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task); kind picks
 * the job and the type target must have (each kind's caller names
 * the continuation that receives the result on the UI executor).
 */
public final class SupplierTask implements Callable<Object> {
    public final Object target;
    public final int kind;

    public SupplierTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 3:
                return documentSize((FolderListItem) target);
            case 4: {
                // Documents in the folder (bucket), shown in the menu's count view.
                BucketItem2 bucket = (BucketItem2) target;
                return CVDatabaseHandler.getInstance().getFolderCounts(new DocumentQuery(bucket.bucketId, 0)).documentCount;
            }
            case 5:
                // Builds the Box session (a stored sign-in is reported at once).
                ((BoxLoginHandler) target).initSession();
                return null;
            case 9:
                return cropPage((CropFragment) target);
            case 10: {
                // Rotates the page on screen by 90 degrees, in its file.
                ImageListMenuHandler handler = (ImageListMenuHandler) target;
                CoroutineContextCheck.rotateImageFile(handler.activity.getCurrentItemData().fileDataModel.getFile());
                return null;
            }
            case 11:
                // Prepares the Google sign-in client before the sign-in screen opens.
                ((GoogleDriveLogin) target).initSignInClient();
                return null;
            case 13: {
                // The picked images are handed back to the caller, who may read them.
                NewGalleryActivity activity = (NewGalleryActivity) target;
                ArrayList<Uri> picked = new ArrayList<>();
                for (Object item : activity.selectedImagesAdapter.getAdapterItems()) {
                    picked.add(((SelectedImageItem) item).imageUri);
                }
                ActivityUtils.grantUriPermissions(picked);
                return picked;
            }
            case 18:
                return recognizeText((Bitmap) target);
            case 24: {
                // "Empty trash": every trashed item is deleted for good.
                TrashActivity trash = (TrashActivity) target;
                for (Object item : new ArrayList<Object>(trash.adapter.getAdapterItems())) {
                    if (item instanceof TrashItem) {
                        trash.deleteItem((TrashItem) item);
                    }
                }
                return null;
            }
            default:
                throw new IllegalArgumentException("SupplierTask kind " + kind);
        }
    }

    /** A file document's file, or the page images (scanned and original) of a scanned document. */
    public static String documentSize(FolderListItem document) {
        long size = 0;
        if (ExportHelper.isFileDocument(document)) {
            size = document.buildFile(ModuleAppConfig.instance, null).length();
        } else {
            for (FileDataModel page : CVDatabaseHandler.getInstance().getImages(new PlacementOptions(document.documentId, Boolean.FALSE))) {
                size += page.getFile().length() + page.getOriginalFile().length();
            }
        }
        return Formatter.formatFileSize(ModuleAppConfig.instance, size);
    }

    /**
     * Cuts the crop tool's page out along the polygon (corners relative to the image), turns it
     * by the tool's rotation and saves it in the cache; returns the saved file's path.
     */
    public static String cropPage(CropFragment fragment) {
        CropImageController controller = fragment.cropState;
        controller.isCropping = true;
        Map<Integer, PointF> points = controller.polygonView.getPoints();
        Bitmap source = BitmapLoader.decodeFile(fragment.imagePath, ExportHelper.getExportMode());
        if (source == null) {
            throw new IllegalStateException(ModuleAppConfig.instance.getString(com.cv.docscanner.R.string.file_not_found) + "\n" + fragment.imagePath);
        }
        Bitmap cropped = MediaUtilityBase.warpBitmapToCorners(source, points);
        Bitmap rotated = BitmapLoader.rotateBitmap(cropped, (int) controller.rotation);
        File out = new File(ScannerDirectories.getCachePath(ModuleAppConfig.instance),
                "crop_" + DocScannerUtils2.uniqueId() + "_" + new File(fragment.imagePath).getName());
        CameraCaptureHelper.saveBitmap(rotated, out);
        if (rotated != cropped) {
            ActivityUtils.recycleQuietly(rotated);
        }
        if (cropped != source) {
            ActivityUtils.recycleQuietly(cropped);
        }
        ActivityUtils.recycleQuietly(source);
        return out.getPath();
    }

    /**
     * On-device text recognition (ML Kit) of the bitmap: each block's text and box in bitmap
     * pixels, and the whole text; in two-column mode the left column's blocks come first.
     */
    public static NumberFormats recognizeText(Bitmap bitmap) throws Exception {
        return recognizeText(bitmap, OcrTextExporter.defaultColumnMode);
    }

    /** As recognizeText(bitmap), in the given column mode (the automatic OCR queue asks for one column). */
    public static NumberFormats recognizeText(Bitmap bitmap, COLUMN_OCR_MODE columnMode) throws Exception {
        TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        try {
            Text text = Tasks.await(recognizer.process(InputImage.fromBitmap(bitmap, 0)));
            List<Text.TextBlock> blocks = new ArrayList<>(text.getTextBlocks());
            if (columnMode == COLUMN_OCR_MODE.TWO_COLUMN) {
                ArrayList<Text.TextBlock> right = new ArrayList<>();
                for (int i = blocks.size() - 1; i >= 0; i--) {
                    Rect box = blocks.get(i).getBoundingBox();
                    if (box != null && box.centerX() > bitmap.getWidth() / 2) {
                        right.add(0, blocks.remove(i));
                    }
                }
                blocks.addAll(right);
            }
            NumberFormats result = new NumberFormats();
            result.ocrDone = true;
            result.bitmapWidth = bitmap.getWidth();
            result.bitmapHeight = bitmap.getHeight();
            StringBuilder all = new StringBuilder();
            for (Text.TextBlock block : blocks) {
                Rect box = block.getBoundingBox();
                if (box != null) {
                    result.texts.add(block.getText());
                    result.rects.add(box);
                }
                if (all.length() > 0) {
                    all.append("\n");
                }
                all.append(block.getText());
            }
            result.text = all.toString();
            return result;
        } finally {
            recognizer.close();
        }
    }

    /**
     * Whether the on-device text recognizer (ML Kit through Google Play services) can run: Play
     * services is present and usable on this device.
     */
    public static boolean isRecognizerAvailable() {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ModuleAppConfig.instance) == com.google.android.gms.common.ConnectionResult.SUCCESS;
    }
}
