/*
 * Holds a key, its parsed result and an index as final fields.
 */
package unnamed;

public final class TripleHolder {
    public final KeyType key;
    public final ParsedResult value;
    public final int index;

    public TripleHolder(KeyType key, ParsedResult value, int index, long j) {
        this.key = key;
        this.value = value;
        this.index = index;
    }
}
