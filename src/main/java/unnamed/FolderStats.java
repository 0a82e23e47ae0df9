package unnamed;

/**
 * Counts shown on a folder card: how many items the folder holds.
 */
public class FolderStats {
    public int itemCount;
    public java.util.ArrayList entries;
}
