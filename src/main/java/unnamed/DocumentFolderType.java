/*
 * Folder category with a label and a numeric id. The three built-in folders have ids 0, 1 and 2,
 * and equality and hashing use only the id.
 */
package unnamed;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public final class DocumentFolderType {
    /**
     * Labels are read from ModuleAppConfig.instance when the class initializes, so that instance
     * must exist before the class is first used.
     */
    public static final DocumentFolderType ALL_DOCS = new DocumentFolderType(ModuleAppConfig.instance.getString(R.string.all_docs), 0L);
    public static final DocumentFolderType FAVOURITES = new DocumentFolderType(ModuleAppConfig.instance.getString(R.string.favourite), 2L);
    public static final DocumentFolderType RECENT = new DocumentFolderType(ModuleAppConfig.instance.getString(R.string.recent), 1L);
    public String tag;
    public String label;
    public long id;

    public DocumentFolderType(String name, long id) {
        this.label = name;
        this.id = id;
    }

    /**
     * Leaves id at 0, which makes the object equal to ALL_DOCS.
     */
    public DocumentFolderType() {
    }

    @Override
    public final boolean equals(Object otherObject) {
        // Label and tag are ignored, so two folders with the same id are equal. hashCode matches
        // this.
        if (this == otherObject) return true;
        if (!(otherObject instanceof DocumentFolderType)) return false;
        DocumentFolderType otherDocumentFolderType = (DocumentFolderType) otherObject;
        if (this.id != otherDocumentFolderType.id) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.id);
    }
}
