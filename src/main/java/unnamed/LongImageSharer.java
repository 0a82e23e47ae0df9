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
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        int width = 0;
        for (Object f : pageFiles) {
            Bitmap bitmap = BitmapFactory.decodeFile(((File) f).getPath());
            if (bitmap != null) {
                bitmaps.add(bitmap);
                width = Math.max(width, bitmap.getWidth());
            }
        }
        if (bitmaps.isEmpty()) {
            return null;
        }
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            height += Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth()));
        }
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(combined);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            int h = Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth()));
            canvas.drawBitmap(bitmap, null, new Rect(0, top, width, top + h), null);
            top += h;
            bitmap.recycle();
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
