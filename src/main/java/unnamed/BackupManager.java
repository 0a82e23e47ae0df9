package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.impl.utils.InterruptedRuntimeException;
import androidx.documentfile.provider.DocumentFile;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImportExportSettings;
import com.cv.docscanner.activity.MoveDocumentsActivity;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SAFImportModel;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.docscanner.proApp.InAppActivity;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.advancepdfpreview.activity.PageAdjustmentActivity;
import com.cv.bellafen.cloudsystem.sync.CONFLICT_MODE;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.AbstractSyncDatabase;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.google.firebase.firestore.local.QueryPurpose;
import com.google.protobuf.ByteString;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Shared callback implementation; what {@link #delegate} holds depends on {@link #kind}
 * and on which callback is invoked.
 */
public final class BackupManager implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, com.google.android.gms.tasks.OnSuccessListener, LanguageSelectedListener, androidx.appcompat.view.ActionMode.Callback {
    /**
     * Chooses what onClick does: 10 opens InAppActivity from a Context delegate, and any other
     * value dismisses the dialog and calls an ActionCallback delegate.
     */
    public final int kind;
    /**
     * Not final, because importBackup replaces it with the OfflineSyncDatabase it opens, so after
     * an import this instance no longer holds the object it was built with.
     */
    public Object delegate;



    /**
     * The delegate must match the callbacks this instance will receive, since each callback casts
     * it without checking its type.
     */
    public BackupManager(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Copies a backup folder picked through the storage access framework into tempBackupDir. It
     * rejects a picked file, an empty folder, and a folder with none of OriginalImages, ScanImages
     * or DMFiles, each through DismissAction2.throwDsException with a message.
     */
    public static void copyFromSafFolder(File tempBackupDir, SAFImportModel model) throws IOException, DSException {
        DocumentFile selectedFolder = DocumentFile.fromTreeUri(model.activity, model.pickerData.uri);
        if (selectedFolder.isDirectory()) {
            selectedFolder.listFiles();
            if (selectedFolder.listFiles().length == 0) {
                DismissAction2.throwDsException(0, "Invalid backup folder.");
                return;
            }
            selectedFolder.listFiles();
            if (selectedFolder.listFiles().length == 0) {
                DismissAction2.throwDsException(0, "Invalid backup folder.");
                return;
            }
            DocumentFile oriImgFolder = selectedFolder.findFile("OriginalImages");
            DocumentFile scanImgFolder = selectedFolder.findFile("ScanImages");
            DocumentFile dmFileFolder = selectedFolder.findFile("DMFiles");
            // Only the three data folders count here, so a folder holding nothing but backup.info
            // is rejected, even though validateBackupDir would accept it.
            if (oriImgFolder != null || scanImgFolder != null || dmFileFolder != null) {
                // copyDocumentTree ignores a null folder, so any of the four entries missing from
                // the pick simply copies nothing.
                copyDocumentTree(selectedFolder.findFile("OriginalImages"), new File(tempBackupDir, "OriginalImages"), model.activity);
                copyDocumentTree(selectedFolder.findFile("ScanImages"), new File(tempBackupDir, "ScanImages"), model.activity);
                copyDocumentTree(selectedFolder.findFile("DMFiles"), new File(tempBackupDir, "DMFiles"), model.activity);
                // backup.info is copied as a folder, so its files land in
                // tempBackupDir/backup.info, where importBackup looks for .backup_info.
                copyDocumentTree(selectedFolder.findFile("backup.info"), new File(tempBackupDir, "backup.info"), model.activity);
                return;
            }
            DismissAction2.throwDsException(0, "Invalid backup folder, Please select backup folder.");
            return;
        }
        DismissAction2.throwDsException(0, "Selected backup folder is a file");
    }

    /**
     * Unzips the picked uri into tempBackupDir and returns the folder that should hold the backup.
     * A zip written by exportBackupZip has OriginalImages, ScanImages, DMFiles and backup.info at
     * its root, so tempBackupDir itself passes the check.
     */
    public static File copyZipFromUri(File tempBackupDir, SAFImportModel model) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = model.activity.getContentResolver().openInputStream(model.pickerData.uri);
            FileCollector.unzipStream(inputStream, tempBackupDir.getPath());
        } finally {
            // Runs whether or not unzipping fails, so the content stream is closed on both paths.
            DocScannerUtils2.closeQuietly(inputStream);
        }
        try {
            // Any failure of the check, not only DSException, leads to the fallback below.
            validateBackupDir(tempBackupDir);
        } catch (Exception e) {
            // If the extracted folder is not a backup itself, fall back to its first entry.
            if (tempBackupDir.listFiles() != null && tempBackupDir.listFiles().length > 0) {
                // For a zip whose entries all sit under one top folder, that folder becomes the
                // backup root. With several top entries, the pick follows listFiles order, which
                // java.io.File does not define. The result is not checked again here; importBackup
                // validates it.
                tempBackupDir = tempBackupDir.listFiles()[0];
            }
        }
        return tempBackupDir;
    }

    /**
     * The database values a backed-up file's name carries: a document file "<folderId>.<ext>" gives
     * folder_id, a page image "<folderId>_<imageId>.jpg" gives folder_id and image_id. A name that
     * does not parse gives null, and the file is skipped.
     */
    public static ContentValues readEntryValues(File file, boolean isDmFile) {
        ParsedFileName parsed = isDmFile ? SecurityUtils.parseDocumentFileName(file.getName()) : SecurityUtils.parseBackupFileName(file.getName());
        if (parsed == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("folder_id", parsed.primaryId);
        // Document files belong to a folder only, so image_id is set just for page images; a null
        // from the parser makes importFiles skip the file entirely.
        if (!isDmFile) {
            values.put("image_id", parsed.secondaryId);
        }
        return values;
    }

    /** A new scanned document named name in the bucket bucketId (0 = home), saved to the folder table. */
    public static FolderListItem createFolder(long folderId, long bucketId, String name) {
        FolderListItem folder = new FolderListItem();
        folder.documentId = folderId;
        folder.parentId = bucketId;
        folder.baseName = name;
        folder.category = DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY;
        // Both folderPath and remoteId take the value DocScannerUtils2.currentTimestamp returns at
        // the time of the call.
        folder.folderPath = DocScannerUtils2.currentTimestamp();
        folder.remoteId = DocScannerUtils2.currentTimestamp();
        CVDatabaseHandler.getInstance().insertFolder(folder);
        return folder;
    }

    /** The scratch folder that backup export and import build their copies in, under the cache path; created when missing. */
    public static File getTempBackupFolder(Context context) {
        File dir = new File(ScannerDirectories.getCachePath(context), "TempBackup");
        // A failed mkdirs is only logged, and the path is returned anyway, so the failure surfaces
        // later, when a child folder or file cannot be made under it.
        if (!dir.exists() && !dir.mkdirs()) {
            AppLog.log("Unable to create temp backup folder " + dir.getPath());
        }
        return dir;
    }

    /** The row of table whose keyColumn holds keyValue, as values; empty when there is none. */
    public static ContentValues readRow(android.database.sqlite.SQLiteDatabase database, String table, String keyColumn, String keyValue) {
        ContentValues values = new ContentValues();
        Cursor cursor = null;
        try {
            // The key is bound as a selection argument, and every column of only the first
            // matching row is read; syncTable compares this whole row with the backed-up one.
            cursor = database.query(table, null, keyColumn + " = ?", new String[]{keyValue}, null, null, null);
            if (cursor.moveToFirst()) {
                DatabaseUtils.cursorRowToContentValues(cursor, values);
            }
        } finally {
            AbstractSyncDatabase.closeCursor(cursor);
        }
        return values;
    }

    /** A page's image file in dir, named "<folderId>_<imageId>.jpg" like every page image. */
    public static File pageImageFile(File dir, long folderId, long imageId) {
        // For example, folderId 17 and imageId 42 give 17_42.jpg, the same pattern readEntryValues
        // parses back into folder_id and image_id.
        return new File(dir, folderId + "_" + imageId + ".jpg");
    }

    /** Saves one page row (image_items) of the given capture type for an image file already copied in place. */
    public static FileDataModel addImage(String imageType, long folderId, long imageId, int newEntryFlag) {
        // The page name is left empty, and the create date is the current timestamp;
        // importScannedDocuments passes newEntryFlag 1.
        FileDataModel image = BannerFetchCallback.createDisplayConfig("IMAGE_ACTIVITY_VIEW_LAYOUT_KEY_V2");
        image.id = imageId;
        image.folderId = folderId;
        image.name = "";
        image.imageType = imageType;
        image.createDate = DocScannerUtils2.currentTimestamp();
        CVDatabaseHandler.getInstance().insertImage(image, newEntryFlag);
        return image;
    }

    /** Creates the folder and its parents when missing; a folder that cannot be made fails the backup. */
    public static void createDirectory(File dir) throws DSException {
        // The exists check comes first because mkdirs returns false for a folder that is already
        // there, which would otherwise fail the backup.
        if (!dir.exists() && !dir.mkdirs()) {
            DismissAction2.throwDsException(0, "Unable to create folder " + dir.getPath());
        }
    }

    /**
     * A backup folder holds at least one of OriginalImages, ScanImages, DMFiles or backup.info
     * (what exportBackupZip writes); anything else is not a backup.
     */
    public static void validateBackupDir(File dir) throws DSException {
        // Covers a null result and a path that is a file, as when the first entry of an unpacked
        // zip is a file rather than a folder.
        if (dir == null || !dir.isDirectory()) {
            DismissAction2.throwDsException(0, "Invalid backup folder.");
            return;
        }
        if (!new File(dir, "OriginalImages").exists() && !new File(dir, "ScanImages").exists()
                && !new File(dir, "DMFiles").exists() && !new File(dir, "backup.info").exists()) {
            DismissAction2.throwDsException(0, "Invalid backup folder, Please select backup folder.");
        }
    }

    /** Copies the non-empty files directly in src into dst and returns their names; a missing src copies nothing. */
    public static HashSet copyFolder(File src, File dst) throws DSException {
        // Names only, not paths, so callers that merge the sets from several folders count a name
        // once. For example, 17_42.jpg in both OriginalImages and ScanImages adds 1 to the export
        // file count.
        HashSet names = new HashSet();
        // listFiles gives null when src is missing or not a folder, and then nothing is created in
        // dst.
        File[] files = src == null ? null : src.listFiles();
        if (files == null) {
            return names;
        }
        createDirectory(dst);
        for (File file : files) {
            // Zero-length files and subfolders are neither copied nor counted.
            if (file.isFile() && file.length() > 0) {
                DocScannerUtils2.copyFile(file, new File(dst, file.getName()));
                names.add(file.getName());
            }
        }
        return names;
    }

    /** The zip name used when the backup goes into a picked folder, dated like the backup folder inside it. */
    public static String createBackupFileName() {
        // Day, abbreviated month name in the device locale, year, then hour-minute-second in
        // 24-hour form separated by hyphens, so the time part holds no colons.
        return "DocScanner " + new SimpleDateFormat("dd-MMM-yyyy HH-mm-ss", Locale.getDefault()).format(Calendar.getInstance().getTime()) + ".zip";
    }

    /**
     * Gives holder a preview from the first file in paths that produces a thumbnail. It stops once
     * the model has a thumbnail, so across several calls the first call that sets one wins.
     * HashSet iteration order is undefined, so which file of a set is chosen cannot be predicted.
     */
    public static void setPreviewsFromSet(SuccessMessageHolder holder, File fileDir, HashSet paths) {
        SuccessInfoModel msgModel = holder.model;
        Iterator it = paths.iterator();
        while (it.hasNext()) {
            if (msgModel.getThumbFile() != null) {
                return;
            }
            msgModel.setSourcePreviewIfSupported(new File(fileDir, (String) it.next()));
        }
    }

    /**
     * Copies only the files directly inside dirToCopy; subfolders are not entered, which is why
     * importFromSafBackup copies .images and .images/.originals separately. mkdir makes only the
     * last level, so the parent of destinationDir must already exist.
     */
    public static void copyDocumentTree(DocumentFile dirToCopy, File destinationDir, Activity activity) throws IOException {
        if (dirToCopy != null) {
            if (!destinationDir.exists()) {
                destinationDir.mkdir();
            }
            DocumentFile[] listFiles = dirToCopy.listFiles();
            int length = listFiles.length;
            for (int i = 0; i < length; i++) {
                DocumentFile file = listFiles[i];
                if (file.isFile()) {
                    FileOutputStream fileOutputStream = null;
                    InputStream inputStream = null;
                    try {
                        // The name is checked before any stream opens, so a rejected name throws
                        // IOException and stops the whole copy with earlier files left in place.
                        File outputFile = resolveChildFile(destinationDir, file.getName());
                        inputStream = activity.getContentResolver().openInputStream(file.getUri());
                        fileOutputStream = new FileOutputStream(outputFile);
                        // Commons IO copies the whole stream; each file's streams are closed right
                        // after it, so only one pair is open at a time.
                        org.apache.commons.io.IOUtils.copy(inputStream, fileOutputStream);
                        DocScannerUtils2.closeQuietly(inputStream);
                        DocScannerUtils2.closeQuietly(fileOutputStream);
                    } catch (Throwable th) {
                        DocScannerUtils2.closeQuietly(inputStream);
                        DocScannerUtils2.closeQuietly(fileOutputStream);
                        // Both streams are closed before the failure is rethrown unchanged to the
                        // caller.
                        throw th;
                    }
                }
            }
        }
    }

    /**
     * Returns dir/name only when its canonical path stays inside dir. For example, dir
     * /cache/TempBackup/ScanImages with name ../x resolves to /cache/TempBackup/x, which does not
     * start with /cache/TempBackup/ScanImages/, so it throws. The separator is appended so that a
     * sibling such as ScanImages2 cannot pass as a prefix, and a name of . resolves to dir itself,
     * which also fails.
     */
    private static File resolveChildFile(File dir, String name) throws IOException {
        File target = new File(dir, name);
        String dirPath = dir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }

    /**
     * Copies each non-empty file of backupDir whose name parses into newDir and adds folder and
     * page rows for it. It returns the names copied; a missing or unreadable backupDir gives an
     * empty set.
     */
    public static HashSet importFiles(File backupDir, File newDir, CONFLICT_MODE conflictMode, boolean isDmFile) {
        HashSet newFilePaths = new HashSet();
        if (backupDir.exists()) {
            backupDir.getPath();
            File[] listFiles = backupDir.listFiles();
            if (listFiles != null) {
                for (File tempImage : listFiles) {
                    if (tempImage.isFile() && tempImage.length() > 0) {
                        ContentValues data = readEntryValues(tempImage, isDmFile);
                        if (data != null) {
                            File imgTransferOutputLocation = new File(newDir, tempImage.getName());
                            // A file already in newDir is kept and left out of the returned set,
                            // unless conflictMode is KEEP_REMOTE, in which case the backup copy
                            // overwrites it.
                            if (!imgTransferOutputLocation.exists() || conflictMode == CONFLICT_MODE.KEEP_REMOTE) {
                                DocScannerUtils2.copyFile(tempImage, imgTransferOutputLocation);
                                String imageName = imgTransferOutputLocation.getName();
                                ContentValues folderBucket = new ContentValues();
                                folderBucket.put("folder_id", data.getAsLong("folder_id"));
                                // Bucket 0 is the home level, as in createFolder; the folder gets
                                // a fresh scanner name rather than a name taken from the backup.
                                folderBucket.put("bucket_id", Integer.valueOf(0));
                                folderBucket.put("folder_name", DocScannerUtils2.newScannerName());
                                folderBucket.put("create_date", DocScannerUtils2.currentTimestamp());
                                CVDatabaseHandler.touchModificationDate(folderBucket, true);
                                // A file of an unknown subtype is copied but gets no database entry.
                                saveEntry:
                                {
                                    if (isDmFile) {
                                        folderBucket.put("new_entry_flag", 1);
                                        folderBucket.put("document_category", DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY.name());
                                        // A document file with no extension still gets its row,
                                        // just without a document_subtype.
                                        String fileExtension = DocScannerUtils2.getFileExtension(imageName);
                                        if (!TextUtils.isEmpty(fileExtension)) {
                                            DocumentSubTypeEnum subType = DocumentSubTypeEnum.fromExtensionString(fileExtension);
                                            if (subType == null) {
                                                break saveEntry;
                                            }
                                            folderBucket.put("document_subtype", subType.name());
                                        }
                                    }
                                    // Page images insert a folder row too, one per file, so each
                                    // folder_id parsed from a page name has a folder row; pages of
                                    // the same folder reach it once per page.
                                    CVDatabaseHandler.getInstance().insertWithConflict("folder", folderBucket, 4);
                                    if (!isDmFile) {
                                        data.put("image_name", "");
                                        data.put("create_date", DocScannerUtils2.currentTimestamp());
                                        data.put("new_entry_flag", 1);
                                        CVDatabaseHandler.getInstance().insertWithConflict("image_items", data, 4);
                                    }
                                }
                                // Reached after the labeled block ends or breaks, so a document of
                                // unknown subtype is still counted as imported even though it has
                                // no row.
                                newFilePaths.add(tempImage.getName());
                            }
                        }
                    }
                }
            }
        } else {
            backupDir.getPath();
        }
        return newFilePaths;
    }

    /**
     * Imports the three backup folders into the app's original-image, scanned-image and document
     * folders, with page images first. The union of names it returns is what importBackup reports
     * as the file count, so the same name in two folders counts once.
     */
    public static HashSet importBackupFolders(File backupTempDir, CONFLICT_MODE conflictMode, SuccessMessageHolder holder) {
        File originalSourceDir = new File(backupTempDir, "OriginalImages");
        File originalDestDir = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
        HashSet oriImgPaths = importFiles(originalSourceDir, originalDestDir, conflictMode, false);
        File imgSourceDir = new File(backupTempDir, "ScanImages");
        File imgDestDir = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
        HashSet imgPaths = importFiles(imgSourceDir, imgDestDir, conflictMode, false);
        File dmFileSourceDir = new File(backupTempDir, "DMFiles");
        File dmFileDestDir = ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance);
        HashSet dmFilePaths = importFiles(dmFileSourceDir, dmFileDestDir, conflictMode, true);
        // Scanned images are offered first, so the success preview prefers a scanned page over an
        // original or a document.
        setPreviewsFromSet(holder, imgDestDir, imgPaths);
        setPreviewsFromSet(holder, originalDestDir, oriImgPaths);
        setPreviewsFromSet(holder, dmFileDestDir, dmFilePaths);
        HashSet newFilePaths = new HashSet();
        newFilePaths.addAll(oriImgPaths);
        newFilePaths.addAll(imgPaths);
        newFilePaths.addAll(dmFilePaths);
        return newFilePaths;
    }

    /**
     * Builds the backup in a dated temp folder, zips that folder's contents to the picked uri, or
     * to a new dated zip in the picked folder, and returns a holder with the file count, total
     * size and a preview.
     */
    public static SuccessMessageHolder exportBackupZip(UriFilePair pickerData, ImportExportSettings activity) throws DSException, IOException {
        File tempBackupZipPath = getTempBackupFolder(activity);
        // Clearing first keeps files left by an earlier failed run out of this zip.
        AppUtils3.deleteContents(tempBackupZipPath);
        // Only this folder's contents reach the zip, because entry names below are cut after its
        // path, so its own name never appears in the archive.
        File backupDir = new File(tempBackupZipPath, "DocScanner " + new SimpleDateFormat("dd-MMM-yyyy HH-mm-ss", Locale.getDefault()).format(Calendar.getInstance().getTime()) + ".backup");
        createDirectory(backupDir);
        File oriBackupImgDir = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
        File backupImgDir = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
        File dmFileDir = ScannerDirectories.getDocumentsDir(ModuleAppConfig.instance);
        HashSet oriFiles = copyFolder(oriBackupImgDir, new File(backupDir, "OriginalImages"));
        HashSet scnFiles = copyFolder(backupImgDir, new File(backupDir, "ScanImages"));
        HashSet dmFiles = copyFolder(dmFileDir, new File(backupDir, "DMFiles"));
        HashSet allFiles = new HashSet();
        allFiles.addAll(oriFiles);
        allFiles.addAll(scnFiles);
        allFiles.addAll(dmFiles);
        // Pending database changes are flushed before the database file is copied as a whole.
        CVDatabaseHandler.getInstance().flushChanges();
        File databasePath = ModuleAppConfig.instance.getDatabasePath("CvDocScanner");
        File infoFolder = new File(backupDir, "backup.info");
        createDirectory(infoFolder);
        // The database copy is stored as backup.info/.backup_info, the exact path importBackup
        // reads it from.
        DocScannerUtils2.copyFile(databasePath, new File(infoFolder, ".backup_info"));
        SuccessMessageHolder successMsg = new SuccessMessageHolder();
        setPreviewsFromSet(successMsg, backupImgDir, scnFiles);
        setPreviewsFromSet(successMsg, oriBackupImgDir, oriFiles);
        setPreviewsFromSet(successMsg, dmFileDir, dmFiles);
        // Counts distinct file names across the three folders; the database copy is not counted.
        successMsg.fileCount = allFiles.size();
        int fileCount = allFiles.size();
        SuccessInfoModel msgModel = successMsg.model;
        msgModel.setFilesCount(fileCount);
        String zipBackupPath = null;
        OutputStream outputStream = null;
        // A picked uri is used over a picked folder; for a uri, the location and name shown are
        // taken from the uri's path.
        if (pickerData.uri != null) {
            msgModel.setFilesLocationUrl(pickerData.uri.getPath());
            msgModel.setFileName(new File(pickerData.uri.getPath()).getName());
            outputStream = activity.getContentResolver().openOutputStream(pickerData.uri);
        } else if (pickerData.file != null) {
            File backupZipFile = new File(pickerData.file, createBackupFileName());
            msgModel.setFilesLocationUrl(backupZipFile.getPath());
            zipBackupPath = backupZipFile.getName();
            msgModel.setFileName(zipBackupPath);
            outputStream = new FileOutputStream(backupZipFile);
        }
        // collectFilePaths fills entries with the paths found under backupDir, and the loop below
        // turns each into one zip entry.
        FileCollector collector = new FileCollector(5);
        collector.entries = new ArrayList();
        InputStream inputStream = null;
        ZipOutputStream zipStream = null;
        long totalFileSize = 0;
        try {
            collector.entries.clear();
            collector.collectFilePaths(backupDir);
            zipStream = new ZipOutputStream(outputStream);
            Iterator it = collector.entries.iterator();
            while (it.hasNext()) {
                String file = (String) it.next();
                // Cuts backupDir's absolute path and one separator from the collected path. For
                // example, <backupDir>/ScanImages/17_42.jpg becomes ScanImages/17_42.jpg, so the
                // zip root holds the backup folders that validateBackupDir expects.
                zipStream.putNextEntry(new ZipEntry(file.substring(backupDir.getAbsolutePath().length() + 1, file.length())));
                inputStream = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream; stopping on 0 as well ends the entry.
                    if (read <= 0) {
                        break;
                    }
                    zipStream.write(buffer, 0, read);
                    // Sums uncompressed bytes, so the reported total is the size of the backed-up
                    // data, not of the zip.
                    totalFileSize += read;
                }
                zipStream.closeEntry();
                inputStream.close();
            }
        } catch (Throwable th) {
            // On failure the streams are closed and the error rethrown, leaving the temp folder
            // for the next export to clear.
            DocScannerUtils2.closeQuietly(zipStream);
            DocScannerUtils2.closeQuietly(outputStream);
            DocScannerUtils2.closeQuietly(inputStream);
            throw th;
        }
        DocScannerUtils2.closeQuietly(zipStream);
        DocScannerUtils2.closeQuietly(outputStream);
        DocScannerUtils2.closeQuietly(inputStream);
        msgModel.setTotalSize(totalFileSize);
        // Emptied once the zip is written, so the copies do not stay in the cache.
        AppUtils3.deleteContents(tempBackupZipPath);
        return successMsg;
    }

    /**
     * Imports loose scanned pages from an older layout into one new home-level folder. Each
     * non-empty .jpg in tempOriginalImageDir becomes a page file in the scanned-images folder, and
     * a same-named file in tempImgDir, if present, goes to the original-images folder under the
     * same page name.
     */
    public static SuccessMessageHolder importScannedDocuments(File tempOriginalImageDir, File tempImgDir, String fileName) throws DSException {
        SuccessMessageHolder successMsg;
        if (!tempOriginalImageDir.exists() || tempOriginalImageDir.listFiles() == null || tempOriginalImageDir.listFiles().length == 0) {
            DismissAction2.throwDsException(0, "No documents found.");
            return null;
        }
        int copyImgCount = 0;
        successMsg = new SuccessMessageHolder();
        // The folder is created before any file is checked, so a source with no usable .jpg still
        // leaves an empty folder and a count of 0.
        FolderListItem mainFolder = createFolder(DocScannerUtils2.uniqueId(), 0L, fileName);
        String docScanRef = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
        File saveFolderOriginalImages = ScannerDirectories.getBackupDir(ModuleAppConfig.instance);
        File saveFolderImages = ScannerDirectories.getScannedImagesDir(ModuleAppConfig.instance);
        File[] listFiles = tempOriginalImageDir.listFiles();
        int length = listFiles.length;
        for (int i = 0; i < length; i++) {
            File oriFile = listFiles[i];
            if (oriFile.exists() && oriFile.length() > 0 && DocScannerUtils2.hasExtension(oriFile.getName(), ".jpg")) {
                // A fresh id per page gives page names <folderId>_<imageId>.jpg that match what
                // readEntryValues parses.
                long imageId = DocScannerUtils2.uniqueId();
                File outputFile = pageImageFile(saveFolderImages, mainFolder.documentId, imageId);
                DocScannerUtils2.copyFile(oriFile, outputFile);
                File imgFile = new File(tempImgDir, oriFile.getName());
                if (imgFile.exists()) {
                    outputFile = pageImageFile(saveFolderOriginalImages, mainFolder.documentId, imageId);
                    DocScannerUtils2.copyFile(imgFile, outputFile);
                }
                addImage(CaptureTypeMenuEnum.DOCUMENT.name(), mainFolder.documentId, imageId, 1);
                // outputFile is the original-image copy when one was made, otherwise the scanned
                // copy, and that is the file offered as preview.
                successMsg.model.setSourcePreviewIfSupported(outputFile);
                copyImgCount++;
            }
        }
        successMsg.fileCount = copyImgCount;
        successMsg.model.setFilesCount(copyImgCount);
        successMsg.model.setFileName(fileName);
        SuccessInfoModel msgModel = successMsg.model;
        msgModel.setExtraMsg("Source : " + tempOriginalImageDir.getPath());
        return successMsg;
    }

    /**
     * Imports from a picked tree holding a .images folder that contains .originals. The files of
     * .images go to tempImgDir and those of .originals to tempOriginalImgDir, and
     * importScannedDocuments then makes one new document from them.
     */
    public static SuccessMessageHolder importFromSafBackup(SAFImportModel model) throws IOException, DSException {
        File tempBackupDir = getTempBackupFolder(ModuleAppConfig.instance);
        File tempImgDir = new File(tempBackupDir, ".images");
        File tempOriginalImgDir = new File(tempBackupDir, ".originals");
        // Clears the temp folder before copying, so leftovers from an earlier import are not added
        // to this one.
        AppUtils3.deleteContents(tempBackupDir);
        DocumentFile selectedFolder = DocumentFile.fromTreeUri(model.activity, model.pickerData.uri);
        if (selectedFolder.isDirectory()) {
            if (selectedFolder.listFiles().length == 0) {
                DismissAction2.throwDsException(0, "Invalid backup folder.");
                return null;
            }
            DocumentFile prevScnImgFolder = selectedFolder.findFile(".images");
            if (prevScnImgFolder == null) {
                DismissAction2.throwDsException(0, "Invalid backup folder, Please select backup folder.");
                return null;
            } else if (prevScnImgFolder.findFile(".originals") != null) {
                DocumentFile imagesFolder = selectedFolder.findFile(".images");
                copyDocumentTree(imagesFolder, tempImgDir, model.activity);
                copyDocumentTree(imagesFolder.findFile(".originals"), tempOriginalImgDir, model.activity);
                if (!tempBackupDir.exists() || tempBackupDir.listFiles() == null || tempBackupDir.listFiles().length == 0) {
                    DismissAction2.throwDsException(0, "No documents found.");
                    return null;
                }
                return importScannedDocuments(tempOriginalImgDir, tempImgDir, AbstractValueEncoder.createDocumentName());
            } else {
                DismissAction2.throwDsException(0, "Invalid backup folder, Please select backup folder.");
                return null;
            }
        } else {
            DismissAction2.throwDsException(0, "Selected backup folder is a file");
            return null;
        }
    }

    /**
     * Closes the temporary sync database held in delegate and deletes its file. Every error,
     * including a delegate of another type failing the cast, is swallowed, so it can run in both
     * the success and failure paths of importBackup.
     */
    public void closeAndDeleteDb() {
        try {
            OfflineSyncDatabase offlineSyncDatabase = (OfflineSyncDatabase) this.delegate;
            if (offlineSyncDatabase != null) {
                try {
                    offlineSyncDatabase.close();
                } catch (Throwable th) {
                }
                try {
                    ModuleAppConfig.instance.deleteDatabase(offlineSyncDatabase.getDatabaseName());
                } catch (Throwable error) {
                    Log.e(OfflineSyncDatabase.class.getSimpleName(), "Error:", error);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Restores a backup from a zip uri, a storage-access folder or a local folder. It merges the
     * backed-up database when present, then imports the files, and returns a holder with the count
     * of distinct file names brought in. The temp folder and sync database are removed on both
     * success and failure.
     */
    public SuccessMessageHolder importBackup(SAFImportModel model, CONFLICT_MODE conflictMode) throws DSException, IOException {
        SuccessMessageHolder successMsg;
        File tempBackupDir = null;
        File tempRootDir = getTempBackupFolder(ModuleAppConfig.instance);
        HashSet newFilePaths = new HashSet();
        successMsg = new SuccessMessageHolder();
        try {
            AppUtils3.deleteContents(tempRootDir);
            // A zip import without a uri falls through to the folder branches; when the pick has
            // neither a uri nor a file, tempBackupDir stays null and validateBackupDir rejects it.
            if (!model.isZipFileImport || model.pickerData.uri == null) {
                UriFilePair pickerData = model.pickerData;
                if (pickerData.uri != null) {
                    // The picked tree is copied straight into the temp root, which therefore is
                    // the backup root.
                    tempBackupDir = tempRootDir;
                    copyFromSafFolder(tempBackupDir, model);
                    SuccessInfoModel msgModel = successMsg.model;
                    msgModel.setExtraMsg("Source : " + model.pickerData.uri.getPath());
                    msgModel.setFileName(DocScannerUtils2.getFileNameFromUri(model.activity, model.pickerData.uri));
                } else if (pickerData.file != null) {
                    // A local folder is read in place, not copied, so it has to be a backup root
                    // itself.
                    tempBackupDir = pickerData.file;
                    SuccessInfoModel msgModel = successMsg.model;
                    msgModel.setExtraMsg("Source : " + model.pickerData.file.getPath());
                    msgModel.setFileName(model.pickerData.file.getName());
                }
            } else {
                File tempZipDir = copyZipFromUri(tempRootDir, model);
                SuccessInfoModel msgModel = successMsg.model;
                msgModel.setExtraMsg("Source : " + model.pickerData.uri.getPath());
                Uri zipUri = model.pickerData.uri;
                long itemSize = 0;
                try {
                    // Reads the size of the picked zip, not of its extracted contents; a failure
                    // is only logged, and the size stays 0.
                    try (android.content.res.AssetFileDescriptor zipFd = ModuleAppConfig.instance.getContentResolver().openAssetFileDescriptor(zipUri, "r")) {
                        itemSize = zipFd.getLength();
                    }
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                }
                msgModel.setTotalSize(itemSize);
                msgModel.setFileName(DocScannerUtils2.getFileNameFromUri(model.activity, model.pickerData.uri));
                tempBackupDir = tempZipDir;
            }
            validateBackupDir(tempBackupDir);
            File backupInfoDir = new File(tempBackupDir, "backup.info");
            // Made when missing, so the existence check below works even for a backup without
            // backup.info.
            createDirectory(backupInfoDir);
            File backupInfo = new File(backupInfoDir, ".backup_info");
            // With no .backup_info, or an empty one, the database merge is skipped, and only the
            // files are imported.
            if (!backupInfo.exists() || backupInfo.length() <= 0) {
                backupInfo.getPath();
            } else {
                backupInfo.getPath();
                // The backed-up database is copied over the OFFLINE_SYNC_DB path, opened, and held
                // in delegate, which syncAllTables requires before it runs.
                DocScannerUtils2.copyFile(backupInfo, ModuleAppConfig.instance.getDatabasePath("OFFLINE_SYNC_DB"));
                this.delegate = new OfflineSyncDatabase(ModuleAppConfig.instance, "OFFLINE_SYNC_DB");
                syncAllTables(conflictMode);
            }
            // Runs after the database merge, so the folder and page rows from the backup are in
            // place before importFiles adds rows for the copied files.
            newFilePaths = importBackupFolders(tempBackupDir, conflictMode, successMsg);
            AppUtils3.deleteContents(tempRootDir);
            closeAndDeleteDb();
            newFilePaths.size();
            successMsg.fileCount = newFilePaths.size();
            successMsg.model.setFilesCount(newFilePaths.size());
            return successMsg;
        } catch (Throwable th) {
            // Cleanup matches the success path before the original failure is rethrown.
            AppUtils3.deleteContents(tempRootDir);
            closeAndDeleteDb();
            throw th;
        }
    }

    /**
     * Merges one table from the sync database in delegate into the main database. All its rows are
     * read, columns the main table lacks are dropped, and each row with a non-empty key is
     * inserted with CONFLICT_IGNORE. When checkConflict is set and the row differs from the stored
     * one, conflictMode decides what happens.
     */
    public void syncTable(String tableName, String keyColumn, CONFLICT_MODE conflictMode, boolean checkConflict) throws DSException {
        Log.e("SYNC_HANDLER", "-------------------------------------------------------------------");
        Objects.toString(conflictMode);
        CVDatabaseHandler cvDatabaseHandler = CVDatabaseHandler.getInstance();
        // A missing sync database fails the merge with code 1 instead of the 0 used elsewhere.
        if (((OfflineSyncDatabase) this.delegate) == null) {
            DismissAction2.throwDsException(1, "Offline Sync DB not found");
            return;
        }
        List<ContentValues> oTableItems = new ArrayList<>();
        Cursor cursor = null;
        try {
            List<String> mainDbColumnName = ScanUtils.getColumnNames(CVDatabaseHandler.getInstance().getDatabase(), tableName);
            // When either database has no columns for the table, as when the table is missing on
            // one side, no rows are read and the table is left as it is.
            if (!(mainDbColumnName.size() == 0 || ((OfflineSyncDatabase) this.delegate).getColumnList(tableName).size() == 0)) {
                cursor = ((OfflineSyncDatabase) this.delegate).getWritableDatabase().query(tableName, null, null, null, null, null, null);
                if (cursor.moveToFirst()) {
                    do {
                        ContentValues mTemp = new ContentValues();
                        DatabaseUtils.cursorRowToContentValues(cursor, mTemp);
                        // Drop columns the main database does not have.
                        for (int i = 0; i < cursor.getColumnCount(); i++) {
                            String colName = cursor.getColumnName(i);
                            if (!mainDbColumnName.contains(colName)) {
                                mTemp.remove(colName);
                            }
                        }
                        oTableItems.add(mTemp);
                    } while (cursor.moveToNext());
                }
            }
            AbstractSyncDatabase.closeCursor(cursor);
        } catch (Throwable th) {
            AbstractSyncDatabase.closeCursor(cursor);
            throw th;
        }
        for (int rowIndex = 0; rowIndex < oTableItems.size(); rowIndex++) {
            ContentValues row = oTableItems.get(rowIndex);
            if (row.size() != 0) {
                Log.e("SYNC_HANDLER", "*******************ROW START********************");
                // A row whose key column was dropped or is empty is skipped, since there is no key
                // to look the stored row up by.
                String keyValue = row.getAsString(keyColumn);
                if (!TextUtils.isEmpty(keyValue)) {
                    long result = cvDatabaseHandler.insertWithConflict(tableName, row, SQLiteDatabase.CONFLICT_IGNORE);
                    // A negative result is treated as the row already existing. When conflict
                    // checking is on and the stored row differs, the copy is written again,
                    // replacing it, but only in KEEP_REMOTE mode.
                    if (result < 0 && checkConflict) {
                        // Compares the whole stored row with the trimmed copy. For example, if the
                        // main table has a column x that the backup lacks, the copy has no x, the
                        // rows are unequal, and in KEEP_REMOTE mode the copy replaces the stored
                        // row.
                        if (!readRow(cvDatabaseHandler.getDatabase(), tableName, keyColumn, keyValue).equals(row)) {
                            if (conflictMode == CONFLICT_MODE.KEEP_REMOTE) {
                                // SQLite REPLACE deletes the clashing row and inserts the copy, so
                                // main-table columns missing from the copy take their defaults.
                                cvDatabaseHandler.insertWithConflict(tableName, row, SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only valid for an instance built with a MoveDocumentsActivity delegate.
     */
    public long getFolderId() {
        return ((MoveDocumentsActivity) this.delegate).currentFolderId;
    }

    public void onDismissed() {
    }

    /**
     * Handles the page-adjustment action bar for a PageAdjustmentActivity delegate. With nothing
     * selected it shows a toast and returns false. For select_all, while the mode is open and
     * there is a selection, it calls select and sets the title to the selected-count text followed
     * by the new count. Other items are reported as handled.
     */
    @Override
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        PageAdjustmentActivity activity = (PageAdjustmentActivity) this.delegate;
        ArrayList selectedItems = new ArrayList(activity.pageLayoutConfig.getSelectedItems());
        if (selectedItems.size() == 0) {
            Toast.makeText(activity.activity, ModuleAppConfig.instance.getString(R.string.please_select_any_image), Toast.LENGTH_SHORT).show();
            return false;
        }
        ArrayList selectedImages = new ArrayList();
        for (PageItem singleItem : (ArrayList<PageItem>) selectedItems) {
            selectedImages.add(singleItem.image);
        }
        if (item.getItemId() == R.id.select_all && activity.actionMode != null && activity.pageLayoutConfig.getSelections().size() != 0) {
            activity.pageLayoutConfig.select();
            String title = activity.getString(R.string.selected_count) + " " + activity.pageLayoutConfig.getSelections().size();
            activity.actionMode.setTitle(title);
        }
        return true;
    }

    public void onCancel() {
    }

    @Override
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        // The menu is cleared first, so page_adjustment_menu is the only content; false is passed
        // on to inflateMenuWithIcons.
        menu.clear();
        PageAdjustmentActivity activity = (PageAdjustmentActivity) this.delegate;
        ActivityUtils.inflateMenuWithIcons(activity.getMenuInflater(), activity, R.menu.page_adjustment_menu, menu, false);
        return true;
    }

    @Override
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        PageAdjustmentActivity activity = (PageAdjustmentActivity) this.delegate;
        // Selections are cleared before the mode ends, and actionMode is nulled, so
        // onActionItemClicked treats select_all as having no open mode.
        activity.pageLayoutConfig.deselect();
        androidx.appcompat.view.ActionMode actionMode = activity.actionMode;
        if (actionMode != null) {
            actionMode.finish();
            activity.actionMode = null;
        }
    }


    @Override
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        // Returning false tells the action mode that the menu was not changed.
        return false;
    }

    @Override
    public void onSuccess(Object obj) {
        // The task result is cast to Void and nothing else is done with it.
        Void v = (Void) obj;
    }

    @Override
    public void onSuccess(String message) {
        // Shows the message for a ContextHolder delegate, using its application context, so the
        // toast does not depend on any activity.
        Toast.makeText(((ContextHolder) this.delegate).applicationContext, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Refreshes a MoveDocumentsActivity delegate once its adapter exists: it reloads the current
     * folder when search is closed, or resets the adapter and reruns the trimmed query when search
     * is expanded.
     */
    public void onConfirmAction() {
        MoveDocumentsActivity moveDocumentsActivity = (MoveDocumentsActivity) this.delegate;
        if (moveDocumentsActivity.adapter != null) {
            com.cv.docscanner.common.SearchManager moveDocumentViewController = moveDocumentsActivity.searchHelper;
            if (moveDocumentViewController == null || !moveDocumentViewController.expanded) {
                moveDocumentsActivity.loadFolder(moveDocumentsActivity.currentFolderId, false);
            } else {
                moveDocumentViewController.resetAdapter();
                moveDocumentsActivity.searchHelper.performSearch(moveDocumentsActivity.searchHelper.getQuery().trim(), false);
            }
        }
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction response) {
        switch (this.kind) {
            case 10:
                Context context = (Context) this.delegate;
                context.startActivity(new Intent(context, InAppActivity.class));
                return;
            default:
                // The dialog is dismissed before the callback runs.
                dialog.dismiss();
                ((ActionCallback) this.delegate).call();
                return;
        }
    }

    /**
     * Merges every backed-up table in a fixed order, with categories before category items and
     * bucket before folder before image_items. Only category_table, bucket, folder and image_items
     * check for conflicts; for the other tables, a clashing row keeps the stored version. Being
     * synchronized, two merges on one instance cannot interleave.
     */
    public synchronized void syncAllTables(CONFLICT_MODE conflictMode) throws DSException {
        syncTable("search_history", "search_text", conflictMode, false);
        syncTable("passport_photo_dimension", "photo_id", conflictMode, false);
        syncTable("category_table", "category_id", conflictMode, true);
        syncTable("category_items_table", "category_item_id", conflictMode, false);
        syncTable("bucket", "bucket_id", conflictMode, true);
        syncTable("folder", "folder_id", conflictMode, true);
        syncTable("image_items", "image_id", conflictMode, true);
    }
}
