/*
 * Filters paths and files by whether they are symbolic links. visitResult gives the inherited
 * acceptResult for a link and rejectResult otherwise, and accept returns true only for a link.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;

public final class SymlinkFilter extends FileVisitPair implements Serializable {
    public SymlinkFilter() {}

    public SymlinkFilter(FileVisitResult fileVisitResult, FileVisitResult fileVisitResult2) {
        super(fileVisitResult, fileVisitResult2);
    }

    static {
        new SymlinkFilter();
    }

    @Override
    public final FileVisitResult visitResult(Path path) {
        // Files.isSymbolicLink does not follow the link, so a link to a missing target still
        // counts as a link.
        return Files.isSymbolicLink(path) ? acceptResult : rejectResult;
    }

    @Override
    public final boolean accept(File file) {
        return Files.isSymbolicLink(file.toPath());
    }
}
