package unnamed;

/**
 * Counts shown on a folder card: how many items the folder holds.
 */
public class FolderStats {
    public int itemCount;
    public java.util.ArrayList entries;
    /** The document's pages, and how many of them are synced to the cloud (the card's sync icon). */
    public int totalCount;
    public int syncedCount;
}
