package unnamed;

import android.graphics.Bitmap;

import org.greenrobot.eventbus.Subscribe;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler.FileMimeType;

/**
 * The image editor's source image (a state of the editor's StateHandler): its path and decoded
 * preview (shared by the editor's screens), its size once the bounds are read, its type, and the
 * page it belongs to; saved/closeWithoutPrompt decide whether leaving asks to save.
 */
public class BitmapUtils extends LayerBase {
    public static final String TAG = "BitmapUtils";
    /** Path of the image being edited. */
    public static String imagePath;
    /** The decoded preview of the source image (filter previews draw it). */
    public static Bitmap cachedBitmap;

    /** Size of the source image, rotation applied; 0 until known. */
    public int width;
    public int height;
    public int displayWidth;
    public int displayHeight;
    public FileMimeType mimeType;
    /** The bounds of the source could not be read. */
    public boolean decodeFailed = false;
    public boolean loading = true;
    /** The edit was saved. */
    public boolean saved = false;
    /** Leave the editor without asking to save. */
    public boolean closeWithoutPrompt = false;
    /** Edited since the last saved history step. */
    public boolean dirty = false;
    /** The page being edited. */
    public FileDataModel fileDataModel;

    public BitmapUtils() {
        super((Class) null);
        this.isRevertible = false;
    }

    public static Bitmap getPreviewBitmap() {
        return cachedBitmap;
    }

    public static void setCachedBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
    }

    /** A new source image: its size is read in the background (ExecutorTask kind 8 posts SizeReadyEvent). */
    @Subscribe
    public void onMassageEvent(SourceImageLoadedEvent event) {
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new ExecutorTask(this, 8));
    }

    @Override
    public void init() {
    }

    @Override
    public void onDestroy() {
    }
}
