/*
 * Callback contract for an action mode: creating it, preparing its menu, handling item clicks and
 * destroying it, each given the ActionModeWrapper.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback2 {
    boolean onCreateActionMode(ActionModeWrapper wrapper, Menu menu);

    boolean onPrepareActionMode(ActionModeWrapper wrapper, Menu menu);

    boolean onActionItemClicked(ActionModeWrapper wrapper, MenuItem menuItem);

    void onDestroyActionMode(ActionModeWrapper wrapper);
}
