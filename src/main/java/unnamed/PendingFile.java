/*
 * Pairs a file with optional metadata and an attempt counter that starts at 1.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class PendingFile {
    public File file;
    public int attempts = 1;
    public FileDataModel metadata;

    public PendingFile(FileDataModel metadata, File file) {
        this.file = file;
        this.metadata = metadata;
    }

    public PendingFile(File file) {
        this.file = file;
    }

    /**
     * Returns the files in list order; a null list gives an empty list, not null.
     */
    public static ArrayList extractFiles(ArrayList<PendingFile> indexedFiles) {
        ArrayList<File> files = new ArrayList<>();
        if (indexedFiles != null) {
            for (PendingFile indexedFile : indexedFiles) {
                files.add(indexedFile.file);
            }
        }
        return files;
    }
}
