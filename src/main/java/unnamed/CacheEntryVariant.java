/*
 * Cache entry that keeps one timestamp and one pair of queue links in its own fields, and uses the
 * final kind to choose which queue they serve. With kind 0 they answer the access-time and
 * access-queue getters and setters; with kind 1 they answer the write-time and write-queue ones.
 * Calls for the other queue, and every call when kind is neither 0 nor 1, go to the EntryListener
 * implementation.
 */
package unnamed;

public final class CacheEntryVariant extends EntryListener {
	/**
	 * Volatile, so a time written on one thread is visible to readers on other threads; it holds
	 * the access time for kind 0 and the write time for kind 1.
	 */
	public volatile long time;
	public CacheEntryLink next;
	public CacheEntryLink previous;
	// 0 stores access-queue data, 1 stores write-queue data
	public final int kind;

	/**
	 * Kind is fixed here, so an entry's fields keep serving the same queue for its whole life.
	 */
	public CacheEntryVariant(Object key, int hash, int kind) {
        super(key, hash);
        this.kind = kind;
    }

	@Override
	public long getAccessTime() {
		// Only kind 0 reads the own field here; for kind 1 that field holds the write time, so the
		// superclass answers instead.
		switch (this.kind) {
			case 0:
				return this.time;
			default:
				return super.getAccessTime();
		}
	}

	@Override
	public void setAccessTime(long time) {
		switch (this.kind) {
			case 0:
				this.time = time;
				return;
			default:
				super.setAccessTime(time);
		}
	}

	@Override
	public CacheEntryLink getNextInAccessQueue() {
		switch (this.kind) {
			case 0:
				return this.next;
			default:
				return super.getNextInAccessQueue();
		}
	}

	@Override
	public void setNextInAccessQueue(CacheEntryLink next) {
		switch (this.kind) {
			case 0:
				this.next = next;
				return;
			default:
				super.setNextInAccessQueue(next);
		}
	}

	@Override
	public CacheEntryLink getPreviousInAccessQueue() {
		switch (this.kind) {
			case 0:
				return this.previous;
			default:
				return super.getPreviousInAccessQueue();
		}
	}

	@Override
	public void setPreviousInAccessQueue(CacheEntryLink previous) {
		switch (this.kind) {
			case 0:
				this.previous = previous;
				return;
			default:
				super.setPreviousInAccessQueue(previous);
		}
	}

	/**
	 * The mirror of the access-side methods: kind 1 uses the shared time, next and previous
	 * fields, and kind 0 goes to the superclass.
	 */
	@Override
	public long getWriteTime() {
		switch (this.kind) {
			case 1:
				return this.time;
			default:
				return super.getWriteTime();
		}
	}

	@Override
	public void setWriteTime(long time) {
		switch (this.kind) {
			case 1:
				this.time = time;
				return;
			default:
				super.setWriteTime(time);
		}
	}

	@Override
	public CacheEntryLink getNextInWriteQueue() {
		switch (this.kind) {
			case 1:
				return this.next;
			default:
				return super.getNextInWriteQueue();
		}
	}

	@Override
	public void setNextInWriteQueue(CacheEntryLink next) {
		switch (this.kind) {
			case 1:
				this.next = next;
				return;
			default:
				super.setNextInWriteQueue(next);
		}
	}

	@Override
	public CacheEntryLink getPreviousInWriteQueue() {
		switch (this.kind) {
			case 1:
				return this.previous;
			default:
				return super.getPreviousInWriteQueue();
		}
	}

	@Override
	public void setPreviousInWriteQueue(CacheEntryLink previous) {
		switch (this.kind) {
			case 1:
				this.previous = previous;
				return;
			default:
				super.setPreviousInWriteQueue(previous);
		}
	}
}
