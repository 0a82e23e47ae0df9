/*
 * Holds references by index and grows when written past its end; reads past the end return null
 * instead of throwing. Each call reads the volatile field once and works on that snapshot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
	private volatile AtomicReferenceArray array;

	public GrowableArray(int size) {
		this.array = new AtomicReferenceArray(size);
	}

	public final int size() {
		return this.array.length();
	}

	public final Object get(int index) {
		AtomicReferenceArray current;
		return index < (current = this.array).length() ? current.get(index) : null;
	}

	public final void set(int index, ArrayElement element) {
		AtomicReferenceArray current;
		int length;
		if (index < (length = (current = this.array).length())) {
			current.set(index, element);
		} else {
			// Grow to double the old length, or just enough to hold the index.
			int newSize;
			if ((newSize = length * 2) < index + 1) {
				newSize = index + 1;
			}

			AtomicReferenceArray grown;
			(grown = new AtomicReferenceArray(newSize)).set(index, element);
			int i = 0;

			for (int count = length; i < count; ++i) {
				grown.set(i, current.get(i));
			}

			// The new array is published only after the copy, so readers see it complete.
			this.array = grown;
		}
	}
}
