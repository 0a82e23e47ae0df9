/*
 * Combines Java's file, file name and path filters behind a single visit method.
 */
package unnamed;

import java.io.FileFilter;
import java.io.FilenameFilter;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.PathMatcher;

public interface FileVisitFilter extends FileFilter, FilenameFilter, PathMatcher {
    FileVisitResult visit(Path path);

    @Override
    default boolean matches(Path path) {
        // A path matches unless visit returns the value of AccessibilityActionHelper.terminate().
        return !(visit(path) == AccessibilityActionHelper.terminate());
    }

}
