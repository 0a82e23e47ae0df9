/*
 * Forwards an ActionProvider's visibility changes to a lockable menu, marking the menu as needing
 * an update and refreshing its visibility.
 */
package unnamed;

import android.view.ActionProvider;

public final class ProviderVisibilityListener implements ActionProvider.VisibilityListener {
    /**
     * Assigned from outside; while it is null, visibility changes are ignored.
     */
    public SessionHolder2 menuHolder;
    public final ActionProvider provider;

    public ProviderVisibilityListener(ActionMenuItemWrapper wrapper, ActionProvider actionProvider) {
        this.provider = actionProvider;
    }

    @Override // android.view.ActionProvider.VisibilityListener
    public final void onActionProviderVisibilityChanged(boolean z) {
        SessionHolder2 sessionHolder2 = this.menuHolder;
        if (sessionHolder2 != null) {
            // viewModel must be a ViewModelHolder. needsUpdate is set before
            // updateVisibility(true) runs.
            LockableMenu lockableMenu = ((ViewModelHolder) sessionHolder2.viewModel).menu;
            lockableMenu.needsUpdate = true;
            lockableMenu.updateVisibility(true);
        }
    }
}
