package com.cv.bellafen.cloudsystem.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.cv.bellafen.cloudsystem.CloudLoginActivity;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;
import com.cv.bellafen.common.misc.SType;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.BackupTestDocuments;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.dropbox.core.android.AuthActivity;
import com.dropbox.core.v2.files.WriteMode;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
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
            WorkManagerImpl workManager = BackupTestDocuments.startWorkManager(worker);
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
    public void driveRetryAfterHoldsTheNextSyncForThatManySeconds() throws Exception {
        DriveStorageServer server = new DriveStorageServer(folder.newFolder("drive"), 0);
        try {
            ModuleAppConfig.instance.getPreferenceHelper().putString("DRIVE_SERVER_URL", server.rootUrl());
            WorkManagerImpl workManager = BackupTestDocuments.startWorkManager(worker);
            new BackupTestDocuments();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudLoginActivity.class).putExtra("CLOUD_SELECTED", "GOOGLE_DRIVE");
            CloudLoginActivity login = Robolectric.buildActivity(CloudLoginActivity.class, intent).setup().get();
            CloudAccount account = new CloudAccount(SType.GOOGLE_DRIVE, "", "reader@example.org");
            account.suffix = "reader@example.org";
            account.title = "root";
            account.displayName = "Reader";
            login.showAccountDetails(account);
            login.loginButton.performClick();

            // Drive is busy and asks to retry after 60 seconds; the next sync waits that long, not more.
            server.server.removeContext("/");
            server.server.createContext("/", exchange -> {
                exchange.getResponseHeaders().set("Retry-After", "60");
                DriveStorageServer.send(exchange, 429, DriveStorageServer.error(429, "rateLimitExceeded", "Busy"));
                exchange.close();
            });
            long before = System.currentTimeMillis();
            runQueuedSync(workManager);
            long retryAt = new SyncStateStore().getStoredLong("retryAt");
            assertTrue(retryAt >= before + 60_000L && retryAt <= System.currentTimeMillis() + 60_000L);
        } finally {
            server.stop();
        }
    }

    @Test
    public void dropboxAccountConnectedOnTheLoginScreenSyncsBothWays() throws Exception {
        DropboxStorageServer server = new DropboxStorageServer(folder.newFolder("dropbox"), 0, "reader@example.org", "Reader");
        try {
            ModuleAppConfig.instance.getPreferenceHelper().putString("DROPBOX_SERVER_URL", server.url());
            WorkManagerImpl workManager = BackupTestDocuments.startWorkManager(worker);
            BackupTestDocuments documents = new BackupTestDocuments();

            // The login screen opens Dropbox's sign-in; its AuthActivity answers signed in, and the screen resumes.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudLoginActivity.class).putExtra("CLOUD_SELECTED", "DROP_BOX");
            ActivityController<CloudLoginActivity> controller = Robolectric.buildActivity(CloudLoginActivity.class, intent).setup();
            CloudLoginActivity login = controller.get();
            assertEquals(AuthActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            AuthActivity.result = new Intent().putExtra("ACCESS_TOKEN", "reader-token").putExtra("ACCESS_SECRET", "reader-secret").putExtra("UID", "1");
            controller.pause().resume();
            assertEquals("Reader", connect(login).displayName);
            assertSyncsBothWays(workManager, documents, server::entries, server.folder, "key", (entry, content) ->
                    DropboxProvider.newClient("other-device-token").files().uploadBuilder(entry.getProperty("path")).withMode(WriteMode.OVERWRITE).uploadAndFinish(new ByteArrayInputStream(content)));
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
            WorkManagerImpl workManager = BackupTestDocuments.startWorkManager(worker);
            BackupTestDocuments documents = new BackupTestDocuments();

            // The login screen's OneDrive sign-in answers signed in; the screen shows the Graph user.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudLoginActivity.class).putExtra("CLOUD_SELECTED", "ONE_DRIVE");
            CloudLoginActivity login = Robolectric.buildActivity(CloudLoginActivity.class, intent).setup().get();
            login.loginButton.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("reader@example.org", connect(login).suffix);
            assertSyncsBothWays(workManager, documents, server::entries, server.folder, "id", (entry, content) -> {
                HttpURLConnection put = (HttpURLConnection) new URL(server.url() + "/drive/items/" + entry.getProperty("id") + "/content").openConnection();
                put.setRequestMethod("PUT");
                put.setDoOutput(true);
                put.getOutputStream().write(content);
                assertEquals(200, put.getResponseCode());
            });
        } finally {
            server.stop();
        }
    }

    /** Another device's write to the storage server: the entry's file gets the content. */
    private interface OtherDevice {
        void overwrite(Properties entry, byte[] content) throws Exception;
    }

    /**
     * After the login screen's connect: the queued sync puts both pages on the server (each entry's file is
     * named by its property fileKey in serverFolder); another device's change to the first page's file comes
     * down on "Sync now", and so does the second page's file once it is gone here.
     */
    private static void assertSyncsBothWays(WorkManagerImpl workManager, BackupTestDocuments documents, Callable<List<Properties>> entries,
            File serverFolder, String fileKey, OtherDevice otherDevice) throws Exception {
        assertEquals(WorkInfo.State.SUCCEEDED, runQueuedSync(workManager));
        for (byte[] page : documents.pageBytes) {
            boolean onServer = false;
            for (Properties entry : entries.call()) {
                onServer |= page.length > 0 && Arrays.equals(page, stored(serverFolder, entry.getProperty(fileKey)));
            }
            assertTrue(onServer);
        }

        // Another device changes the first page's file on the server; "Sync now" brings it down.
        ByteArrayOutputStream changed = new ByteArrayOutputStream();
        Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, changed);
        assertFalse(Arrays.equals(documents.pageBytes.get(0), changed.toByteArray()));
        for (Properties entry : entries.call()) {
            if (Arrays.equals(documents.pageBytes.get(0), stored(serverFolder, entry.getProperty(fileKey)))) {
                otherDevice.overwrite(entry, changed.toByteArray());
            }
        }
        assertEquals(WorkInfo.State.SUCCEEDED, syncNow(workManager));
        assertArrayEquals(changed.toByteArray(), Files.readAllBytes(documents.pages.get(0).getFile().toPath()));

        // The second page's file is gone here; the next sync brings the server's copy back.
        assertTrue(documents.pages.get(1).getFile().delete());
        assertEquals(WorkInfo.State.SUCCEEDED, syncNow(workManager));
        assertArrayEquals(documents.pageBytes.get(1), Files.readAllBytes(documents.pages.get(1).getFile().toPath()));
        assertTrue(lastSyncSummary().startsWith(RuntimeEnvironment.getApplication().getString(R.string.cloud_last_success)));
    }

    /** The content the server holds in its file of the name (empty when there is none, as for a folder). */
    private static byte[] stored(File serverFolder, String name) throws IOException {
        File content = new File(serverFolder, name + ".bin");
        return content.exists() ? Files.readAllBytes(content.toPath()) : new byte[0];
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

    /** The sync run queued last, started and run to its end; the state it ends in. */
    private static WorkInfo.State runQueuedSync(WorkManagerImpl workManager) throws Exception {
        return BackupTestDocuments.runQueued(workManager, "SYNC_NOW_UNIQUE_ID");
    }
}
