/*
 * FileFilter that accepts a File only when isDirectory reports true.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isDirectory();
    }
}
