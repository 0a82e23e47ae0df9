/*
 * Uploads every waiting upload record to the cloud account it names, as a WorkManager job.
 * startUploads enqueues the worker, and doWork runs uploadPending while holding
 * CloudSyncWorker.LOCK, so it never runs at the same time as other code in this process that holds
 * that lock. For each record still in the database, buildUploadFile produces the file: a merged
 * PDF, a zip of page images, or a stored file path. getCloudStorageByName picks the account, and
 * finishUpload sends the file and marks the record COMPLETE. Progress goes to both EventBus and
 * WorkManager progress. Records still waiting afterwards trigger up to two more passes, and the
 * upload directory is removed once none remain.
 */
package com.cv.docscanner.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cv.docscanner.R;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;
import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.UploadFormatEnum;
import com.cv.bellafen.common.enums.UploadStatusEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.NetChecks;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.misc.UtilBusEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseCloudFileSystem;
import unnamed.CloudAccount;
import unnamed.CompositeBase;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.FileCollector;
import unnamed.FileDataModel;
import unnamed.FolderListItem;
import unnamed.PdfExportRequest;
import unnamed.PdfExportUtils;
import unnamed.ScannerDirectories;
import unnamed.UploadRecord;

public class ManualUploadCloudWorker extends Worker {
    /**
     * Counts the extra passes uploadPending has started for this worker instance. Passes continue
     * while records are waiting and the count is below 2 (0→1, then 1→2, then stop), so one run
     * makes at most three passes.
     */
    public int retryCount = 0;

    public ManualUploadCloudWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Starts the upload of the waiting records under the unique work name the upload history
     * observes; a worker already queued or running is kept (it reads the waiting records again).
     */
    public static void startUploads() {
        // The request has no constraints. Connectivity is checked inside uploadPending instead,
        // which reports being offline as an error rather than waiting for a network.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ManualUploadCloudWorker.class).build();
        WorkManager.getInstance(ModuleAppConfig.instance).enqueueUniqueWork("MANUAL_CLOUD_UPLOAD_WORKER_ID", ExistingWorkPolicy.KEEP, request);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        try {
            //To ensure that two cloud batch upload not run together
            synchronized (CloudSyncWorker.LOCK) {
                uploadPending();
                // uploadPending catches its own errors and stores failures on each record, so
                // success here says nothing about how individual records ended.
                return ListenableWorker.Result.success();
            }
        } catch (Throwable e) {
            e.getMessage();
            return ListenableWorker.Result.failure();
        }
    }

    /**
     * Packs the position, the total, the status name and the record id into one Data object. It
     * posts that object to the default EventBus for in-process listeners and sets it as the
     * worker's progress for WorkManager observers. For example, the third of five records starting
     * gives 3, 5, "RUNNING". The 100 ms sleep spaces the updates and throws InterruptedException
     * if the thread is interrupted.
     */
    public final void reportProgress(int progress, int max, UploadStatusEnum uploadStatusEnum, long UPLOAD_CLOUD_ID) throws InterruptedException {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("MANUAL_AUTO_CLOUD_PROGRESS", progress);
        data.put("MANUAL_AUTO_CLOUD_PROGRESS_MAX", max);
        data.put("MANUAL_AUTO_CLOUD_PROGRESS_MSG", uploadStatusEnum.name());
        data.put("MANUAL_AUTO_UPLOAD_CLOUD_ID", UPLOAD_CLOUD_ID);
        Data progressEvent = new Data(data);
        EventBus.getDefault().post(progressEvent);
        setProgressAsync(progressEvent);
        Thread.sleep(100);
    }

