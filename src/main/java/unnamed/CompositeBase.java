package unnamed;

import com.cv.bellafen.common.misc.SType;

/**
 * The cloud file system that syncs an account: Google Drive, Dropbox and OneDrive have a provider
 * in the app. No Box provider exists, so Box accounts have none.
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
        if (type == SType.ONE_DRIVE) {
            return new OneDriveFileSystem(account);
        }
        throw new IllegalArgumentException("No cloud provider for " + type);
    }
}
