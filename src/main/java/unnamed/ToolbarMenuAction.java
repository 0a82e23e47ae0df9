/*
 * Runnable that performs one of two toolbar actions chosen by a fixed id.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuAction implements Runnable {
    public final int actionId;
    public final Toolbar toolbar;

    public ToolbarMenuAction(Toolbar toolbar, int i) {
        this.actionId = i;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        Toolbar toolbar = this.toolbar;
        switch (i) {
            case 0:
                // Id 0 collapses the action view of the item held in toolbar.M, and does nothing
                // when M or its item is null.
                ExpandedMenuState expandedMenuState = toolbar.M;
                ViewModelHolder viewModelHolder = null;
                if (expandedMenuState == null) {
                    viewModelHolder = null;
                } else {
                    viewModelHolder = expandedMenuState.item;
                }
                if (viewModelHolder != null) {
                    viewModelHolder.collapseActionView();
                    return;
                }
                return;
            default:
                // Every other id calls toolbar.n() instead.
                toolbar.n();
                return;
        }
    }
}
