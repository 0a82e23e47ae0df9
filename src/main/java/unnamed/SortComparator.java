/*
 * Orders objects by the kind fixed at construction. Only kind 13 compares anything, sorting File
 * objects newest first. Every other kind, including the five shared instances with kinds 0 to 4,
 * reports all pairs as equal.
 */
package unnamed;

import android.util.Size;
import android.view.View;

import java.io.File;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    public static final SortComparator focusTraversalOrder = new SortComparator(0);
    public static final SortComparator boundsAscending = new SortComparator(1);
    public static final SortComparator nodeDepthOrder = new SortComparator(2);
    public static final SortComparator boundsDescending = new SortComparator(3);
    public static final SortComparator elevationOrder = new SortComparator(4);
    public final int kind;

    public SortComparator(final int kind) {
        this.kind = kind;
    }

    public int compare(final Object aOrigin, final Object bOrigin) {
        int result = 0;

        switch (this.kind) {
            case 13 -> {
                File fileA = (File) aOrigin;
                File fileB = (File) bOrigin;
                // The arguments are swapped to give descending order: fileA modified at 100 and
                // fileB at 200 yield a positive result, so fileA sorts after fileB. Arguments that
                // are not File objects throw ClassCastException.
                return Long.valueOf(fileB.lastModified()).compareTo(fileA.lastModified());
            }
            default -> {
                // The other kinds are library orderings that no app code builds (SortComparator.2.java).
                return result;
            }
        }
    }
}
