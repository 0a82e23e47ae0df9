package unnamed;

import com.mikepenz.fastadapter.IItem;

/**
 * A row of the document lists (FastAdapter IItem) that is either a folder or a document with an id.
 */
public interface ListEntry extends IItem {
    boolean isFolder();

    long getDocumentId();
}
