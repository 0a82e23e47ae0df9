/*
 * Immutable pairing of a request descriptor with an integer index, plus a shared
 * FileSortComparator built with 6.
 */
package unnamed;

public final class IndexedRef {
    public final RequestDescriptor2 source;
    public final int index;

    public IndexedRef(RequestDescriptor2 source, int index) {
        this.source = source;
        this.index = index;
    }

    public static final FileSortComparator DEFAULT = new FileSortComparator(6);
}
