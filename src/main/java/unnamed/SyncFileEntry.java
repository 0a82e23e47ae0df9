package unnamed;

import com.cv.bellafen.cloudsystem.FSFileModel;
import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;

import java.io.File;

/**
 * One file that CloudSyncEngine compares during a sync: the local file, its cloud copy (null when
 * there is none) and the sync location. planFileAction fills localHash; recoverEmptyUpload marks a
 * cloud copy that is empty while the local file is not, so the upload replaces it.
 */
public final class SyncFileEntry {
    public final File localFile;
    public final FSFileModel remoteFile;
    public final SYNC_REMOTE_LOC location;
    public final boolean isFolder;
    public String localHash;
    public boolean recoverEmptyUpload;

    public SyncFileEntry(File localFile, FSFileModel remoteFile, SYNC_REMOTE_LOC location, boolean isFolder) {
        this.localFile = localFile;
        this.remoteFile = remoteFile;
        this.location = location;
        this.isFolder = isFolder;
    }
}
