package unnamed;

import com.cv.bellafen.common.misc.SType;

/**
 * The cloud file system that syncs an account: Google Drive and Dropbox have a provider in the
 * app. OneDrive sign-in is a stand-in that never signs in, and no Box provider exists, so
 * those accounts have none.
 */
public abstract class CompositeBase {

    public static BaseCloudFileSystem forAccount(CloudAccount account) {
        SType type = account.type;
        if (type == SType.GOOGLE_DRIVE) {
            return new GoogleDriveFileSystem(account);
        }
        if (type == SType.DROP_BOX) {
            return new DropboxProvider(account);
        }
        throw new IllegalArgumentException("No cloud provider for " + type);
    }
}
