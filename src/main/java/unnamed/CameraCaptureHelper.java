/*
 * Post-processes camera captures and holds the camera preferences and sounds. processCapturedImage
 * shrinks and recompresses a captured file in place: a front-facing capture (input 0) is resized
 * through Glide, and any other input through MozJpegCompressor. Either way the output goes to a
 * temporary file in the cache directory, which saveOptimizedCapture copies back over the original,
 * checks and then deletes. Preferences, resources and the context all come from
 * ModuleAppConfig.instance. The two MediaPlayer fields must be assigned, for example from
 * createSystemSoundPlayer, before the play methods make any sound.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.AutoCropAndFilterEnum;
import com.cv.docscanner.cameraX.CameraFlashModeEnum;
import com.cv.docscanner.cameraX.CameraSettingEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.MozJpegCompressor;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public final class CameraCaptureHelper
{
    /**
     * Played by playCaptureSound only when non-null; after a playback failure it is released and
     * set to null, so it must be assigned again to get sound back.
     */
    public MediaPlayer captureSoundPlayer;
    /**
     * Started by playFocusSound when non-null; that method releases it after a playback failure.
     */
    public MediaPlayer focusSoundPlayer;


    /**
     * Writes JPEG at the configured quality; any failure is only logged, so callers cannot tell
     * that a save failed; the stream is closed in every case, and the bitmap is left for the
     * caller to recycle.
     */
    public static void saveBitmap(Bitmap rotatedBitmap, File file)
    {
        long timeNow = System.currentTimeMillis();
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(file);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, ImageSettings.getJpegQuality(), out);
            out.flush();

        } catch (Exception e)
        {
            ErrorLogger.log(e);
        } finally
        {
            DocScannerUtils2.closeQuietly(out);
        }
    }

    /**
     * Posts three separate events on the default EventBus, so subscribers to the folder, file and
     * favourite-list refreshes each reload.
     */
    public static void postRefreshEvents() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new UtilBusEvent.RefreshFolder());
        org.greenrobot.eventbus.EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
        org.greenrobot.eventbus.EventBus.getDefault().post(new UtilBusEvent.RefreshFavouriteList());
    }

    /**
     * Only builds the name and creates nothing; for example "scan.jpg" at millisecond 12345
     * becomes "scan.jpg.12345.processing" in the cache directory, so two calls in the same
     * millisecond for the same file get the same name.
     */
    public static File createProcessingFile(File file) {
        File cacheDir = ModuleAppConfig.instance.getCacheDir();
        return new File(cacheDir, file.getName() + "." + System.currentTimeMillis() + ".processing");
    }

    /**
     * A bounds-only decode reads the image size without allocating pixels; a null, missing or
     * empty file, an unreadable header or any Throwable gives false.
     */
    public static boolean isValidImageFile(File img) {
        try {
            if (img == null || !img.isFile() || img.length() == 0) {
                return false;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(img.getPath(), options);
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void deleteIfExists(File file) {
        if (file.exists()) {
            // The result of delete is ignored, so a file that cannot be removed stays in place
            // without notice.
            file.delete();
        }
    }

    /**
     * Creates or truncates output and copies it in 16 KiB chunks; flush and then sync make the
     * bytes reach storage before returning, so a length check done right after sees the whole
     * file; both streams are closed even when the copy throws, and the exception still propagates.
     */
    public static void copyFile(File src, File output) throws IOException {
        FileInputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = new FileInputStream(src);
            fileOutputStream = new FileOutputStream(output);
            byte buffer[] = new byte[16 * 1024];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, count);
            }
            fileOutputStream.flush();
            fileOutputStream.getFD().sync();
        } finally {
            DocScannerUtils2.closeQuietly(inputStream);
            DocScannerUtils2.closeQuietly(fileOutputStream);
        }
    }

    /**
     * The caller's stream is written to but not closed here; both the filtered bitmap and the
     * input bitmap are recycled in finally, so the caller must not use bitmap afterwards; a
     * DSException from filtering reaches the caller as an IOException.
     */
    public static void saveFilteredBitmap(Bitmap bitmap, FileOutputStream fileOutputStream, ColorOptionEnum colorFilter) throws IOException {
        Bitmap new_bitmap = null;
        try {
            new_bitmap = AppUtils2Kt.applyColorFilter(bitmap, colorFilter, colorFilter.getDocFilterConfig(), true);
            new_bitmap.compress(Bitmap.CompressFormat.JPEG, ImageSettings.getJpegQuality(), fileOutputStream);
        } catch (DSException e) {
            throw new IOException(e);
        } finally {
            ActivityUtils.recycleQuietly(new_bitmap);
            ActivityUtils.recycleQuietly(bitmap);
        }
    }

    /**
     * A missing or empty temp file is logged and the method returns before the try, so both files
     * are left as they are; otherwise the temp file is deleted on every path, including a rethrow.
     */
    public static void saveOptimizedCapture(File temp_compress_file, File finalOut) throws DSException, IOException {
        long expectedBytes = temp_compress_file.length();
        if (!temp_compress_file.isFile() || expectedBytes == 0) {
            ErrorLogger.log(new DSException("Unable to save captured file.", false));
            return;
        }
        try {
            File parentDir = finalOut.getParentFile();
            if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs()) {
                throw new DSException("Unable to save captured file.", true);
            }
            // Copy into place and validate before removing the temp file.
            copyFile(temp_compress_file, finalOut);
            // A length that differs from the temp file is tolerated only when finalOut still
            // decodes: for example, 500000 bytes expected and 499000 copied but decodable is
            // logged, not thrown.
            if (!finalOut.isFile() || finalOut.length() != expectedBytes) {
                if (!isValidImageFile(finalOut)) {
                    throw new DSException("Unable to save captured file.", true);
                }
                ErrorLogger.log(new DSException("Captured file size mismatch after optimization.", false));
            }
        } catch (Throwable e) {
            // A failure is swallowed only when finalOut still decodes and is no shorter than the
            // copy (the capture left as it was, or copied whole), so a partly copied file is never
            // accepted.
            if (!isValidImageFile(finalOut) || finalOut.length() < expectedBytes) {
                throw e;
            }
            ErrorLogger.log(new DSException("Unable to optimize captured file.", e, false));
        } finally {
            // Runs after success, a tolerated failure or a rethrow alike, so the cache file never
            // outlives this call once the copy has been attempted.
            deleteIfExists(temp_compress_file);
        }
    }

    public static boolean isCaptureSoundEnabled() {
        // Falls back to the resource default when the preference has never been stored.
        boolean isSoundEnable = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(CameraSettingEnum.CAPTURESOUND.name(), ModuleAppConfig.instance.getResources().getBoolean(R.bool.camera_sound_visibility_dv));
        return (isSoundEnable);
    }

    public static boolean isCameraOptionEnabled() {
        // Reads the "CAMERA_OPTION_KEY" preference, with a resource boolean as the default.
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("CAMERA_OPTION_KEY", ModuleAppConfig.instance.getResources().getBoolean(R.bool.system_camera_visibility_dv));
    }
    public static boolean isStoredFlagEnabled() {
        // False when the flag has never been stored.
        return ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(CameraPreferenceKeys.STORED_FLAG, false);
    }

    /**
     * Replaces cameraCaptureInputFile with the reduced version; if compression fails or returns
     * false, the original stays untouched and nothing is thrown; only Glide's InterruptedException
     * or ExecutionException and failures from saveOptimizedCapture reach the caller.
     */
    public static void processCapturedImage(File cameraCaptureInputFile, int frontFacingDefaultInput) throws DSException, IOException {

        FileOutputStream fileOutputStream = null;
        Bitmap finalOutputBitmap = null;
        File compress_file = null;
        try {
            ExportModeEnum exportModeEnum = ExportHelper.getExportMode();
            // The largest side allowed for the current export mode; both branches use it.
            int correctedDimen = ImageSettings.getMaxImageSize(exportModeEnum);

            if (frontFacingDefaultInput == 0) // front facing: resize through Glide and compress as JPEG
            {
                // Caps the bound at the image's own longer side, so Glide's fitCenter never
                // enlarges a small capture.
                int apiSupportedDimen = getSupportedDimension(correctedDimen, cameraCaptureInputFile.getPath());
                // With both caches disabled and a signature taken from the path, Glide decodes the
                // file again rather than reusing an earlier bitmap of the same path; get blocks
                // the calling thread until the bitmap is ready.
                finalOutputBitmap = com.bumptech.glide.Glide.with(ModuleAppConfig.instance)
                        .asBitmap().load(cameraCaptureInputFile.getPath())
                        .fitCenter().override(apiSupportedDimen, apiSupportedDimen)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .signature(DocScannerUtils2.cacheKeyFor(cameraCaptureInputFile.getPath()))
                        .submit(apiSupportedDimen, apiSupportedDimen)
                        .get();
                DocScannerUtils2.logCrashlytics("CameraX: Captured Img resize(Front facing):" + finalOutputBitmap.getWidth() + "|" + finalOutputBitmap.getHeight());
                compress_file = createProcessingFile(cameraCaptureInputFile);
                // Clears a stale file with the same generated name before writing to it.
                deleteIfExists(compress_file);

                fileOutputStream = new FileOutputStream(compress_file);
                // The stream is closed before the copy so every compressed byte is on disk; both
                // locals are then set to null because saveOptimizedCapture has already deleted the
                // temp file, and the outer finally must not close or delete them again.
                if (finalOutputBitmap.compress(Bitmap.CompressFormat.JPEG, ImageSettings.getJpegQuality(), fileOutputStream)) {
                    DocScannerUtils2.closeQuietly(fileOutputStream);
                    fileOutputStream = null;
                    saveOptimizedCapture(compress_file, cameraCaptureInputFile);
                    compress_file = null;
                }
            } else // scale and compress
            {
                // Stays 0 if reading the bounds throws, which the logging in the finally block
                // then treats as a low-resolution capture.
                int frame_height = 0;
                BitmapFactory.Options options = null;
                try {
                    //calculate scaling properties
                    options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(cameraCaptureInputFile.getPath(), options);
                    DocScannerUtils2.logCrashlytics("CameraX: Captured Img source size:" + options.outWidth + "|" + options.outHeight);
                    // The longer source side, for example 4000 for a 3000 by 4000 capture.
                    frame_height = Math.max(options.outWidth, options.outHeight);

                    JpegParams jpegParams = new JpegParams();
                    jpegParams.quality = ImageSettings.getJpegQuality();
                    // The scale factor comes from the source dimensions and the export mode's
                    // maximum side.
                    jpegParams.scale = MozJpegCompressor.computeScale(options.outWidth, options.outHeight, correctedDimen);

                    compress_file = createProcessingFile(cameraCaptureInputFile);
                    deleteIfExists(compress_file);

                    boolean success = MozJpegCompressor.compressFile(
                            cameraCaptureInputFile.getPath(),
                            compress_file.getPath(),
                            jpegParams);

                    // The original is replaced only when the compressor reports success and has
                    // left a non-empty file; otherwise the temp file is deleted by the outer
                    // finally.
                    if (success && compress_file.exists() && compress_file.length() > 0) {
                        saveOptimizedCapture(compress_file, cameraCaptureInputFile);
                        compress_file = null;
                    }
                } finally {
                    // The resolution checks run whether or not compression succeeded; their own
                    // catch stops a logging failure from replacing an exception already in flight.
                    try {
                        //get frame height from above for further process
                        ExportModeEnum eme = ExportHelper.getExportMode();
                        if (ExportModeEnum.CUSTOM_Q == eme) {
                            // In custom mode, a capture is logged when its longer side differs
                            // from the custom size by more than 1200: with a custom size of 2000,
                            // a 4000 side (difference 2000) is logged and a 3000 side (difference
                            // 1000) is not.
                            int CECapturedWidthHeight = ImageSettings.getMaxImageSize(eme);
                            if (Math.abs(CECapturedWidthHeight - frame_height) > 1200) {
                                ErrorLogger.log(new DSException.LowResolutionCaptureException("Produced very different size image:"+"width-"+(options != null ? options.outWidth + " | " + options.outHeight : "0 | 0") + " CustomSize:" + CECapturedWidthHeight + " currentSize:" + frame_height));
                            }
                        }
                        else if (frame_height < 1600) {
                            // For non-custom modes, a longer side under 1600 is logged, including
                            // 0 when the bounds could not be read.
                            DSException.LowResolutionCaptureException lowResolutionCaptureException = new DSException.LowResolutionCaptureException("Produced very low size image: quality-" + eme.name() + " width-" + (options != null ? options.outWidth + " | " + options.outHeight : "0 | 0"));
                            ErrorLogger.log(lowResolutionCaptureException);
                        }
                        //for high resolution devices
                        else if (frame_height > 5 * 1024) {
                            // A longer side above 5120 (5 times 1024) is logged for every mode
                            // except ULTRA_Q.
                            if (eme != ExportModeEnum.ULTRA_Q) { //IF IMAGE QUALITY PRESENT NOT ULTRA THEN CONSIDER LOG-> ERROR
                                DSException.HighResolutionCaptureException relate = new DSException.HighResolutionCaptureException("Produced very High size image: quality-" + eme.name() + " width-" + (options != null ? options.outWidth + " | " + options.outHeight : "0 | 0"));
                                ErrorLogger.log(relate);
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }

            }

        } catch (InterruptedException | ExecutionException e) {
            // Rethrows the checked Glide exception unchanged, without adding it to the throws
            // clause; the throw keyword only tells the compiler that the method ends here.
            throw sneakyThrow(e);
        } finally {
            // Cleans up whatever is still held: the stream if compress returned false or threw,
            // the temp file unless it was handed to saveOptimizedCapture, and the Glide bitmap.
            DocScannerUtils2.closeQuietly(fileOutputStream);
            ActivityUtils.deleteQuietly(compress_file);
            ActivityUtils.recycleQuietly(finalOutputBitmap);
        }
    }




    public static AutoCropAndFilterEnum getAutoCropAndFilterMode() {
        try {
            // A missing preference gives AUTO_CROP_WITH_FILTER; a stored name that matches no
            // constant makes valueOf throw, and the error is logged before the same default is
            // returned.
            return AutoCropAndFilterEnum.valueOf(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString(
                    "AUTO_CROP_AND_FILTER", AutoCropAndFilterEnum.AUTO_CROP_WITH_FILTER.name()));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return AutoCropAndFilterEnum.AUTO_CROP_WITH_FILTER;
    }

    public static void applyFlashMode(androidx.camera.core.ImageCapture itemHolder, androidx.camera.core.CameraControl cameraControl) {
        try {
            // Maps the stored mode onto CameraX ImageCapture flash modes 1, 2 and 0 (on, off and
            // auto), with the torch off; FLASHLIGHT only turns the torch on and leaves the capture
            // flash mode as it was; an unknown stored name is logged and nothing changes.
            CameraFlashModeEnum flashMode = CameraFlashModeEnum.valueOf(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString(CameraPreferenceKeys.flashModeKey, CameraFlashModeEnum.AUTO.name()));
            if (flashMode == CameraFlashModeEnum.ON) {
                cameraControl.enableTorch(false);
                itemHolder.setFlashMode(1);
            } else if (flashMode == CameraFlashModeEnum.OFF) {
                cameraControl.enableTorch(false);
                itemHolder.setFlashMode(2);
            } else if (flashMode == CameraFlashModeEnum.AUTO) {
                cameraControl.enableTorch(false);
                itemHolder.setFlashMode(0);
            } else if (flashMode == CameraFlashModeEnum.FLASHLIGHT) {
                cameraControl.enableTorch(true);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

    public final void playCaptureSound() {
        if (isCaptureSoundEnabled()) {
            try {
                AudioManager manager = (AudioManager) ModuleAppConfig.instance.getSystemService(Context.AUDIO_SERVICE);
                // Plays only in normal ringer mode with a non-zero notification volume, so silent
                // and vibrate modes stay quiet.
                if (manager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && manager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
                    if (captureSoundPlayer != null) {
                        captureSoundPlayer.start();
                    }
                }
            } catch (Exception e) {
                // The logged error text is also sent to Crashlytics and shown to the user as a
                // short toast.
                String err = ErrorLogger.log(e);
                DocScannerUtils2.logCrashlytics("NewCameraXActivity playCaptureSound method = " + err);
                Toast.makeText(ModuleAppConfig.instance, err, Toast.LENGTH_SHORT).show();
                // After a failure the player is released and cleared, so later calls skip it.
                try {
                    if (captureSoundPlayer != null) {
                        captureSoundPlayer.release();
                        captureSoundPlayer = null;
                    }
                } catch (Exception ignored) {

                }
            }
        }
    }

    public static MediaPlayer createSystemSoundPlayer(String soundFileName) {
        String soundLocation;
        // The system UI sound directory differs between API 28 and earlier and later versions;
        // MediaPlayer.create returns null when the file cannot be opened, and both play methods
        // skip a null player.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            soundLocation = "file:///system/media/audio/ui/" + soundFileName;
        } else {
            soundLocation = "file:///system/product/media/audio/ui/" + soundFileName;
        }
        return (MediaPlayer.create(ModuleAppConfig.instance, Uri.parse(soundLocation)));
    }

    public final void playFocusSound() {
        // Unlike the capture sound, the focus sound defaults to true with no resource lookup.
        boolean isSoundEnable = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean(CameraSettingEnum.FOCUSSOUND.name(), true);
        if (isSoundEnable) {
            try {
                AudioManager manager = (AudioManager) ModuleAppConfig.instance.getSystemService(Context.AUDIO_SERVICE);
                if (manager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && manager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
                    if (focusSoundPlayer != null) {
                        focusSoundPlayer.start();
                    }
                }
            } catch (Exception e) {
                String err = ErrorLogger.log(e);
                DocScannerUtils2.logCrashlytics("NewCameraXActivity playFocusSound method = " + err);
                Toast.makeText(ModuleAppConfig.instance, err, Toast.LENGTH_SHORT).show();
                try {
                    if (focusSoundPlayer != null) {
                        focusSoundPlayer.release();
                    }
                } catch (Exception ignored) {

                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets a caller write throw sneakyThrow(e).
        throw (T) thrown;
    }


    /**
     * The square bound the front-camera capture is resized to: the export mode's maximum side, or the
     * image's own longer side when that is smaller (no upscaling); the maximum when the file's bounds
     * cannot be read.
     */
    public static int getSupportedDimension(int maxDimension, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // With a maximum of 2000, a 1200 by 1600 image gives 1600 and a 3000 by 4000 image gives
        // 2000; when the bounds cannot be read, the sizes are not positive and the maximum is
        // used.
        return longSide > 0 ? Math.min(maxDimension, longSide) : maxDimension;
    }
}
