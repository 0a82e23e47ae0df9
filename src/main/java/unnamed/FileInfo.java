package unnamed;

import java.io.File;

/**
 * A file to be listed as a file document (PDF, Office, text): the stored file, the name it is shown
 * under and the id its folder row takes (MiscHelper.registerFile).
 */
public final class FileInfo {
    public final File file;
    public final String name;
    public final long id;

    public FileInfo(File file, String name, long id) {
        this.file = file;
        this.name = name;
        this.id = id;
    }
}
