/*
 * Background WorkManager job that works through the auto-OCR queue. It reads queued image ids from
 * LocalDatabase, runs text recognition on each image file, saves the text with
 * CoroutineContextCheck.saveOcrResult and deletes the queue row. Progress is published per image
 * as a Data object with the keys OCR_PROGRES, OCR_PROGRESS_MAX and OCR_PROGRESS_MSG, so observers
 * must read those exact keys. A row is removed after its image is processed or when the image
 * record is gone; stopping the worker or an unavailable recognizer leaves rows for a later run.
 */
package com.cv.bellafen.common.helper;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.COLUMN_OCR_MODE;
import com.cv.bellafen.common.enums.OCREngine;
import com.cv.bellafen.common.exceptions.DSException;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.CoroutineContextCheck;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.FileDataModel;
import unnamed.NumberFormats;
import unnamed.ScannerDirectories;
import unnamed.SupplierTask;

public class AutoOCRWorker extends Worker {
    public AutoOCRWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Result doWork() {
        // Any Throwable is swallowed and Result.success is returned, so WorkManager never
        // schedules a retry for a failed run.
        try {
            processOcrQueue();
        } catch (Throwable e) {
            e.getMessage();
        }
        return Result.success();
    }

    public final void processOcrQueue() {
        try {
            // The id list is read once up front; ids queued after this call wait for the next run.
            ArrayList<Long> ocrIds = LocalDatabase.getInstance().getAutoOcrQueueIds();
            int total = ocrIds.size();
            int current = 1;
            for (long ocrImageId : ocrIds) {
                // Returning here leaves this id and every later one in the table.
                if (isStopped()) return;

                // Skipped ids are not deleted, so they are tried again on the next run; current
                // still advances so the progress count stays aligned.
                if (!SupplierTask.isRecognizerAvailable()) {
                    current++;
                    continue;
                }

                FileDataModel models = CVDatabaseHandler.getInstance().getImage(ocrImageId, false);
                if (models == null) {
                    removeFromQueue(ocrImageId);
                    current++;
                    continue;
                }

                String msg = models.getFileName();

                LinkedHashMap<String, Object> progressValues = new LinkedHashMap<>();
                // current is 1-based and counts skipped ids too: with three ids where the first is
                // skipped, the worker reports 2/3 and then 3/3.
                progressValues.put("OCR_PROGRES", current);
                progressValues.put("OCR_PROGRESS_MAX", total);
                progressValues.put("OCR_PROGRESS_MSG", msg);
                Data progressData = new Data(progressValues);

                Data.toByteArrayInternalV1(progressData);
                this.setProgressAsync(progressData);

                // The page's image is what is recognized; a missing file skips recognition, but the queue row is still removed below.
                File ocrFile = models.getFile();
                if (ocrFile.exists()) {
                    try {
                        // Every image is recognized in COLUMN_OCR_MODE.SINGLE_COLUMN, and the
                        // decoded bitmap goes straight to the recognizer.
                        NumberFormats fileOcrModel = SupplierTask.recognizeText(BitmapFactory.decodeFile(ocrFile.getPath()), COLUMN_OCR_MODE.SINGLE_COLUMN);
                        CoroutineContextCheck.saveOcrResult(models.id, models.folderId, fileOcrModel, false);
                    } catch (Throwable e) {
                        String stackTrace = ErrorLogger.stackTraceOf(e);
                        // the on-device text recognizer could not be loaded
                        if (CommonUtils.containsText(stackTrace, "Failed to init text recognizer")
                                || CommonUtils.containsText(stackTrace, "Failed to initialize TfLite-GMS")
                                || CommonUtils.containsText(stackTrace, "libmlkit_google_ocr_pipeline_gms.so")) {
                            ErrorLogger.log(new DSException("Google OCR is temporarily unavailable.", e, false));
                        } else {
                            ErrorLogger.log(e);
                        }
                    }
                }

                // The row is deleted whether recognition succeeded or failed, so each queued image
                // is tried once.
                removeFromQueue(ocrImageId);
                current++;
            }
        } catch (Throwable e) {
            // An exception thrown outside the per-image try, such as one from reading the queue,
            // ends the whole run.
            ErrorLogger.log(e);
        }
    }

    /**
     * Locking the helper serialises this delete with any other code that synchronizes on the same
     * instance.
     */
    private static void removeFromQueue(long ocrImageId) {
        SQLiteOpenHelper database = LocalDatabase.getInstance();
        synchronized (database) {
            try {
                database
                        .getWritableDatabase()
                        .delete("AUTO_OCR_QUEUE_TABLE", "ocr_image_id = ?", new String[]{String.valueOf(ocrImageId)});
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

}
