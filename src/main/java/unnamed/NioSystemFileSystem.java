/*
 * File system backed by java.nio that moves files atomically and reads file metadata, turning each
 * FsPath's UTF-8 bytes into a platform Path. Failures are mapped to this code's own error helpers,
 * and any remaining checked exception is rethrown unchecked through sneakyThrow, so the overrides
 * need no throws clause.
 */
package unnamed;

import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioSystemFileSystem extends BaseFileSystem {

    @Override
    public final void atomicMove(FsPath source, FsPath target) {
        try {
            try {
                String sourceName = source.bytes.utf8();
                Path sourcePath = Paths.get(sourceName);

                String targetName = target.bytes.utf8();
                Path targetPath = Paths.get(targetName);

                // REPLACE_EXISTING lets the move overwrite an existing target, and ATOMIC_MOVE
                // asks for a single rename step.
                Files.move(sourcePath, targetPath, StandardCopyOption.ATOMIC_MOVE,
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException exception) {
                String string = exception.getMessage();
                // A missing file is reported through the file-not-found helper, carrying the
                // exception's message.
                ErrorLogger2.throwFileNotFound(string);
            } catch (UnsupportedOperationException exception) {
                AppLog.throwIOException("atomic move not supported");
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler, because sneakyThrow itself throws the
            // original exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final FileOpenDialog metadataOrNull(FsPath path) {
        try {
            String value = path.bytes.utf8();

            Path nioPath = Paths.get(value);

            BasicFileAttributes attributes;

            try {
                // Links are not followed, so a symlink is described as itself and its target is
                // read separately.
                attributes = Files.readAttributes(nioPath, BasicFileAttributes.class, MultiRoleDelegate.noFollowLinks());
            } catch (FileSystemException e) {
                return null;
            }

            Path nioTarget = null;
            if (attributes.isSymbolicLink())
                nioTarget = Files.readSymbolicLink(nioPath);

            boolean isRegularFile = attributes.isRegularFile();
            boolean isDirectory = attributes.isDirectory();

            FsPath target = null;
            if (nioTarget != null) {
                String separator = FsPath.SEPARATOR;
                target = CompatUtils.fromString(nioTarget.toString());
            }

            Long size = attributes.size();
            FileTime creationTimeFT = attributes.creationTime();
            // A timestamp of 0 ms becomes null, e.g. a FileTime of 0 gives a null creation time,
            // and any other value is kept in milliseconds.
            Long creationTime = creationTimeFT != null ? toNullableMillis(creationTimeFT) : null;
            FileTime lastModifiedTimeFT = attributes.lastModifiedTime();
            Long lastModificationTime = lastModifiedTimeFT != null ? toNullableMillis(lastModifiedTimeFT) : null;
            FileTime lastAccessTimeFT = attributes.lastAccessTime();
            Long lastAccessTime = lastAccessTimeFT != null ? toNullableMillis(lastAccessTimeFT) : null;

            FileOpenDialog dialog = new FileOpenDialog(isRegularFile, isDirectory, target, size, creationTime, lastModificationTime, lastAccessTime);

            return dialog;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    public static Long toNullableMillis(FileTime time) {
        long value;
        if ((value = time.toMillis()) != 0L)
            return value;
        else return null;
    }

    // rethrows checked I/O exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable propagates unchanged whatever T
        // is inferred to be.
        throw (T) thrown;
    }
}
