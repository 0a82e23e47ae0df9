package unnamed;

import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;

import java.util.EnumSet;

public final class ChangeResult {

    public boolean changed;

    public final EnumSet<SYNC_REMOTE_LOC> remoteLocations;

    public final String name;

    public boolean selected;

    public boolean initiallySelected;

    public ChangeResult(String str, boolean z) {
        this.remoteLocations = EnumSet.noneOf(SYNC_REMOTE_LOC.class);
        this.name = str;
        this.selected = z;
        // initiallySelected keeps the constructor value so later changes to selected can be
        // compared with it.
        this.initiallySelected = z;
    }
}
