/*
 * Runnable that, when run, hands a stored ironSource adapter, placement string and task list to
 * one of two static routines of com.ironsource.mediationsdk.c. Action 0 calls c, and any other
 * action value calls f.
 */
package unnamed;

import com.ironsource.mediationsdk.AbstractAdapter;

import java.util.List;

public final class InitAndLoad implements Runnable {
    public final int action;
    // ironSource adapters
    public final AbstractAdapter adapter;
    public final String placement;
    /**
     * Raw list passed through unchanged to whichever routine runs.
     */
    public final List initAndLoadTasks;

    public InitAndLoad(AbstractAdapter adapter, String placement, List initAndLoadTasks, int action) {
        this.action = action;
        this.adapter = adapter;
        this.placement = placement;
        this.initAndLoadTasks = initAndLoadTasks;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                com.ironsource.mediationsdk.c.c(this.adapter, this.placement, this.initAndLoadTasks);
                return;
            default:
                com.ironsource.mediationsdk.c.f(this.adapter, this.placement, this.initAndLoadTasks);
                return;
        }
    }
}
