package unnamed;

/**
 * A row of the document list that is either a folder or a file document.
 */
public interface LayoutItem {
    boolean isFolder();
}
