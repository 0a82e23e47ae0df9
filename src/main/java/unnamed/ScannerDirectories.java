/*
 * Resolves, and creates on demand, the directories the scanner app writes to: subfolders of a
 * private base directory under the files dir, cache subfolders, private data dirs and public
 * external folders. Most getters build a File from a parent path and a fixed name, call mkdirs
 * when it is missing, and log and return null if creation fails. A few ignore the mkdirs result
 * and return the path anyway, and two public-folder getters throw DSException instead. getBaseDir
 * and getCacheDirectory underlie most others, so their results feed through. backupDirs is built
 * once and then kept in a static field.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.exceptions.DSException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import lombok.SneakyThrows;

public abstract class ScannerDirectories {

    public static HashSet cachedDirs;
    /**
     * Filled on the first getBackupDirs call and returned unchanged afterwards, whatever
     * cldBaseDir later calls pass.
     */
    public static HashSet backupDirs;

    static {
        Environment.getExternalStorageDirectory().getPath();
        Environment.getExternalStorageDirectory().getPath();
    }

    public static File getBackupDir(Context context) {
        // getBaseDir can return null; File with a null parent string resolves the child alone,
        // relative to the working directory, and this holds for every getter built on getBaseDir.
        String baseDir = getBaseDir(context);
        File backupDir = new File(baseDir, ".Backup");
        if (!backupDir.exists() && !backupDir.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(backupDir, new StringBuilder("Unable to create Backup Directory ")));
            return null;
        }
        return backupDir;
    }

    public static File getDataAssetDir(ContextWrapper context) {
        // Uses the app's data dir root rather than files or cache; ContextWrapper.getDataDir
        // requires API 24 or later.
        String PRIVATE_PATH = context.getDataDir().getPath();
        File dir = new File(PRIVATE_PATH, "w_asset_dir");
        if (!dir.exists() && !dir.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(dir, new StringBuilder("Unable to create PDFEditorCacheDir Directory ")));
            return null;
        }
        return dir;
    }

    public static File getWatermarkDir(ModuleAppConfig context) {
        String baseDir = getBaseDir(context);
        File watermarkDir = new File(baseDir, "watermark");
        if (!watermarkDir.exists() && !watermarkDir.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(watermarkDir, new StringBuilder("unable eto create Watermark Directory")));
            return null;
        }
        return watermarkDir;
    }

    public static File getDocumentsDir(Context context) {
        String baseDir = getBaseDir(context);
        File backupDir = new File(baseDir, ".Documents");
        if (!backupDir.exists() && !backupDir.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(backupDir, new StringBuilder("Unable to create DocManagement Directory ")));
            return null;
        }
        return backupDir;
    }

    public static File getEiCacheDir(Context context) {
        // Unlike most getters here, the mkdirs result is not checked, so the File is returned
        // whether or not creation succeeded.
        File eiCache = new File(getCachePath(context), "EI_CACHE");
        if (!eiCache.exists()) {
            eiCache.mkdirs();
        }
        return eiCache;
    }

    public static File getSignatureDir(Context context) {
        String baseDir = getBaseDir(context);
        File backupDir = new File(baseDir, ".Signature");
        if (!backupDir.exists() && !backupDir.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(backupDir, new StringBuilder("Unable to create SignatureDir Directory ")));
            return null;
        }
        return backupDir;
    }

    public static File getPdfEditorCacheDir(Context context) {
        String PRIVATE_PATH = context.getCacheDir().getPath();
        // Same folder name as getDataAssetDir, but under the cache dir, so the two are distinct
        // folders.
        File pdfEditorCacheDir = new File(PRIVATE_PATH, "w_asset_dir");
        if (!pdfEditorCacheDir.exists() && !pdfEditorCacheDir.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(pdfEditorCacheDir, new StringBuilder("Unable to create PDFEditorCacheDir Directory ")));
            return null;
        }
        return pdfEditorCacheDir;
    }

    public static File getTessDataDir(ModuleAppConfig context) {
        String baseDir = getBaseDir(context);
        File tessDir = new File(baseDir, "tessdata");
        if (!tessDir.exists() && !tessDir.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(tessDir, new StringBuilder("Unable to create TessDataDir ")));
            return null;
        }
        return tessDir;
    }

    public static File getCloudSyncDir(ModuleAppConfig context) {
        // Uses the internal cache directly rather than getCacheDirectory's external-first choice.
        File syncPath = new File(context.getCacheDir(), "cloud-sync");
        if (!syncPath.exists() && !syncPath.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(syncPath, new StringBuilder("Unable to create Sync Directory ")));
            return null;
        }
        return syncPath;
    }

    /**
     * mkdir creates only the last level; the parent exists because getCacheDirectory only returns
     * directories that exist.
     */
    public static File getEncryptDir() {
        String PRIVATE_PATH = getCachePath(ModuleAppConfig.instance);
        File pdfEditorCacheDir = new File(PRIVATE_PATH, "encrypt");
        if (!pdfEditorCacheDir.exists()) {
            pdfEditorCacheDir.mkdir();
        }
        return pdfEditorCacheDir;
    }

    public static String getDocTempDir() {
        // Path joined by string concatenation with the separator; returned whether or not mkdirs
        // succeeded.
        File file = new File(ScannerDirectories.getCachePath(ModuleAppConfig.instance) + File.separator + "DM_DOC_TEMP_DIR");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    public static String getImageShareTempDir() {
        File file = new File(ScannerDirectories.getCachePath(ModuleAppConfig.instance) + File.separator + "IMAGE_SHARE_TEMP");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    /**
     * Collects up to three candidate backup folders: one under cldBaseDir when it is non-empty,
     * one under the output folder when it exists, and one in public Documents/CvDocScanner when
     * storage is mounted. Equal paths collapse in the HashSet.
     */
    public static HashSet getBackupDirs(String cldBaseDir) {
        if (backupDirs == null) {
            backupDirs = new HashSet();
            if (!TextUtils.isEmpty(cldBaseDir)) {
                backupDirs.add(new File(cldBaseDir, ".Backup"));
            }
            File outputBase = getOutputFolderDir();
            if (outputBase != null) {
                backupDirs.add(new File(outputBase, ".Backup"));
            }
            // External storage lookups can throw; a failure only leaves that candidate out.
            try {
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    File documentsFolder = new File(Environment.getExternalStoragePublicDirectory("Documents").getPath(), "CvDocScanner");
                    backupDirs.add(new File(documentsFolder, ".Backup"));
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

        }
        return backupDirs;
    }

    public static String getBaseDir(Context context) {
        File baseDir = new File(context.getFilesDir(), "CvDocScanner");

        if (!baseDir.exists()) {
            boolean created = baseDir.mkdirs();

            // Each successful creation appends "path|date:" plus the current date to the
            // NEW_BASE_DIR_CREATE_LIST preference list; a failure there is only logged and does
            // not stop the path being returned.
            if (created) {

                try {
                    ArrayList time = ModuleAppConfig.instance.getPreferenceHelper().getList("NEW_BASE_DIR_CREATE_LIST");
                    time.add(baseDir.getPath() + "|date:" + DocumentSyncHelper.getCurrentDate());
                    ModuleAppConfig.instance.getPreferenceHelper().putList("NEW_BASE_DIR_CREATE_LIST", time);
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                }
            }

            // A failed creation returns null, which callers then use as a parent path.
            if (!created) {
                AppLog.log("Unable to create Base Directory " + " [" + Utils2.appendFilePath(baseDir, new StringBuilder("PRIVATE_PATH ")) + "] ");
                return null;
            }
        }
        return baseDir.getPath();
    }

    public static File getOutputFolderDir() {
        // Reads output_folder with an empty default meaning no folder. The CvDocScanner subfolder
        // is returned only if it already exists; it is never created here.
        SharedPreferences prefs = ModuleAppConfig.instance.getPreferenceHelper().prefs;
        String output = prefs.getString("output_folder", "");
        if (!TextUtils.isEmpty(output)) {
            File file = new File(output, "CvDocScanner");
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }


    public static String getTempDirPath(Context context) {
        String baseDir = getBaseDir(context);
        File tempDir = new File(baseDir, ".temp");
        if (!tempDir.exists() && !tempDir.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(tempDir, new StringBuilder("Unable to create ScannedImages Directory ")));
            return null;
        }
        return tempDir.getPath();
    }

    public static File getCopiedDir(Context context) {
        String baseDir = getBaseDir(context);
        File copiedDir = new File(baseDir, ".Copied");
        if (!copiedDir.exists() && !copiedDir.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(copiedDir, new StringBuilder("Unable to create CopiedDir Directory ")));
            return null;
        }
        return copiedDir;
    }

    public static File getSignatureCacheDir(Context context) {
        File d = new File(getCachePath(context), "/Signature/");
        if (!d.exists()) {
            d.mkdirs();
        }
        return d;
    }

    public static File getScannedImagesDir(Context context) {
        String baseDir = getBaseDir(context);
        File scannedImagesDir = new File(baseDir, ".ScannedImages");
        if (!scannedImagesDir.exists() && !scannedImagesDir.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(scannedImagesDir, new StringBuilder("Unable to create ScannedImages Directory")));
            return null;
        }
        return scannedImagesDir;
    }

    /**
     * Tries the external cache, then the internal cache, then a .tmp folder under the base dir;
     * each candidate must exist or be created, and must be writable. For example, when external
     * storage is unavailable, getExternalCacheDir gives null and the internal cache is tried next.
     */
    public static File getCacheDirectory(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null && isDirWritable(cacheDir)) {
            return cacheDir;
        }

        cacheDir = context.getCacheDir();
        if (cacheDir != null && isDirWritable(cacheDir)) {
            return cacheDir;
        }


        String baseDir = getBaseDir(context);
        File scannedImagesDir = new File(baseDir, ".tmp");
        if (!scannedImagesDir.exists() && !scannedImagesDir.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(scannedImagesDir, new StringBuilder("Unable to create ScannedImages Directory ")));
            return null;
        }
        // The branch above ensures existence; this check rejects a .tmp that is not a directory or
        // not writable.
        if (!scannedImagesDir.isDirectory() || !scannedImagesDir.canWrite()) {
            AppLog.log(Utils2.appendFilePath(scannedImagesDir, new StringBuilder("Cache Directory is not writable ")));
            return null;
        }

        return scannedImagesDir;
    }

    /**
     * Creates the directory if needed, then reports canWrite; a failed mkdirs returns false
     * without checking write access.
     */
    public static boolean isDirWritable(File cacheDir) {
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                Log.e("DOC_SCANNER", "Failed to create directory: " + cacheDir.getPath());
                return false;

            }
        }

        return cacheDir.canWrite();
    }

    /**
     * Path of whichever directory getCacheDirectory picks, so every cache-based getter follows its
     * fallback order.
     */
    public static String getCachePath(Context context) {
        File file = getCacheDirectory(context);
        return file.getPath();
    }

    public static File getPublicScanFolder() throws DSException {
        // Public Pictures/DocScanner; if it still doesn't exist after mkdirs, a DSException with
        // the localized message and a true flag is thrown.
        File sdCardDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File folder = new File(sdCardDirectory, "DocScanner");
        //Make folder if not present on the SDCard
        if (!folder.exists()) {
            folder.mkdirs();
        }
        //If its still not able to create a folder
        if (!folder.exists()) {
            String msg = ModuleAppConfig.instance.getString(R.string.unable_to_create_image_file);
            throw new DSException(msg, true);
        }
        return folder;

    }

    public static String getUploadDirPath() {
        // Under the internal files dir, next to the CvDocScanner base rather than inside it.
        String PRIVATE_PATH = ModuleAppConfig.instance.getFilesDir().getPath();
        File dir = new File(PRIVATE_PATH, "DocScanner_upload");
        if (!dir.exists() && !dir.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(dir, new StringBuilder("Unable to create Manual Cloud Directory ")));
            return null;
        }
        return dir.getPath();
    }

    public static String getProfileImagesDirPath() {
        String PRIVATE_PATH = ModuleAppConfig.instance.getFilesDir().getPath();
        File dir = new File(PRIVATE_PATH, "profile_images");
        if (!dir.exists() && !dir.mkdirs()) {
            AppLog.log(Utils2.appendFilePath(dir, new StringBuilder("Unable to create Profile Directory ")));
            return null;
        }
        return dir.getPath();
    }

    /**
     * Lombok's SneakyThrows lets the checked DSException escape without a throws clause.
     */
    @SneakyThrows
    public static File getDocumentsFolder() {
        String documentsPath = Environment.getExternalStoragePublicDirectory("Documents").getPath();
        // The subfolder is also named Documents, giving Documents/Documents in public storage.
        File folder = new File(documentsPath, "Documents");

        if (!folder.exists()) {
            folder.mkdirs();
        }

        if (!folder.exists()) {
            String msg = ModuleAppConfig.instance.getString(R.string.unable_to_create_folder) + "\n" + folder.getPath();
            throw new DSException(msg, true);
        }

        return folder;

    }
}
