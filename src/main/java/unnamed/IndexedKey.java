/*
 * Combines a CoroutineContextCheck key and an int index into one key that compares by value.
 */
package unnamed;

public final class IndexedKey extends CoroutineContextCheck {
    public final CoroutineContextCheck key;
    public final int index;

    public IndexedKey(CoroutineContextCheck coroutineContextCheck, int i) {
        this.key = coroutineContextCheck;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof IndexedKey) && ((IndexedKey) obj).key.equals(this.key) && ((IndexedKey) obj).index == this.index) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: index 2 with a key hash of 10 gives 2*31+10 = 72. Equal instances share both
        // key and index, so their hashes agree.
        return this.index * 31 + this.key.hashCode();
    }
}
