/*
 * Mutable batch holder with a list of items, a limit that starts at 5, and two times that start at
 * zero.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingBatch {
    public final ArrayList items = new ArrayList<>();
    public int limit;
    public long firstTime;
    public long lastTime;

    public PendingBatch() {
        super();
        this.limit = 5;
        this.firstTime = 0L;
        this.lastTime = 0L;
    }
}
