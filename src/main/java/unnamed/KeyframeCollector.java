/*
 * Collects Keyframe objects for one owning KeyframeTrack at a fixed index.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyframeCollector {
    public final KeyframeTrack owner;
    public final int index;
    public final ArrayList items;

    public KeyframeCollector(KeyframeTrack track, int i) {
        this.owner = track;
        this.index = i;
        this.items = new ArrayList();
    }

    /**
     * Does nothing while the owner's syncHolder is null. Otherwise it appends a Keyframe built
     * from that holder, the given int and the owner's source.
     */
    public final void addKeyframe(int i) {
        KeyframeTrack track = this.owner;
        SyncHolder syncHolder = track.syncHolder;
        if (syncHolder == null) {
            return;
        }
        this.items.add(new Keyframe(syncHolder, i, track.source, null));
    }
}
