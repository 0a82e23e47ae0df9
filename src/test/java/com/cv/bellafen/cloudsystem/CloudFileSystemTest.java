/*
 * Checks how a cloud store turns the names of listed page files into folder and page ids. For
 * 123456_7890123.jpg, the part before the underscore is the folder id and the part after it,
 * without .jpg, is the page id. Two test subclasses, one of CloudFileSystem and one of
 * BaseCloudFileSystem as the sync's provider, share the listing helper. Each can be told to fail
 * the edited-images listing a set number of times. The failure tests then check that, after the
 * failed read, the next call lists again and yields the full id sets.
 */
package com.cv.bellafen.cloudsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.SType;
import com.cv.docscanner.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import unnamed.BaseCloudFileSystem;
import unnamed.ChangeResult;
import unnamed.CloudAccount;

/** The folder and page ids a cloud store reads from the names of the files it lists. */
@RunWith(HostTestRunner.class)
public class CloudFileSystemTest {

    /** The files a location holds: one page file, 123456_7890123.jpg, in the original-images location. */
    private static ArrayList<FSFileModel> listing(SYNC_REMOTE_LOC location) {
        ArrayList<FSFileModel> files = new ArrayList<>();
        // Only the original-images location gets a file and every other location lists empty, so
        // both id sets can come only from this one name.
        if (location == SYNC_REMOTE_LOC.ORIGINAL_IMG_LOCATION) {
            FSFileModel page = new FSFileModel();
            page.setDocName("123456_7890123.jpg");
            page.setDocID("page");
            files.add(page);
        }
        return files;
    }

    /**
     * A store whose original-images location holds one page file, 123456_7890123.jpg; the listing of
     * the edited-images location fails as often as failedListings says.
     */
    private static class OnePageStore extends CloudFileSystem {
        /**
         * Number of edited-images listings still to fail; each listing of that location counts it
         * down by one, whether it fails or not.
         */
        int failedListings;

        OnePageStore() {
            super(new CloudAccount(SType.GOOGLE_DRIVE, "", "reader@example.org"));
        }

        @Override
        public ArrayList<FSFileModel> fetchRemoteFiles(SYNC_REMOTE_LOC remoteLoc) throws DSException {
            // Post-decrement: with failedListings at 1, the first call sees 1 > 0, throws and
            // leaves 0. The next call sees 0 > 0, lists normally and leaves -1, so every later
            // call lists too.
            if (remoteLoc == SYNC_REMOTE_LOC.RESULT_IMG_LOCATION && failedListings-- > 0) {
                throw new DSException("Could not list files.", true);
            }
            return listing(remoteLoc);
        }

        @Override
        public FSFileModel getLatestFile(SYNC_REMOTE_LOC remoteLoc) {
            // This and the other lookups answer null, and uploadFile and removeFromCache do
            // nothing, so fetchRemoteFiles is the only override here that supplies files.
            return null;
        }

        @Override
        public FSFileModel findByDocId(String docId) {
            return null;
        }

        @Override
        public FSFileModel getFileByName(SYNC_REMOTE_LOC remoteLoc, String docName) {
            return null;
        }

        @Override
        public FSFileModel getFileById(SYNC_REMOTE_LOC remoteLoc, String id) {
            return null;
        }

        @Override
        public void uploadFile(FSFileModel fsFileModel, File file) {
        }

        @Override
        public void removeFromCache(FSFileModel fsFileModel) {
        }
    }

    /** The sync's provider, with the same page file and failing listings as OnePageStore. */
    private static class OnePageProvider extends BaseCloudFileSystem {
        /**
         * Counts down like OnePageStore.failedListings, but loadFiles reports the failure as an
         * UncheckedIOException.
         */
        int failedListings;

        OnePageProvider() {
            super(new CloudAccount(SType.GOOGLE_DRIVE, "", "reader@example.org"));
        }

        @Override
        public ArrayList<FSFileModel> loadFiles(SYNC_REMOTE_LOC syncLocation) {
            if (syncLocation == SYNC_REMOTE_LOC.RESULT_IMG_LOCATION && failedListings-- > 0) {
                throw new UncheckedIOException(new IOException("Network is unreachable"));
            }
            return listing(syncLocation);
        }

        @Override
        public FSFileModel getMetadata(String fileId) {
            return null;
        }

        @Override
        public FSFileModel upload(SYNC_REMOTE_LOC syncLocation, String filePath) {
            return null;
        }

        @Override
        public ChangeResult getChanges(String cursor) {
            return null;
        }

        @Override
        public FSFileModel acquireLock(SYNC_REMOTE_LOC location) {
            return null;
        }

        @Override
        public boolean supportsConditionalUpload(FSFileModel file, long length) {
            return false;
        }

        @Override
        public String getLatestCursor() {
            return null;
        }

        @Override
        public FSFileModel autoUploadFile(SYNC_REMOTE_LOC location, String filePath) {
            return null;
        }

        @Override
        public void download(FSFileModel file, File target) {
        }

        @Override
        public void deleteFile(FSFileModel file) {
        }
    }

    @Test
    public void folderIdsAndFileIdsComeFromTheirOwnPartOfThePageName() throws DSException {
        OnePageStore store = new OnePageStore();
        // Sets are compared by HashSet equality, so the order of listed files doesn't matter and
        // each id counts once.
        assertEquals(new HashSet<>(Collections.singleton("123456")), store.getFolderIds());
        assertEquals(new HashSet<>(Collections.singleton("7890123")), store.getFileIds());
    }

    @Test
    public void idsAreReadAgainAfterAListingFailed() throws DSException {
        OnePageStore store = new OnePageStore();
        // One failure: the first getFileIds throws, and the call after it lists normally.
        store.failedListings = 1;
        try {
            store.getFileIds();
            // fail() throws an AssertionError, which the DSException catch does not take, so a
            // call that doesn't throw fails the test.
            fail();
        } catch (DSException expected) {
            // The network failed while the second location was listed.
        }
        // The retry must give the full set, so the failed call may not leave a partly read or
        // empty id set that a later call reuses.
        assertEquals(new HashSet<>(Collections.singleton("7890123")), store.getFileIds());
        assertEquals(new HashSet<>(Collections.singleton("123456")), store.getFolderIds());
    }

    @Test
    public void syncedIdsAreReadAgainAfterAListingFailed() {
        OnePageProvider provider = new OnePageProvider();
        provider.failedListings = 1;
        try {
            provider.loadSyncedIds();
            fail();
        } catch (UncheckedIOException expected) {
            // The network failed while the second location was listed.
        }
        // The second call must fill syncedImageIds and syncedFolderIds completely, whatever the
        // failed call had already put in them.
        provider.loadSyncedIds();
        assertEquals(new HashSet<>(Collections.singleton("7890123")), provider.syncedImageIds);
        assertEquals(new HashSet<>(Collections.singleton("123456")), provider.syncedFolderIds);
    }
}
