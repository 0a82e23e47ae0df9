/*
 * Yields the entries of one directory, one per nextFile call, then the directory itself, then
 * null. The listing happens once, lazily, on the first call.
 */
package unnamed;

import java.io.File;

public final class BottomUpNode
extends DirectoryNode {
    public File[] children;
    public int childIndex;
    /**
     * Set when listFiles returns null, so a failed listing is not retried and the node goes
     * straight to returning the directory.
     */
    public boolean listingFailed;
    public boolean rootVisited;

    public BottomUpNode(File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        File[] fileArray;
        boolean failed = this.listingFailed;
        File file = this.file;
        if (!failed && this.children == null) {
            this.children = fileArray = file.listFiles();
            if (fileArray == null) {
                this.listingFailed = true;
            }
        }
        // For a directory holding a and b, successive calls return a, b, the directory, then null
        // on every later call.
        if ((fileArray = this.children) != null && this.childIndex < fileArray.length) {
            int index;
            fileArray = this.children;
            fileArray.getClass();
            this.childIndex = index = this.childIndex + 1;
            return fileArray[index - 1];
        }
        if (!this.rootVisited) {
            this.rootVisited = true;
            return file;
        }
        return null;
    }
}
