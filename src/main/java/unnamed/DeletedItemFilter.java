package unnamed;

import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;

import java.util.Set;

/**
 * Tells whether a backup file belongs to a deleted document: a page image whose page was deleted,
 * or a folder file whose folder was deleted. A page or folder that is active again keeps its file;
 * names that are not backup names are never deleted.
 */
public final class DeletedItemFilter {
    public final Set<Long> activeFolderIds;
    public final Set<String> deletedFolderIds;
    public final Set<Long> activeFileIds;
    public final Set<String> deletedFileIds;

    public DeletedItemFilter(Set<Long> activeFolderIds, Set<String> deletedFolderIds, Set<Long> activeFileIds, Set<String> deletedFileIds) {
        this.activeFolderIds = activeFolderIds;
        this.deletedFolderIds = deletedFolderIds;
        this.activeFileIds = activeFileIds;
        this.deletedFileIds = deletedFileIds;
    }

    public boolean test(String name) {
        LocalBackupManager.ParsedBackupName parsed = name == null ? null : LocalBackupManager.parseBackupName(name);
        if (parsed == null) {
            return false;
        }
        if (parsed.pageId >= 0L) {
            return deletedFileIds.contains(String.valueOf(parsed.pageId)) && !activeFileIds.contains(parsed.pageId);
        }
        return deletedFolderIds.contains(String.valueOf(parsed.folderId)) && !activeFolderIds.contains(parsed.folderId);
    }
}
