/*
 * A growable boolean list: size counts the used leading slots of values, and toArray copies just
 * those slots into a new array.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanList extends PrimitiveList {
	public boolean[] values;
	public int size;

	@Override
	public final Object toArray() {
		return Arrays.copyOf(this.values, this.size);
	}

	@Override
	public final void ensureCapacity(int minCapacity) {
		if(this.values.length < minCapacity) {
			// Grows to the larger of minCapacity and double the current length: 4 slots with a
			// minimum of 5 gives 8, and a minimum of 20 gives 20.
			int newCapacity = this.values.length * 2;
			if(minCapacity < newCapacity) {
				minCapacity = newCapacity;
			}

			this.values = Arrays.copyOf(this.values, minCapacity);
		}
	}

	@Override
	public final int size() {
		return this.size;
	}
}
