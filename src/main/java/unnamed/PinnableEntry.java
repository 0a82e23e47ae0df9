package unnamed;

/**
 * A reference-counted entry that stays registered with its owner while it is pinned. Pinning it
 * also pins the parent entry held in {@link #pinnedState}.
 */
public final class PinnableEntry {

    public final Object key;

    public final PinnedEntryList owner;

    public int index;

    /**
     * Keeps track of pinning to support multiple users.
     */
    public int refCount;

    /**
     * Holds the parent entry that is pinned together with this one.
     */
    public final StateHolderRef pinnedState;

    public PinnableEntry pinnedParent;

    public boolean disposed;

    public PinnableEntry(Object key, PinnedEntryList owner) {
        this.key = key;
        this.owner = owner;
        // -1 means no index is assigned yet.
        this.index = -1;
        // Starts with no parent, so pinning pins nothing above until a parent is stored.
        this.pinnedState = AtomicFlagFactory.createState(null);
    }

    /**
     * Increments the pin count. The first pin registers this entry with its owner and pins the
     * parent entry.
     */
    public PinnableEntry pin() {
        if (this.disposed) {
            InternalChecks.fail("Pin should not be called on an already disposed item ");
        }
        // Only the first pin registers the entry and pins the parent; later pins only add to the
        // count.
        if (this.refCount == 0) {
            owner.items.add(this);
            // The parent read here is the one released later, even if pinnedState changes in
            // between.
            pinnedParent = ((PinnableEntry) ((MutableStateHolder) pinnedState).getValue());
            if (pinnedParent != null) {
                pinnedParent.pin();
            }
        }
        refCount++;
        return this;
    }

    /**
     * Decrements the pin count. When it reaches zero, this entry is removed from its owner and the
     * parent entry is released.
     */
    public void release() {
        if (this.disposed) {
            // Release after disposal is ignored, while pin after disposal fails.
            return;
        }
        // More releases than pins is an error.
        if (this.refCount <= 0) {
            InternalChecks.fail("Release should only be called once");
        }
        this.refCount--;
        if (this.refCount == 0) {
            owner.items.remove(this);
            if (this.pinnedParent != null) {
                this.pinnedParent.release();
            }
            // Cleared so the next first pin reads pinnedState again.
            this.pinnedParent = null;
        }
    }
}
