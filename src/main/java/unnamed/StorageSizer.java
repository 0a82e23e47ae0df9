/*
 * Measures storage use by summing file lengths through a directory tree.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class StorageSizer {
    public final Context context;

    public StorageSizer(Context context) {
        this.context = context;
    }

    /**
     * A plain file returns its own length, and a directory returns the sum over its children,
     * recursing. A null listFiles result counts as 0. For example, a folder holding files of 10
     * and 20 bytes gives 30.
     */
    public static long directorySize(File directory) {
        if (!directory.isDirectory()) {
            return directory.length();
        }

        long directorySize = 0L;
        File[] files = directory.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                directorySize += directorySize(file);
            }
        }
        return directorySize;
    }
}
