package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;

import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.UploadFormatEnum;
import com.cv.bellafen.common.enums.UploadStatusEnum;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.model.ManualUploadHistoryViewModal;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

import unnamed.UploadRecord;

/**
 * The manual upload history (ManualUploadHistoryActivity.loadUploadHistory): one row per queued or
 * finished upload, newest first.
 */
@RunWith(HostTestRunner.class)
public class ManualUploadHistoryActivityTest {

    private static UploadRecord record(long id, String date, UploadStatusEnum status) {
        UploadRecord record = new UploadRecord();
        record.uploadCloudId = id;
        record.documentId = 7L;
        record.uploadFormat = UploadFormatEnum.PDF;
        record.uploadDate = date;
        record.uploadStatus = status;
        record.cloudUniqueId = "account";
        return record;
    }

    @Test
    public void historyListsEveryUploadNewestFirst() {
        LocalDatabase db = LocalDatabase.getInstance();
        db.saveUploadRecord(record(1L, "1000", UploadStatusEnum.COMPLETE));
        db.saveUploadRecord(record(2L, "2000", UploadStatusEnum.WAITING));

        ArrayList rows = ManualUploadHistoryActivity.loadUploadHistory();

        assertEquals(2, rows.size());
        assertEquals(2L, ((ManualUploadHistoryViewModal) rows.get(0)).manualCloudUpload.uploadCloudId);
        assertEquals(UploadStatusEnum.COMPLETE, ((ManualUploadHistoryViewModal) rows.get(1)).manualCloudUpload.uploadStatus);
    }
}
