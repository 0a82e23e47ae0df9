/*
 * A Callable whose call runs one background job chosen by the kind field. The jobs import a backup
 * or scanned images, run a wrapped Runnable, post a progress event and then start a language data
 * download, or read an image's size, rotation and type. The value field carries the job's input
 * and is cast per kind, so value and kind must be paired correctly. Kinds without their own case
 * here return null.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.os.OperationCanceledException;

import com.box.androidsdk.content.models.BoxObject;
import com.cv.docscanner.R;
import com.cv.docscanner.model.SAFImportModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler.ImgInputSrc;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callable that runs one of several tasks, chosen by the kind given at construction.
 */
public final class ExecutorTask implements Callable<Object> {

    public final int kind;
    public final Object value;

    /**
     * The activity is not kept; this constructor always makes an import task of kind 4, and a null
     * model selects the folder import path.
     */
    public ExecutorTask(Activity activity, SAFImportModel data) {
        this.kind=4;
        this.value = data;
    }


    public ExecutorTask(Object value,int kind) {

        this.kind = kind;
        this.value = value;
    }


    @Override
    public Object call() throws Exception {
        switch(kind){


            case 4:{
                try {
                    SuccessMessageHolder result = null;
                    SAFImportModel data = (SAFImportModel)this.value;
                    if (data != null) {
                        result = BackupManager.importFromSafBackup(data);
                    } else {
                        // Without a SAF model, imports from the .originals folder under
                        // CamScanner/.images on external storage into that .images folder, under a
                        // newly generated document name.
                        final File appMainFolder = new File(new File(new File(AppUtils4.getExternalStorageRoot()), "CamScanner"), ".images");
                        final File localThumbFolder = new File(appMainFolder, ".originals");
                        final File localRootFolder = new File(new File(AppUtils4.getExternalStorageRoot()), "CamScanner");
                        result = BackupManager.importScannedDocuments(localThumbFolder, new File(localRootFolder, ".images"), DocScannerUtils2.newDocName());
                    }
                    return result;
                } catch (Exception ex) {
                    throw ex;
                } catch (Throwable ex) {
                    throw ErrorLogger.wrap(ex);
                }
            }

            case 5: {
                ((Runnable) this.value).run();
                return null;
            }
            case 7: {
                try {
                    org.greenrobot.eventbus.EventBus dispatcher = org.greenrobot.eventbus.EventBus.getDefault();
                    // The please-wait progress event goes out on the default event bus before the
                    // download runs, so subscribers can show progress.
                    ProgressEvent counter = new ProgressEvent(R.string.please_wait, 0);
                    dispatcher.post(counter);
                    TessDataDownloader downloader = (TessDataDownloader) this.value;
                    TessDataDownloader.download(downloader, downloader.ocrId);
                    return null;
                } catch (Throwable ex) {
                    throw ErrorLogger.wrap(ex);
                }
            }
            case 8: {
                BitmapUtils bitmapUtils = (BitmapUtils) this.value;
                Bitmap bitmap = BitmapUtils.cachedBitmap;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoding bounds only reads the width and height, without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(BitmapUtils.imagePath, options);
                int rotate;
                // Both dimensions non-positive means the file could not be read. The task then
                // flags the failure and falls back to a 1000 x 1000 size with no rotation.
                if (options.outWidth <= 0 && options.outHeight <= 0) {
                    bitmapUtils.decodeFailed = true;
                    options.outWidth = 1000;
                    options.outHeight = 1000;
                    rotate = 0;
                } else {
                    // EXIF rotation and MIME type are read only for decodable files. A failure
                    // while detecting the type is logged and does not stop the size calculation.
                    rotate = PdfExportUtils.getExifRotationDegrees(BitmapUtils.imagePath);
                    File file = new File(BitmapUtils.imagePath);
                    try (FileInputStream in = new FileInputStream(file)) {
                        bitmapUtils.mimeType = ImgInputSrc.detectMimeType(in);
                    } catch (Exception ex) {
                        ErrorLogger.log(ex);
                    }
                }
                // For 90 or 270 degrees the width and height swap: a 4000 x 3000 file rotated 90
                // reports 3000 x 4000.
                boolean swapped = rotate % 180 != 0;
                int width = swapped ? options.outHeight : options.outWidth;
                bitmapUtils.width = width;
                int height = swapped ? options.outWidth : options.outHeight;
                bitmapUtils.height = height;
                bitmapUtils.displayWidth = width;
                bitmapUtils.displayHeight = height;
                // Loading is cleared and SizeReadyEvent posted only after every size field is set,
                // so subscribers see the final values.
                bitmapUtils.loading = false;

                bitmapUtils.getEventBus().post(new SizeReadyEvent());
                return null;
            }
            // Kinds 1, 2, 3, 6 and the default (library code) lie in ExecutorTask.2.java.
            default:
                return null;
        }
    }
}
