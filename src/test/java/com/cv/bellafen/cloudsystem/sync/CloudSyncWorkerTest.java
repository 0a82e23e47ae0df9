package com.cv.bellafen.cloudsystem.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.cv.bellafen.cloudsystem.CloudLoginActivity;
import com.cv.bellafen.common.misc.SType;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.activity.BackupTestDocuments;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CloudAccount;
import unnamed.DriveStorageServer;

/**
 * The sync job (CloudSyncWorker, run by the app's own WorkManager) for a Google Drive account that
 * the login screen's connect button stored, against the replacement Drive server that the setting
 * DRIVE_SERVER_URL names: the documents' pages go up, and a page the server holds comes back down.
 */
@RunWith(HostTestRunner.class)
public class CloudSyncWorkerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void syncUploadsTheDocumentsPagesAndBringsAServerFileBackDown() throws Exception {
        DriveStorageServer server = new DriveStorageServer(folder.newFolder("drive"), 0);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            ModuleAppConfig.instance.getPreferenceHelper().putString("DRIVE_SERVER_URL", server.rootUrl());
            // A validated network, and WorkManager running its jobs on one worker thread.
            ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            Configuration configuration = new Configuration.Builder().setExecutor(worker).setTaskExecutor(Runnable::run).build();
            WorkManagerImpl workManager = WorkManagerImplExtKt.createTestWorkManager(RuntimeEnvironment.getApplication(), configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor()));
            WorkManagerImpl.setDelegate(workManager);
            BackupTestDocuments documents = new BackupTestDocuments();

            // The Google sign-in's answer, shown on the login screen, and its connect button.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudLoginActivity.class).putExtra("CLOUD_SELECTED", "GOOGLE_DRIVE");
            CloudLoginActivity login = Robolectric.buildActivity(CloudLoginActivity.class, intent).setup().get();
            CloudAccount account = new CloudAccount(SType.GOOGLE_DRIVE, "", "reader@example.org");
            account.suffix = "reader@example.org";
            account.title = "root";
            account.displayName = "Reader";
            login.showAccountDetails(account);
            login.loginButton.performClick();
            assertEquals(WorkInfo.State.SUCCEEDED, runQueuedSync(workManager));

            List<byte[]> stored = new ArrayList<>();
            for (File file : server.folder.listFiles((dir, name) -> name.endsWith(".bin"))) {
                stored.add(Files.readAllBytes(file.toPath()));
            }
            for (byte[] page : documents.pageBytes) {
                assertTrue(stored.stream().anyMatch(content -> Arrays.equals(content, page)));
            }

            // The page file is gone here; the next sync brings the server's copy back.
            assertTrue(documents.pages.get(0).getFile().delete());
            SyncScheduler.runManualSync(login, false);
            assertEquals(WorkInfo.State.SUCCEEDED, runQueuedSync(workManager));
            assertArrayEquals(documents.pageBytes.get(0), Files.readAllBytes(documents.pages.get(0).getFile().toPath()));
        } finally {
            worker.shutdownNow();
            server.stop();
        }
    }

    /**
     * WorkManager's test-driver step: the queued sync run's constraints are taken as met and it
     * starts; returns the state it ends in (waits at most 20 s).
     */
    private static WorkInfo.State runQueuedSync(WorkManagerImpl workManager) throws Exception {
        List<WorkInfo> queued = workManager.getWorkInfosForUniqueWork("SYNC_NOW_UNIQUE_ID").get();
        String id = queued.get(queued.size() - 1).getId().toString();
        workManager.getProcessor().startWork(new StartStopToken(WorkSpecKt.generationalId(workManager.getWorkDatabase().workSpecDao().getWorkSpec(id))));
        WorkInfo.State state = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            state = workManager.getWorkInfoById(java.util.UUID.fromString(id)).get().getState();
            if (state.isFinished()) {
                break;
            }
            Thread.sleep(100);
        }
        return state;
    }
}
