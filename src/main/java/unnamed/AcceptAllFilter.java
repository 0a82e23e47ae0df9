/*
 * A stateless file filter that accepts every File, every directory-and-name pair and every Path,
 * shared through one INSTANCE whose string form is the text of Boolean.TRUE.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;

public final class AcceptAllFilter implements CombinedFileFilter, Serializable {
    public static final AcceptAllFilter INSTANCE;
    public static final String TRUE_STRING;
    
    static {
        TRUE_STRING = Boolean.TRUE.toString();
        INSTANCE = new AcceptAllFilter();
    }
    
    @Override
    public final boolean accept(final File file) {
        return true;
    }
    
    @Override
    public final boolean accept(final File file, final String s) {
        return true;
    }
    
    @Override
    public final FileVisitResult accept(final Path path) {
        // CONTINUE lets a file-tree walk go on past this path instead of skipping its subtree or
        // stopping.
        return FileVisitResult.CONTINUE;
    }
    
    @Override
    public final String toString() {
        return AcceptAllFilter.TRUE_STRING;
    }
}
