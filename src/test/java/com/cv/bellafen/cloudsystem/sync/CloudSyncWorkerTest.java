package com.cv.bellafen.cloudsystem.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.cv.bellafen.cloudsystem.CloudSyncSetting;
import com.cv.bellafen.common.misc.SType;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.BackupTestDocuments;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.dropbox.core.android.AuthActivity;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.WriteMode;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CloudAccount;
import unnamed.DriveStorageServer;
import unnamed.DropboxProvider;
import unnamed.DropboxStorageServer;
import unnamed.GraphStorageServer;

/**
 * The sync job (CloudSyncWorker, run by the app's own WorkManager) for an account that the login
 * screen's connect button stored, against the replacement storage server that a setting names
 * (DRIVE_SERVER_URL, DROPBOX_SERVER_URL, ONEDRIVE_SERVER_URL): the documents' pages go up, and a page the server holds
 * comes back down.
 */
@RunWith(HostTestRunner.class)
public class CloudSyncWorkerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Test
    public void syncUploadsTheDocumentsPagesAndBringsAServerFileBackDown() throws Exception {
        DriveStorageServer server = new DriveStorageServer(folder.newFolder("drive"), 0);
        try {
            ModuleAppConfig.instance.getPreferenceHelper().putString("DRIVE_SERVER_URL", server.rootUrl());
            WorkManagerImpl workManager = startWorkManager();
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
            server.stop();
        }
    }

    @Test
    public void dropboxAccountConnectedOnTheLoginScreenSyncsBothWays() throws Exception {
        DropboxStorageServer server = new DropboxStorageServer(folder.newFolder("dropbox"), 0, "reader@example.org", "Reader");
        try {
            ModuleAppConfig.instance.getPreferenceHelper().putString("DROPBOX_SERVER_URL", server.url());
            WorkManagerImpl workManager = startWorkManager();
            BackupTestDocuments documents = new BackupTestDocuments();

            // The login screen opens Dropbox's sign-in; its AuthActivity answers signed in, and the screen resumes.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudLoginActivity.class).putExtra("CLOUD_SELECTED", "DROP_BOX");
            ActivityController<CloudLoginActivity> controller = Robolectric.buildActivity(CloudLoginActivity.class, intent).setup();
            CloudLoginActivity login = controller.get();
            assertEquals(AuthActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            AuthActivity.result = new Intent().putExtra("ACCESS_TOKEN", "reader-token").putExtra("ACCESS_SECRET", "reader-secret").putExtra("UID", "1");
            controller.pause().resume();
            assertEquals("Reader", connect(login).displayName);
            assertEquals(WorkInfo.State.SUCCEEDED, runQueuedSync(workManager));
            for (byte[] page : documents.pageBytes) {
                assertTrue(server.entries().stream().anyMatch(entry -> page.length > 0 && Arrays.equals(page, stored(server, entry))));
            }

            // Another device changes the first page's file on the server; "Sync now" brings it down.
            ByteArrayOutputStream changed = new ByteArrayOutputStream();
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, changed);
            assertFalse(Arrays.equals(documents.pageBytes.get(0), changed.toByteArray()));
            DbxClientV2 otherDevice = DropboxProvider.newClient("other-device-token");
            for (Properties entry : server.entries()) {
                if (Arrays.equals(documents.pageBytes.get(0), stored(server, entry))) {
                    otherDevice.files().uploadBuilder(entry.getProperty("path")).withMode(WriteMode.OVERWRITE).uploadAndFinish(new ByteArrayInputStream(changed.toByteArray()));
                }
            }
            assertEquals(WorkInfo.State.SUCCEEDED, syncNow(workManager));
            assertArrayEquals(changed.toByteArray(), Files.readAllBytes(documents.pages.get(0).getFile().toPath()));

            // The second page's file is gone here; the next sync brings the server's copy back.
            assertTrue(documents.pages.get(1).getFile().delete());
            assertEquals(WorkInfo.State.SUCCEEDED, syncNow(workManager));
            assertArrayEquals(documents.pageBytes.get(1), Files.readAllBytes(documents.pages.get(1).getFile().toPath()));
            assertTrue(lastSyncSummary().startsWith(RuntimeEnvironment.getApplication().getString(R.string.cloud_last_success)));
        } finally {
            AuthActivity.result = null;
            server.stop();
        }
    }

    @Test
    public void oneDriveAccountConnectedOnTheLoginScreenSyncsBothWays() throws Exception {
        GraphStorageServer server = new GraphStorageServer(folder.newFolder("onedrive"), 0, "reader@example.org", "Reader");
        try {
            ModuleAppConfig.instance.getPreferenceHelper().putString("ONEDRIVE_SERVER_URL", server.url());
            WorkManagerImpl workManager = startWorkManager();
            BackupTestDocuments documents = new BackupTestDocuments();

            // The login screen's OneDrive sign-in answers signed in; the screen shows the Graph user.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudLoginActivity.class).putExtra("CLOUD_SELECTED", "ONE_DRIVE");
            CloudLoginActivity login = Robolectric.buildActivity(CloudLoginActivity.class, intent).setup().get();
            login.loginButton.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("reader@example.org", connect(login).suffix);
            assertEquals(WorkInfo.State.SUCCEEDED, runQueuedSync(workManager));
            for (byte[] page : documents.pageBytes) {
                assertTrue(server.entries().stream().anyMatch(entry -> page.length > 0 && Arrays.equals(page, stored(server, entry))));
            }

            // Another device changes the first page's file on the server; "Sync now" brings it down.
            ByteArrayOutputStream changed = new ByteArrayOutputStream();
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, changed);
            assertFalse(Arrays.equals(documents.pageBytes.get(0), changed.toByteArray()));
            for (Properties entry : server.entries()) {
                if (Arrays.equals(documents.pageBytes.get(0), stored(server, entry))) {
                    HttpURLConnection put = (HttpURLConnection) new URL(server.url() + "/drive/items/" + entry.getProperty("id") + "/content").openConnection();
                    put.setRequestMethod("PUT");
                    put.setDoOutput(true);
                    put.getOutputStream().write(changed.toByteArray());
                    assertEquals(200, put.getResponseCode());
                }
            }
            assertEquals(WorkInfo.State.SUCCEEDED, syncNow(workManager));
            assertArrayEquals(changed.toByteArray(), Files.readAllBytes(documents.pages.get(0).getFile().toPath()));

            // The second page's file is gone here; the next sync brings the server's copy back.
            assertTrue(documents.pages.get(1).getFile().delete());
            assertEquals(WorkInfo.State.SUCCEEDED, syncNow(workManager));
            assertArrayEquals(documents.pageBytes.get(1), Files.readAllBytes(documents.pages.get(1).getFile().toPath()));
            assertTrue(lastSyncSummary().startsWith(RuntimeEnvironment.getApplication().getString(R.string.cloud_last_success)));
        } finally {
            server.stop();
        }
    }

    private static byte[] stored(GraphStorageServer server, Properties entry) {
        try {
            File content = new File(server.folder, entry.getProperty("id") + ".bin");
            return content.exists() ? Files.readAllBytes(content.toPath()) : new byte[0];
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] stored(DropboxStorageServer server, Properties entry) {
        try {
            File content = new File(server.folder, entry.getProperty("key") + ".bin");
            return content.exists() ? Files.readAllBytes(content.toPath()) : new byte[0];
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A validated network, and WorkManager running its jobs on one worker thread. */
    private WorkManagerImpl startWorkManager() {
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

    @After
    public void stopWorker() {
        worker.shutdownNow();
    }

    /** Waits (at most 10 s) for the sign-in's account on the login screen, then taps its connect button. */
    private static CloudAccount connect(CloudLoginActivity login) throws InterruptedException {
        for (int i = 0; i < 100 && login.accountInfo == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        login.loginButton.performClick();
        return login.accountInfo;
    }

    /** The cloud settings screen's "Sync now", and the run it queues. */
    private static WorkInfo.State syncNow(WorkManagerImpl workManager) throws Exception {
        CloudSyncSetting settings = Robolectric.buildActivity(CloudSyncSetting.class).setup().get();
        CloudSyncSetting.SyncSettingsFragment fragment = (CloudSyncSetting.SyncSettingsFragment) settings.getSupportFragmentManager().getFragments().get(0);
        fragment.syncNowPreference.performClick();
        return runQueuedSync(workManager);
    }

    /** The last-sync line under the cloud settings screen's "Sync now". */
    private static String lastSyncSummary() {
        CloudSyncSetting settings = Robolectric.buildActivity(CloudSyncSetting.class).setup().get();
        CloudSyncSetting.SyncSettingsFragment fragment = (CloudSyncSetting.SyncSettingsFragment) settings.getSupportFragmentManager().getFragments().get(0);
        return String.valueOf(fragment.syncNowPreference.getSummary());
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