    /**
     * Any Throwable here is logged and posted as an AutoUploadErrorEvent carrying the type of the
     * last account resolved, or null. When offline, the exception is thrown before any record is
     * read, so every record keeps its status.
     */
    public final void uploadPending() {
        CloudAccount cloudStorageConfig = null;
        try {
            if (!NetChecks.isOnline(ModuleAppConfig.instance)) {
                throw new DSException(ModuleAppConfig.instance.getString(R.string.network_error), false);
            }

            // The list is read once per pass. The counter i starts at 1 and also advances for
            // skipped records, so with four records and the second one deleted, progress reports
            // 1, 3 and 4 of 4.
            ArrayList<UploadRecord> items = LocalDatabase.getInstance().getWaitingUploads();
            items.size();
            int i = 0;
            for (UploadRecord item : items) {
                i++;
                // Records removed from the database since the list was read are skipped without
                // any progress event.
                if (isUploadRecordMissing(item)) {
                    continue;
                }
                reportProgress(i, items.size(), UploadStatusEnum.RUNNING, item.uploadCloudId);
                File uploadFile = null;
                BaseCloudFileSystem cloudFileCache;
                // A failure while building the file or resolving the account marks only this
                // record FAILED, with the exception message, and the loop moves on to the next
                // record.
                try {
                    uploadFile = buildUploadFile(item);
                    if (!uploadFile.exists()) {
                        throw DSException.notFoundError(null);
                    }
                    //Get the cloud storage
                    cloudStorageConfig = getCloudStorageByName(item.cloudUniqueId);
                    cloudFileCache = CompositeBase.forAccount(cloudStorageConfig);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    LocalDatabase.getInstance().updateUploadStatus(item.uploadCloudId, UploadStatusEnum.FAILED, e.getMessage());
                    reportProgress(i, items.size(), UploadStatusEnum.FAILED, item.uploadCloudId);
                    continue;
                }
                // Exceptions from finishUpload are not caught in the loop. They end this pass at
                // the outer catch, skipping the remaining records, the retry and the directory
                // cleanup.
                finishUpload(uploadFile, item, cloudFileCache);
                reportProgress(i, items.size(), UploadStatusEnum.COMPLETE, item.uploadCloudId);
            }
            // Recursion rather than a loop. Each nested pass also runs the cleanup check below
            // before returning here.
            if (LocalDatabase.getInstance().getWaitingUploads().size() > 0 && retryCount < 2) {
                retryCount++;
                uploadPending();
            }

            try {
                // After completion of all upload check if still upload cloud records exists, if not then cleanup the cache dir
                if (LocalDatabase.getInstance().getWaitingUploads().size() == 0) {
                    String path = ScannerDirectories.getUploadDirPath();
                    File upload_zip = new File(path);
                    DocScannerUtils2.deleteRecursive(new File(upload_zip.getPath()));
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
            //Notify the sync controller about error
            EventBus.getDefault().post(new UtilBusEvent.AutoUploadErrorEvent(e, null != cloudStorageConfig ? cloudStorageConfig.type : null));
        }
    }

    /**
     * Chooses the output by uploadFormat, falling back to PDF if reading the format throws. PDF
     * merges the document's existing page images into a PDF named after baseName in the upload
     * directory, and JPG zips them into baseName.zip there; both need the folder to exist. The PDF
     * branch requires a positive documentId, the JPG branch only a non-zero one. FILE uses the
     * record's pdfPath unchanged. Every other outcome throws a not-found DSException whose message
     * ends with the path, or "null" when there is none.
     */
    public static File buildUploadFile(UploadRecord uploadCloudRecord) throws Throwable {
        File uploadFile = null;
        UploadFormatEnum format;
        try {
            format = uploadCloudRecord.uploadFormat;
        } catch (Exception e){
            ErrorLogger.log(e);
            format = UploadFormatEnum.PDF;
        }

        if (format == UploadFormatEnum.PDF) {
            FolderListItem documentFolder = CVDatabaseHandler.getInstance().getFolder(uploadCloudRecord.documentId);
            if (documentFolder != null && documentFolder.documentId > 0) {
                //Get all the files linked to the document
                ArrayList<File> fileList = getUploadFiles(documentFolder);

                File resultFolder = new File(ScannerDirectories.getUploadDirPath());

                PdfExportRequest mergeRequest = new PdfExportRequest(fileList, resultFolder.getPath(), documentFolder.baseName);
                String outputPath = PdfExportUtils.createPdfFromSources(mergeRequest, false);
                uploadFile = new File(outputPath);
            }
        } else {
            try {
                format = uploadCloudRecord.uploadFormat;
            } catch (Exception e){
                ErrorLogger.log(e);
                format = UploadFormatEnum.PDF;
            }

            if (format == UploadFormatEnum.JPG) {
                FolderListItem documentFolder = CVDatabaseHandler.getInstance().getFolder(uploadCloudRecord.documentId);
                if (documentFolder != null && documentFolder.documentId != 0) {
                    //Get all the files linked to the document
                    ArrayList<File> fileList = getUploadFiles(documentFolder);
                    uploadFile = new File(ScannerDirectories.getUploadDirPath(), documentFolder.baseName + ".zip");
                    FileCollector.zipFiles(fileList, uploadFile);
                }
            } else {
                try {
                    format = uploadCloudRecord.uploadFormat;
                } catch (Exception e){
                    ErrorLogger.log(e);
                    format = UploadFormatEnum.PDF;
                }

                // An empty or null pdfPath leaves uploadFile null, which is rejected below.
                if (format == UploadFormatEnum.FILE && !TextUtils.isEmpty(uploadCloudRecord.pdfPath)) {
                    uploadFile = new File(uploadCloudRecord.pdfPath);
                }
            }
        }
        if (uploadFile == null || !uploadFile.exists()) {
            throw DSException.fromMessage(ResourceHelper.getString(R.string.ds_file_not_found) + "\n" + (uploadFile == null ? null : uploadFile.getPath()), false);
        }
        return uploadFile;
    }

    //Returns true when the upload record no longer exists in the database.
    public static boolean isUploadRecordMissing(UploadRecord item) {
        try {
            UploadRecord dbRecord;
            LocalDatabase database = LocalDatabase.getInstance();
            synchronized (database) {
                // uploadCloudId is a number, so the concatenated SQL holds only digits after the
                // "=".
                ArrayList<?> dbModelArrayList = database.queryUploads("Select * from upload_cloud WHERE upload_cloud_id = " + item.uploadCloudId);
                if (dbModelArrayList.size() > 0) {
                    dbRecord = (UploadRecord) dbModelArrayList.get(0);
                } else {
                    dbRecord = null;
                }
            }
            if (dbRecord == null) {
                return true;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    /**
     * Status becomes COMPLETE only after upload returns. For PDF and JPG the local path
     * is saved on the record before the file is deleted.
     */
    public static void finishUpload(File uploadFile, UploadRecord item, BaseCloudFileSystem cloudFileCache) throws DSException {
        try {
            uploadFile.getPath();
            cloudFileCache.upload(SYNC_REMOTE_LOC.USER_DOC_SCANNER_LOCATION, uploadFile.getPath());
            LocalDatabase.getInstance().updateUploadStatus(item.uploadCloudId, UploadStatusEnum.COMPLETE, null);
            UploadFormatEnum format;
            try {
                format = item.uploadFormat;
            } catch (Exception e) {
                ErrorLogger.log(e);
                format = UploadFormatEnum.PDF;
            }
            if (format == UploadFormatEnum.PDF || format == UploadFormatEnum.JPG) {
                LocalDatabase.getInstance().updateUploadPdfPath(item.uploadCloudId, uploadFile.getPath());
            }
            uploadFile.delete();
        } finally {
            if (item.documentId > 0) {
                uploadFile.delete();
            }
        }
    }

    /**
     * Keeps only the page image files that exist on disk, in the order the database returns them.
     * For example, three images with one missing file give a list of two. It throws not-found when
     * the document has no images, or when none of their files exist.
     */
    public static ArrayList<File> getUploadFiles(FolderListItem documentFolder) throws DSException {
        ArrayList<File> filePaths = new ArrayList<>();
        ArrayList<FileDataModel> imageDataModels = CVDatabaseHandler.getInstance().getImagesInFolder(documentFolder.documentId);
        if (imageDataModels.size() == 0) {
            throw DSException.notFoundError(null);
        }


        for (FileDataModel img : imageDataModels) {
            File file = img.getFile();
            if (file.exists()) {
                filePaths.add(file);
            }
        }
        if (filePaths.size() == 0) {
            throw DSException.notFoundError(null);
        }
        return filePaths;
    }

    /**
     * Returns the first saved cloud connection whose getKey() equals the given id. A null id makes
     * equals throw, which the catch treats as no match. With no match the method throws the
     * cloud_storage_not_found DSException.
     */
    public static CloudAccount getCloudStorageByName(String cloud_name) throws DSException {
        CloudAccount cloudStorage = null;
        for (Object entry : CVDatabaseHandler.getInstance().getCloudConnections()) {
            CloudAccount item = (CloudAccount) entry;
            boolean matches = false;
            try {
                matches = cloud_name.equals(item.getKey());
            } catch (Exception e) {
                // A missing name never matches
            }
            if (matches) {
                cloudStorage = item;
                break;
            }
        }

        if (cloudStorage == null) {
            throw new DSException(ModuleAppConfig.instance.getString(R.string.cloud_storage_not_found), false);
        }
        return cloudStorage;
    }
}
