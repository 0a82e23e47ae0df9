/*
 * Static helpers over int arrays of five-int node records and over lists of Anchor objects sorted
 * by location, plus a helper that throws ConcurrentModificationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class BinarySearchUtils {

    public static final void setNodeOffset(int i, int i2, int[] iArr) {
        int i3 = (i * 5) + 1;
        // Keeps the top six bits of slot 1 and ORs in i2, so i2 must fit in the low 26 bits.
        iArr[i3] = i2 | (iArr[i3] & 0xfc000000);
    }

    public static final int getNodeCount(int i, int[] iArr) {
        int i1 = i * 5;
        int i2 = iArr[i1 + 4];
        return Integer.bitCount(iArr[i1 + 1] >> 28) + i2;
    }

    public static final int binarySearchIndex(ArrayList arrayList, int i, int i2) {
        int size = arrayList.size() - 1;
        int i3 = 0;
        while (i3 <= size) {
            int i4 = (i3 + size) >>> 1;
            int i5 = ((Anchor) arrayList.get(i4)).location;
            // A negative location counts from i2: location -3 with i2 = 10 compares as 7.
            if (i5 < 0) {
                i5 += i2;
            }
            int B = ComparisonUtils.compare(i5, i);
            if (B < 0) {
                i3 = i4 + 1;
            } else {
                if (B <= 0) {
                    return i4;
                }
                size = i4 - 1;
            }
        }
        // On a miss, returns -(insertion point + 1): with locations 2, 5 and 9, searching for 6
        // gives -3.
        return -(i3 + 1);
    }

    public static final int binarySearchInsertion(ArrayList arrayList, int i, int i2) {
        int binarySearchIndex = binarySearchIndex(arrayList, i, i2);
        // Turns a miss back into its insertion point, so -3 becomes 2.
        return binarySearchIndex >= 0 ? binarySearchIndex : -(binarySearchIndex + 1);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
