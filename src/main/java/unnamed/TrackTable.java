/*
 * Groups track ids, their groups, an index array, lookup tables and a default group. The arrays
 * are stored as given, not copied, and count equals the number of track ids.
 */
package unnamed;

public final class TrackTable {
    public final int count;
    public final int[] indices;
    public final int[][][] tables;
    public final int[] trackIds;
    public final TrackGroupInfo[] trackGroups;
    public final TrackGroupInfo defaultGroup;

    public TrackTable(int[] trackIds, TrackGroupInfo[] trackGroups, int[] indices, int[][][] tables, TrackGroupInfo defaultTrackGroup) {
        this.trackIds = trackIds;
        this.trackGroups = trackGroups;
        this.tables = tables;
        this.indices = indices;
        this.defaultGroup = defaultTrackGroup;
        this.count = trackIds.length;
    }
}
