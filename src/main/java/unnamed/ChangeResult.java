package unnamed;

import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;

import java.util.EnumSet;

/**
 * What a provider's change feed reported since a cursor: the next cursor, the remote locations
 * touched and whether the sync must refresh everything.
 */
public final class ChangeResult {

    public boolean remoteChanged;

    public final EnumSet<SYNC_REMOTE_LOC> affectedLocations;

    public final String cursor;

    public boolean resetRequired;

    public boolean fullRefresh;

    public boolean folderDiscoveryChanged;

    public boolean hasDeletions;

    public ChangeResult(String cursor, boolean resetRequired) {
        this.affectedLocations = EnumSet.noneOf(SYNC_REMOTE_LOC.class);
        this.cursor = cursor;
        // true when the feed could not continue from the old cursor (or there was none): the
        // engine then resets its inventory and runs a full refresh.
        this.resetRequired = resetRequired;
    }
}
