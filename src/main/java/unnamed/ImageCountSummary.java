package unnamed;

/**
 * Page counts of one or more folders, added to by CVDatabaseHandler.countFolderImages: all pages,
 * pages flagged new, and pages marked for cloud sync. CVDatabaseHandler.getFolderCounts fills
 * documentCount (documents with pages, and file documents) and newEntryCount.
 */
public class ImageCountSummary {
    public int imageCount;
    public int newEntryCount;
    public int cloudSyncCount;
    public int documentCount;
}
