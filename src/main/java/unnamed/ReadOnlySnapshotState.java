/*
 * Read-only snapshot with a reference count that starts at 1; acquire and release adjust it, and
 * reaching 0 deallocates. Writing a record always throws IllegalStateException. Nested snapshots,
 * after SnapshotStore.checkWritable, share this id and invalid set and get an observer built by
 * SnapshotStore.createNestedReadObserver from the block and the stored parentState. dispose acts
 * only once: it drops the creator's reference, marks the snapshot disposed and then applies
 * pending changes under SnapshotStore.lock.
 */
package unnamed;

public final class ReadOnlySnapshotState extends BaseSnapshot {
    public final ActionFunction parentState;
    public int refCount;

    @Override
    public final ActionFunction getParentState() {
        return this.parentState;
    }

    public ReadOnlySnapshotState(long id, po9 invalid, ActionFunction parentState) {
        super(id, invalid);
        this.parentState = parentState;
        this.refCount = 1;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final ActionFunction getParent() {
        return null;
    }

    @Override
    public final void acquire() {
        this.refCount++;
    }

    /**
     * Example: created at 1, acquire makes 2, dispose drops to 1, and the last release reaches 0
     * and deallocates.
     */
    @Override
    public final void release() {
        int i = this.refCount - 1;
        this.refCount = i;
        if (i == 0) {
            deallocate();
        }
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            release();
            this.disposed = true;
            Object lock = SnapshotStore.lock;
            synchronized (lock) {
                applyPendingChanges();
            }
        }
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void writeRecord(TypedNode record) {
        IndexedFactory factory = SnapshotStore.nextIds;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final BaseSnapshot takeNestedSnapshot(ActionFunction block) {
        SnapshotStore.checkWritable(this);
        return new z27(this.id, this.invalid,
                SnapshotStore.createNestedReadObserver(block, this.parentState, true), this);
    }
}
