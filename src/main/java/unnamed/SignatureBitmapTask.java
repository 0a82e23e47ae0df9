/*
 * Background job for the signature preview screen whose mode picks the work. Mode 0 renders the
 * signature on a white background, saves it with a timestamp prefix and adds it to the gallery.
 * Mode 1 exports the current image, preferring its copy in the signature cache, and adds it to the
 * gallery. Any other mode builds the preview bitmap: decode, rotate, tint, fit into the target box
 * and darken. Every failure is rethrown as a DSException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.cv.docscanner.activity.SignaturePreviewActivity;
import com.cv.bellafen.common.exceptions.DSException;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Callable;

public final class SignatureBitmapTask implements Callable {
   public final int mode;
   public final SignaturePreviewActivity activity;

   public SignatureBitmapTask(final SignaturePreviewActivity context, final int mode) {
      this.mode = mode;
      this.activity = context;
   }

   @Override
   public final Object call() throws DSException {
      final int mMode = this.mode;
      final SignaturePreviewActivity activity = this.activity;
      switch (mMode) {
         default: {
            final int noResize = 0;

            // All settings are read from the current image model before decoding.
            final int rotationDegree = activity.getCurrentImageModel().getRotationDegree();
            final String color = activity.getCurrentImageModel().getColor();
            final float darkenValue = activity.getCurrentImageModel().getDarkenValue();
            final int width = activity.getCurrentImageModel().getWidth();
            final int height = activity.getCurrentImageModel().getHeight();
            try {
               Bitmap bitmap = BitmapLoader.decodeFile(new File(activity.getCurrentImageModel().getPath()).getPath(), ExportHelper.getExportMode());
               // Only positive angles rotate; zero and negative values keep the decoded
               // orientation.
               if (rotationDegree > 0) {
                  final Matrix matrix = new Matrix();
                  matrix.postRotate((float)rotationDegree);
                  bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
               }
               Bitmap result = bitmap;
               if (color != null) {
                  final Paint paint = new Paint();
                  // SRC_IN keeps the bitmap's alpha but takes the colour from the filter, so every
                  // visible pixel is tinted to the chosen colour.
                  paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN));
                  final Canvas canvas = new Canvas(bitmap);
                  canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
                  result = bitmap;
               }
               // Fitting happens only when both the target width and height are positive.
               int resize = noResize;
               if (width > 0) {
                  resize = noResize;
                  if (height > 0) {
                     resize = 1;
                  }
               }
               if (resize != 0) {
                  Bitmap scaled;
                  if (height <= 0 || width <= 0) {
                     scaled = result;
                  }
                  else {
                     // Fit inside the box while keeping the aspect ratio. For a 400x200 image
                     // (ratio 2) in a 300x300 box, 1 is not greater than 2, so it scales to
                     // 300x150. In a 600x100 box, 6 > 2, so it scales to 200x100.
                     final float aspectRatio = result.getWidth() / (float)result.getHeight();
                     if (width / (float)height > aspectRatio) {
                        scaled = Bitmap.createScaledBitmap(result, (int)(aspectRatio * height), height, true);
                     }
                     else {
                        scaled = Bitmap.createScaledBitmap(result, width, (int)(width / aspectRatio), true);
                     }
                  }
                  // The unscaled bitmap is freed only when scaling made a new one, so the bitmap
                  // still in use is never recycled.
                  if (scaled != result) {
                     ActivityUtils.recycleQuietly(result);
                  }
                  // The output always has exactly the requested size, and any space the scaled
                  // image leaves is transparent.
                  final Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                  final Canvas canvas = new Canvas(canvasBitmap);
                  // The leftover space is split evenly to centre the image. A 300x150 image in a
                  // 300x300 box gives offsetY 150, so it is drawn at top 75.
                  final int offsetX = width - scaled.getWidth();
                  final int offsetY = height - scaled.getHeight();
                  float top = 0.0f;
                  float left;
                  if (offsetX != 0) {
                     left = offsetX / 2.0f;
                  }
                  else {
                     left = 0.0f;
                  }
                  if (offsetY != 0) {
                     top = offsetY / 2.0f;
                  }
                  canvas.drawBitmap(scaled, left, top, (Paint)null);
                  ActivityUtils.recycleQuietly(scaled);
                  result = canvasBitmap;
               }
               // Darkening is the last step, so it applies to the tinted, centred result.
               if (darkenValue != 0.0f) {
                  result = BitmapEffects.darken(result, darkenValue);
               }

               return result;
            }
            catch (Throwable t) {
               // Errors from any step, including decode and out-of-memory, surface as DSException.
               throw DSException.wrapError(t);
            }
         }
         case 1: {
            try {
               final String path = new File(activity.getCurrentImageModel().getPath()).getPath();
               final String name = new File(activity.getCurrentImageModel().getPath()).getName();
               // The cached copy in the signature cache directory is preferred; the original path
               // is used when no cached file has the same name.
               final File signatureCacheDir = ScannerDirectories.getSignatureCacheDir(activity);
               File file = new File(signatureCacheDir, name);
               if (!file.exists()) {
                  file = new File(path);
               }
               // The millisecond timestamp prefix keeps repeated exports from sharing a gallery
               // name.
               final String prefix = System.currentTimeMillis() + "_";
               final Context applicationContext = activity.getApplicationContext();
               final String shareName = ImageSettings.saveImageToGallery(applicationContext, null, file, prefix);
               return new java.util.ArrayList<File>(Collections.singletonList(file)); // the exported file (saved to the gallery as shareName)
            }
            catch (Throwable t) {
               throw DSException.wrapError(t);
            }
         }
         case 0: {
            try {
               final Bitmap signatureBitmap = activity.createWhiteBackgroundBitmap();
               // The rendered bitmap is written to a file first, then recycled, since only the
               // file is needed afterwards.
               final File saved = SignaturePreviewActivity.saveBitmapToFile(activity, signatureBitmap, System.currentTimeMillis() + "_", true);
               ActivityUtils.recycleQuietly(signatureBitmap);
               final File savedFile = saved;
               final Context applicationContext = activity.getApplicationContext();
               final String shareName = ImageSettings.saveImageToGallery(applicationContext, null, savedFile, null);
               return new java.util.ArrayList<File>(Collections.singletonList(savedFile)); // the exported file (saved to the gallery as shareName)
            }
            catch (Throwable t) {
               throw DSException.wrapError(t);
            }
         }
      }
   }
}
