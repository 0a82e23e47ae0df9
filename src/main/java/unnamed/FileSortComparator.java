package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * A comparator whose element type and order depend on kind; the wrong element type throws
 * ClassCastException.
 */
public final class FileSortComparator<T> implements Comparator<T> {
    public final int kind;

    public FileSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(T a, T b) {
        switch(this.kind) {
            case 0:
                File firstFile = (File)a;
                // Kinds 0 and 1 both put newer files first.
                return Long.valueOf(((File)b).lastModified()).compareTo(Long.valueOf(firstFile.lastModified()));
            case 1:
                firstFile = (File)a;
                return Long.compare(((File)b).lastModified(), firstFile.lastModified());
            case 4:
                byte[] firstBytes = (byte[])a;
                byte[] secondBytes = (byte[])b;
                int result = 0;
                // Bytes are compared over the shorter length; when one array is a prefix
                // of the other, the shorter array sorts first.
                int length = Math.min(firstBytes.length, secondBytes.length);

                // unsigned lexicographic comparison
                for(int i = 0; i < length && result == 0; ++i) {
                    // Masking with 255 reads bytes as 0 to 255, so 0x80 sorts after 0x7F.
                    result = (firstBytes[i] & 255) - (secondBytes[i] & 255);
                }

                return result != 0 ? result : firstBytes.length - secondBytes.length;
            case 5:
                return ((Comparable)a).compareTo(b);
            default:
                // The other kind is a library ordering that no app code builds (FileSortComparator.2.java).
                return 0;
        }
    }
}
