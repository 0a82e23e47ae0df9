package unnamed;

/**
 * Image query of CVDatabaseHandler (getImages/countImages/buildImageWhere). A value of -1 or null
 * marks an option as not set, and selectable defaults to true.
 */
public final class PlacementOptions {
   public final Boolean trashed;
   public final long folderId;
   public String query = null;
   public int limit = -1;
   public String layoutKey = null;
   public int favorite = -1;
   public boolean selectable = true;

   public PlacementOptions(long folderId, Boolean trashed) {
      this.folderId = folderId;
      this.trashed = trashed;
   }
}
