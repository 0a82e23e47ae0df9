package unnamed;

import com.cv.bellafen.cloudsystem.FSFileModel;
import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;
import com.cv.bellafen.cloudsystem.sync.SyncStateStore;
import com.cv.bellafen.common.exceptions.DSException;

import java.io.File;
import java.io.IOException;

/**
 * The OneDrive for Business file system as the cloud sync engine calls it: tracked uploads, revision
 * uploads, and the overwrite/replace steps that resolve a name collision. OneDriveFileSystem
 * implements it over Microsoft Graph.
 */
public abstract class OneDriveBusinessProvider extends BaseCloudFileSystem {

    public OneDriveBusinessProvider(CloudAccount account) {
        super(account);
    }

    public abstract FSFileModel uploadTracked(SYNC_REMOTE_LOC location, String filePath, SyncStateStore state) throws DSException, IOException;

    public abstract FSFileModel uploadRevision(SYNC_REMOTE_LOC location, File file, FSFileModel current) throws DSException, IOException;

    public abstract FSFileModel replaceExisting(SYNC_REMOTE_LOC location, File file, FSFileModel current, String expectedChecksum) throws DSException, IOException;

    public abstract FSFileModel findByName(SYNC_REMOTE_LOC location, String name) throws DSException, IOException;

    public abstract FSFileModel overwrite(FSFileModel current, File file, String expectedChecksum) throws DSException, IOException;
}
