package unnamed;

import com.cv.bellafen.cloudsystem.sync.SyncProgressBatch;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The sync batch SyncProgressTracker follows: its snapshot (counters, status, owner) and the
 * planned files by progress key. Completing a planned file counts it as done for its direction;
 * skipping or removing one takes it out of the plan's totals.
 */
public final class SyncBatchState {
    public final SyncProgressBatch.Snapshot snapshot;
    public final LinkedHashMap<String, SyncProgressBatch.Item> items;

    /** A new batch of owner (the account fingerprint), with a fresh batch id and no files yet. */
    public SyncBatchState(String owner) {
        this.snapshot = new SyncProgressBatch.Snapshot();
        this.snapshot.owner = owner;
        this.snapshot.batchId = UUID.randomUUID().toString();
        this.snapshot.updatedAt = System.currentTimeMillis();
        this.items = new LinkedHashMap<>();
    }

    /** A stored batch restored with its files. */
    public SyncBatchState(SyncProgressBatch.Snapshot snapshot, Map<String, SyncProgressBatch.Item> items) {
        this.snapshot = snapshot;
        this.items = new LinkedHashMap<>(items);
    }

    public static boolean isOwnedBy(SyncProgressBatch.Snapshot snapshot, String owner) {
        return snapshot != null && snapshot.owner != null && snapshot.owner.equals(owner);
    }

    /**
     * Marks the planned file of key as done and counts it for its direction; detail, when given, is
     * the file's new local hash (uploads). Returns the item, or null when key is not planned.
     */
    public SyncProgressBatch.Item createItem(String key, String detail) {
        SyncProgressBatch.Item item = items.get(key);
        if (item == null || item.complete) {
            return item;
        }
        item.complete = true;
        if (detail != null) {
            item.localHash = detail;
        }
        if (item.direction == SyncProgressBatch.Direction.DOWNLOAD) {
            snapshot.downloaded++;
            snapshot.remainingDownloadBytes = Math.max(0L, snapshot.remainingDownloadBytes - item.bytes);
        } else if (item.direction == SyncProgressBatch.Direction.UPLOAD) {
            snapshot.uploaded++;
        } else if (item.direction == SyncProgressBatch.Direction.DELETE) {
            snapshot.deleted++;
        }
        return item;
    }

    /** Takes a skipped file out of the plan; true when it was planned (the caller counts it skipped). */
    public boolean skipItem(String key) {
        return removeItem(key);
    }

    /** Takes the file of key out of the plan and its totals; true when it was planned. */
    public boolean removeItem(String key) {
        SyncProgressBatch.Item item = items.remove(key);
        if (item == null) {
            return false;
        }
        if (item.direction == SyncProgressBatch.Direction.DOWNLOAD) {
            snapshot.downloads--;
            if (item.complete) {
                snapshot.downloaded--;
            } else {
                snapshot.remainingDownloadBytes = Math.max(0L, snapshot.remainingDownloadBytes - item.bytes);
            }
        } else if (item.direction == SyncProgressBatch.Direction.UPLOAD) {
            snapshot.uploads--;
            if (item.complete) {
                snapshot.uploaded--;
            }
        } else if (item.direction == SyncProgressBatch.Direction.DELETE) {
            snapshot.deletions--;
            if (item.complete) {
                snapshot.deleted--;
            }
        }
        return true;
    }

    /**
     * Makes planned the plan: a file still planned (same key, matching item) keeps its done state,
     * new files are added, the rest removed, and the totals are recomputed. excluded is the count of
     * files left out; a DELETE whose record id is in handledDeletionIds counts as done.
     */
    public void reconcile(List<SyncProgressBatch.Item> planned, int excluded, HashSet<String> handledDeletionIds) {
        LinkedHashMap<String, SyncProgressBatch.Item> next = new LinkedHashMap<>();
        for (SyncProgressBatch.Item item : planned) {
            SyncProgressBatch.Item old = items.get(item.key);
            if (old != null && old.direction == item.direction && old.matches(item)) {
                item.complete = old.complete;
            }
            if (item.direction == SyncProgressBatch.Direction.DELETE && handledDeletionIds != null
                    && handledDeletionIds.contains(item.remoteVersion)) {
                item.complete = true;
            }
            next.put(item.key, item);
        }
        if (!next.keySet().equals(items.keySet())) {
            snapshot.planChanged = true;
        }
        items.clear();
        items.putAll(next);
        snapshot.downloads = snapshot.uploads = snapshot.deletions = 0;
        snapshot.downloaded = snapshot.uploaded = snapshot.deleted = 0;
        snapshot.remainingDownloadBytes = 0L;
        for (SyncProgressBatch.Item item : items.values()) {
            if (item.direction == SyncProgressBatch.Direction.DOWNLOAD) {
                snapshot.downloads++;
                if (item.complete) {
                    snapshot.downloaded++;
                } else {
                    snapshot.remainingDownloadBytes += item.bytes;
                }
            } else if (item.direction == SyncProgressBatch.Direction.UPLOAD) {
                snapshot.uploads++;
                if (item.complete) {
                    snapshot.uploaded++;
                }
            } else if (item.direction == SyncProgressBatch.Direction.DELETE) {
                snapshot.deletions++;
                if (item.complete) {
                    snapshot.deleted++;
                }
            }
        }
        snapshot.skipped = excluded;
        snapshot.updatedAt = System.currentTimeMillis();
    }
}
