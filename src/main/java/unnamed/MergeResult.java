package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * The outcome of a three-way merge of one database row during cloud sync
 * (SyncRowMerger.mergeRows, read by CloudSyncEngine): the merged column values, the columns that
 * changed on both sides and could not be resolved, and how many columns were resolved
 * automatically.
 */
public final class MergeResult {
    /** The merged row, column name to value, in the local row's column order. */
    public final LinkedHashMap<String, Object> mergedValues = new LinkedHashMap<>();
    /** Columns changed on both devices to different values; non-empty means the row conflicts. */
    public final LinkedHashSet<String> conflictingColumns = new LinkedHashSet<>();
    /** Columns of a built-in (default) row that took the remote value. */
    public int defaultsResolved;
    /** Ordering columns (and sync preferences) resolved by taking the newer value. */
    public int orderingResolved;
}
