package unnamed;

/**
 * One bucket in LockStateHelper.cachedEntries (keyed by bucket id): its parent bucket and whether
 * it is locked, so the thumbnail loader can walk up to a locked ancestor without the database.
 */
public final class LockEntry {
    public long parentId;
    public boolean locked;
}
