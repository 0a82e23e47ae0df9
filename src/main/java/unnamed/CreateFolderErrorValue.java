/*
 * Pairs a CreateFolderError tag with a FolderPath detail that only the PATH case compares. The
 * class gives value equality, a hash over both fields, and text output through the shared
 * Formatter2.
 */
package unnamed;

import com.dropbox.core.v2.files.CreateFolderError$Tag;

import java.util.Arrays;

public final class CreateFolderErrorValue {
    public CreateFolderError$Tag tag;
    public FolderPath detail;

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj != null && obj instanceof CreateFolderErrorValue) {
                CreateFolderErrorValue createFolderErrorValue = (CreateFolderErrorValue) obj;
                CreateFolderError$Tag createFolderError$Tag = this.tag;
                // Different tags are never equal. Among equal tags, only PATH compares the detail;
                // every other tag is equal when the tags match.
                if (createFolderError$Tag == createFolderErrorValue.tag) {
                    switch (createFolderError$Tag) {
                        case PATH:
                            FolderPath folderPath = this.detail;
                            FolderPath folderPath2 = createFolderErrorValue.detail;
                            // The same reference, including both null, matches without calling
                            // equals.
                            if (folderPath == folderPath2 || folderPath.equals(folderPath2)) {
                                return true;
                            }
                            break;
                        default:
                            return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts null elements, so an unset tag or detail still hashes.
        return Arrays.hashCode(new Object[]{this.tag, this.detail});
    }

    @Override
    public final String toString() {
        // Rendering goes to the shared Formatter2.DEFAULT with false as its second argument.
        return Formatter2.DEFAULT.format(this, false);
    }
}
