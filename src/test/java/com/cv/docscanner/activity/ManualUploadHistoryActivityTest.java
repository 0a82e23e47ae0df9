package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;

import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.UploadFormatEnum;
import com.cv.bellafen.common.enums.UploadStatusEnum;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.model.ManualUploadHistoryViewModal;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import unnamed.UploadRecord;

/**
 * The manual upload history (ManualUploadHistoryActivity): one row per queued or finished upload,
 * newest first; clearing it drops the finished uploads and keeps the queued ones.
 */
@RunWith(HostTestRunner.class)
public class ManualUploadHistoryActivityTest {

    /** The upload table is kept by the database singleton across tests: each test starts from none. */
    @Before
    public void emptyUploadTable() {
        LocalDatabase.getInstance().getWritableDatabase().delete("upload_cloud", null, null);
    }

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

    @Test
    public void clearingTheHistoryKeepsQueuedUploads() {
        LocalDatabase db = LocalDatabase.getInstance();
        db.saveUploadRecord(record(3L, "3000", UploadStatusEnum.FAILED));
        db.saveUploadRecord(record(4L, "4000", UploadStatusEnum.WAITING));
        ManualUploadHistoryActivity screen = Robolectric.buildActivity(ManualUploadHistoryActivity.class).setup().get();

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.clear_menu));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        ArrayList rows = ManualUploadHistoryActivity.loadUploadHistory();
        assertEquals(1, rows.size());
        assertEquals(4L, ((ManualUploadHistoryViewModal) rows.get(0)).manualCloudUpload.uploadCloudId);
        assertEquals(1, screen.adapter.getAdapterItemCount());
    }
}
