package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * "Share as long image" of the page selection: the pages' images are
 * stacked top to bottom (all at the widest page's width) into one JPEG in the share temp folder, in
 * the background, and that image is shared as the app shares images. The page files are untouched.
 */
public final class LongImageSharer {
    public final Activity activity;
    public final ArrayList files;

    public LongImageSharer(Activity activity, ArrayList files) {
        this.activity = activity;
        this.files = files;
    }

    /** withMetaData: the share adds the app's image metadata (and shows its progress). */
    public void share(boolean withMetaData) {
        ProgressDialogHelper progress = new ProgressDialogHelper(activity);
        progress.show();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> stack(files)).continueWith(result -> {
            progress.dismiss();
            if (ActivityUtils.isActivityDestroyed(activity)) {
                return null;
            }
            if (result.isFaulted() || result.getResult() == null) {
                Toast.makeText(activity, result.getError() != null ? ErrorLogger.getErrorMessage(result.getError())
                        : ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                return null;
            }
            ArrayList shared = new ArrayList();
            shared.add(result.getResult());
            ShareHelper.shareImages(activity, shared, null, new SuccessInfoModel(ModuleAppConfig.instance.getString(R.string.shared_successfully)), withMetaData);
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    private static File stack(ArrayList pageFiles) throws java.io.IOException {
        // Only the pages' sizes are read here; each page is decoded when it is drawn and recycled
        // right after, so one page's pixels at most are held beside the long image.
        ArrayList<BitmapFactory.Options> sizes = new ArrayList<>();
        ArrayList<File> pages = new ArrayList<>();
        int width = 0;
        for (Object f : pageFiles) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(((File) f).getPath(), size);
            if (size.outWidth > 0 && size.outHeight > 0) {
                sizes.add(size);
                pages.add((File) f);
                width = Math.max(width, size.outWidth);
            }
        }
        if (sizes.isEmpty()) {
            return null;
        }
        int height = 0;
        for (BitmapFactory.Options size : sizes) {
            height += Math.round(size.outHeight * (width / (float) size.outWidth));
        }
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(combined);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (int i = 0; i < sizes.size(); i++) {
            int h = Math.round(sizes.get(i).outHeight * (width / (float) sizes.get(i).outWidth));
            Bitmap bitmap = BitmapFactory.decodeFile(pages.get(i).getPath());
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, new Rect(0, top, width, top + h), null);
                bitmap.recycle();
            }
            top += h;
        }
        File out = new File(ScannerDirectories.getImageShareTempDir(), "long_image_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            combined.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } finally {
            combined.recycle();
        }
        return out;
    }
}
