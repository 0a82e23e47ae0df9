/*
 * Iterates over a flat array that stores keys at even indexes and their values at the odd index
 * after each one. The kind value, fixed at construction, chooses whether each step returns a whole
 * entry, the key or the value.
 */
package unnamed;

public final class ArrayPairIterator extends ArrayStepIterator {
    public final int kind;

    public ArrayPairIterator(int kind) {
        super();
        this.kind = kind;
    }

    // kind 0 yields entries, 1 keys, any other value values
    @Override
    public final Object next() {
        // Every branch moves the shared index by 2, so each call consumes one key-value slot. For
        // example, with entries [k0, v0, k1, v1] and index 0, kind 1 returns k0 and kind 2 returns
        // v0, and both leave the index at 2.
        int i;
        switch (this.kind) {
            case 0:
                i = this.index;
                this.index = i + 2;
                Object[] entries = this.entries;
                // Builds a new KeyValueEntry on each call, from the key at i and the value at i +
                // 1.
                return new KeyValueEntry(0, entries[i], entries[i + 1]);
            case 1:
                i = this.index;
                this.index = i + 2;
                return this.entries[i];
            default:
                i = this.index;
                this.index = i + 2;
                return this.entries[i + 1];
        }
    }
}
