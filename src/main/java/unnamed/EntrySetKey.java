/*
 * Pairs a fixed text key, built once from a set of two-part entries, with a shared store; describe
 * appends the store's current entries in the same first/second form.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class EntrySetKey {
	public final LockedSet store;

	public final String key;

	public EntrySetKey(Set set, LockedSet store) {
		this.key = joinPairs(set);
		this.store = store;
	}

	/**
	 * Entries are joined as first/second with single spaces between them in iteration order, so
	 * pairs (a,1) and (b,2) give "a/1 b/2", and an empty set gives an empty string.
	 */
	public static String joinPairs(Set set) {
		StringBuilder sb = new StringBuilder();

		for(Iterator iterator = set.iterator(); iterator.hasNext(); ) {
			SetEntry entry = (SetEntry) iterator.next();
			sb.append(entry.first);
			sb.append('/');
			sb.append(entry.second);
			if (iterator.hasNext()) {
				sb.append(' ');
			}
		}

		return sb.toString();
	}

	public final String describe() {
		Set snapshot;
		LockedSet locked = this.store;

		// The store's set serves as its own lock, and the read-only view over it is created while
		// that lock is held.
		synchronized((HashSet) locked.entries) {
			HashSet orig = (HashSet) locked.entries;
			snapshot = Collections.unmodifiableSet(orig);
		}

		if (snapshot.isEmpty()) {
			return this.key;
		}

		Set formatted;

		StringBuilder sb = new StringBuilder().append(this.key).append(' ');

		synchronized((HashSet) locked.entries) {
			formatted = Collections.unmodifiableSet((HashSet) locked.entries);
		}

		sb.append(joinPairs(formatted));

		return sb.toString();
	}
}
