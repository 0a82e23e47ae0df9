/*
 * A trie over int keys taken from a KeySequence, with each level's children held in a SparseArray.
 * Insert walks the keys from index start to end, creating missing child nodes, and stores the
 * sequence in the node reached by the key at end.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseTrie {

    public final SparseArray children;
    public KeySequence value;

    public SparseTrie(int size) {
        this.children = new SparseArray(size);
    }

    public final void insert(KeySequence sequence, int start, int end) {
        SparseTrie st;
        SparseArray sparseArray = this.children;
        if (sparseArray == null) {
            st = null;
        } else {
            st = (SparseTrie) sparseArray.get(sequence.keyAt(start));
        }
        if (st == null) {
            st = new SparseTrie(1);
            this.children.put(sequence.keyAt(start), st);
        }
        // Example: insert(seq, 0, 2) descends through the keys at 0, 1 and 2 and stores seq in the
        // third-level node, replacing any sequence stored there before.
        if (end > start) {
            st.insert(sequence, start + 1, end);
        } else {
            st.value = sequence;
        }
    }
}
