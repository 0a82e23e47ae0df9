/*
 * Static helpers that decide whether items, folders and buckets are locked and not yet shown in
 * the current process. A lock counts only when the item's own flag is set and
 * SubscriptionStatus.hasPaidFeatures is true. Bucket chains are walked upward through
 * CVDatabaseHandler until such a lock is found. Ids passed to markShown go into the static
 * shownIds map, and isShown then excludes them for as long as the class is loaded.
 */
package unnamed;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public abstract class LockStateHelper {
    /**
     * Snapshot of each bucket's parent and lock flag, keyed by bucket id; null until
     * loadCachedEntries runs.
     */
    public static HashMap cachedEntries;
    /**
     * Ids recorded by markShown; an absent or FALSE entry means not shown.
     */
    public static HashMap shownIds = new HashMap<>();

    /**
     * Walks up from tag through parentId links and stops at the first bucket that is locked under
     * paid features. It returns that bucket, or null if it is already shown, even when a higher
     * ancestor is also locked.
     */
    public static BucketItem2 findUnlockedAncestor(BucketItem2 tag) {
        try {
            HashSet visited = new HashSet<>();
            int depth = 0;
            // The visited set stops cycles in the parent links, and the depth cap stops after 101
            // buckets; both cases return null.
            while (tag != null && depth <= 100) {
                if (!visited.add(tag.bucketId)) {
                    return null;
                }
                if (isPaidLock(tag)) {
                    return isShown(tag.bucketId) ? null : tag;
                }
                // A parentId of 0 marks the root, so the walk ends there without a result.
                if (tag.parentId == 0L) {
                    return null;
                }
                tag = CVDatabaseHandler.getInstance().getBucket(tag.parentId);
                depth++;
            }
            return null;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * Rebuilds cachedEntries from the buckets returned for FolderQuery(-1, 0). The class lock
     * keeps two concurrent reloads from running at the same time.
     */
    public static void loadCachedEntries() {
        synchronized (LockStateHelper.class) {
            cachedEntries = new HashMap<>();
            FolderQuery query = new FolderQuery(-1L, 0);
            for (BucketItem2 tag : (ArrayList<BucketItem2>) CVDatabaseHandler.getInstance().getBuckets(query)) {
                LockEntry entry = new LockEntry();
                entry.parentId = tag.parentId;
                entry.locked = tag.isLocked();
                cachedEntries.put(tag.bucketId, entry);
            }
        }
    }

    /**
     * Returns the unlock label only for an item that is locked while paid features are on, and the
     * lock label otherwise.
     */
    public static String getLockLabel(Lockable lockable) {
        if (lockable.isLocked()) {
            if (SubscriptionStatus.hasPaidFeatures()) {
                return ModuleAppConfig.instance.getString(R.string.unlock_text);
            }
            return ModuleAppConfig.instance.getString(R.string.lock);
        }
        return ModuleAppConfig.instance.getString(R.string.lock);
    }

    /**
     * True when some item in the list is accessible under paid features and not yet shown; an
     * empty list gives false.
     */
    public static boolean hasUnshownLock(ArrayList list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Lockable lockable = (Lockable) it.next();
            if (SubscriptionStatus.hasPaidFeatures() && isAccessible(lockable) && !isShown(lockable.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the item is itself locked under paid features. Otherwise, for a file, folder or
     * bucket, it is true when the containing chain holds a qualifying lock. A null item gives
     * false.
     */
    public static boolean isAccessible(Lockable lockable) {
        if (lockable == null) {
            return false;
        }
        if (lockable.isLocked() && SubscriptionStatus.hasPaidFeatures()) {
            return true;
        }
        if (lockable instanceof FileDataModel) {
            // A file is judged by its folder, and a folder missing from the database gives false.
            FolderListItem folder = CVDatabaseHandler.getInstance().getFolder(((FileDataModel) lockable).folderId);
            return folder != null && isInUnlockedFolder(folder);
        }
        if (lockable instanceof FolderListItem) {
            return isInUnlockedFolder((FolderListItem) lockable);
        }
        return (lockable instanceof BucketItem2) && findUnlockedAncestor((BucketItem2) lockable) != null;
    }

    /**
     * True when the folder is locked under paid features, or when a bucket on its parent chain is
     * locked and not yet shown. An unlocked folder with parentId 0 gives false.
     */
    public static boolean isInUnlockedFolder(FolderListItem folder) {
        if (folder.isLocked() && SubscriptionStatus.hasPaidFeatures()) {
            return true;
        }
        if (folder.parentId != 0) {
            return findUnlockedAncestor(CVDatabaseHandler.getInstance().getBucket(folder.parentId)) != null;
        }
        return false;
    }

    public static boolean isPaidLock(Lockable lockable) {
        return lockable.isLocked() && SubscriptionStatus.hasPaidFeatures();
    }

    /** Whether the item is locked and not yet unlocked in this session. */
    public static boolean isLocked(Lockable lockable) {
        return isPaidLock(lockable) && !isShown(lockable.getId());
    }

    /**
     * The locked bucket on the parent chain from bucketId (itself included) that is not yet unlocked
     * in this session, or null.
     */
    public static BucketItem2 findLockedBucket(long bucketId) {
        return findUnlockedAncestor(CVDatabaseHandler.getInstance().getBucket(bucketId));
    }

    public static boolean isShown(long id) {
        // The long id is boxed for the lookup, and a stored Boolean.FALSE counts as not shown.
        return shownIds.get(id) != null && (Boolean) shownIds.get(id);
    }

    /**
     * Records every item's id as shown. This class only ever adds to the map, so a marked id stays
     * shown.
     */
    public static void markShown(ArrayList list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            shownIds.put(((Lockable) it.next()).getId(), Boolean.TRUE);
        }
    }
}
