package com.cv.docscanner.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.TestDocuments;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.FolderListItem;

/**
 * Two documents of one page each, made through the app's own code, for the backup, restore and
 * sync tests; the dialog steps the settings screens' tests take; and WorkManager as the upload and
 * sync tests run it.
 */
public final class BackupTestDocuments {
    public final List<FolderListItem> documents = new ArrayList<>();
    public final List<FileDataModel> pages = new ArrayList<>();
    public final List<byte[]> pageBytes = new ArrayList<>();

    public BackupTestDocuments() throws IOException {
        for (int i = 0; i < 2; i++) {
            FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Document " + i);
            FileDataModel page = TestDocuments.addPage(document, Bitmap.createBitmap(30 + i, 40, Bitmap.Config.ARGB_8888));
            documents.add(document);
            pages.add(page);
            pageBytes.add(Files.readAllBytes(page.getFile().toPath()));
        }
    }

    /** Deletes both documents, their pages and the pages' files. */
    void delete() {
        CVDatabaseHandler database = CVDatabaseHandler.getInstance();
        for (int i = 0; i < 2; i++) {
            database.deleteImage(pages.get(i));
            database.deleteFolder(documents.get(i).documentId);
            assertTrue(pages.get(i).getFile().delete());
        }
    }

    /** Both documents are back under their names, with their pages' files as they were. */
    void assertRestored() throws IOException {
        for (int i = 0; i < 2; i++) {
            assertEquals("Document " + i, CVDatabaseHandler.getInstance().getFolder(documents.get(i).documentId).baseName);
            assertArrayEquals(pageBytes.get(i), Files.readAllBytes(pages.get(i).getFile().toPath()));
        }
    }

    /** A validated network, and WorkManager running its jobs on the worker. */
    public static WorkManagerImpl startWorkManager(Executor worker) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        Configuration configuration = new Configuration.Builder().setExecutor(worker).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl workManager = WorkManagerImplExtKt.createTestWorkManager(RuntimeEnvironment.getApplication(), configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor()));
        WorkManagerImpl.setDelegate(workManager);
        return workManager;
    }

    /**
     * WorkManager's test-driver step: the run last queued under the unique work name has its
     * constraints taken as met and starts; returns the state it ends in (waits at most 20 s).
     */
    public static WorkInfo.State runQueued(WorkManagerImpl workManager, String uniqueWorkName) throws Exception {
        List<WorkInfo> queued = workManager.getWorkInfosForUniqueWork(uniqueWorkName).get();
        UUID id = queued.get(queued.size() - 1).getId();
        workManager.getProcessor().startWork(new StartStopToken(WorkSpecKt.generationalId(workManager.getWorkDatabase().workSpecDao().getWorkSpec(id.toString()))));
        WorkInfo.State state = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            state = workManager.getWorkInfoById(id).get().getState();
            if (state.isFinished()) {
                break;
            }
            Thread.sleep(100);
        }
        return state;
    }

    static void positive() {
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (at most 10 s) until the latest dialog, the run's progress dialog, is closed. */
    static void awaitNoProgress() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
                return;
            }
            Thread.sleep(100);
        }
    }
}
