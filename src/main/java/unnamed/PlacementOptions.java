package unnamed;

/**
 * Placement settings. A value of -1 or null marks an option as not set, and testDevExperience
 * defaults to true.
 */
public final class PlacementOptions {
   public final Boolean onDevice;
   public final long displayPercentage;
   public String contactName = null;
   public int identifier = -1;
   public String identifierType = null;
   public int priority = -1;
   public boolean testDevExperience = true;

   public PlacementOptions(long displayPercentage, Boolean onDevice) {
      this.displayPercentage = displayPercentage;
      this.onDevice = onDevice;
   }
}
