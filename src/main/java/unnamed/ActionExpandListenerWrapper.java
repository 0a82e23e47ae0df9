/*
 * Wraps a platform expand/collapse listener so it receives items passed through MenuWrapper.wrap
 * rather than the raw MenuItem. Each callback returns the wrapped listener's own boolean, so that
 * listener still decides whether the expand or collapse goes ahead.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener
{
    public final MenuWrapper menuWrapper;
    public final MenuItem.OnActionExpandListener listener;
    
    public ActionExpandListenerWrapper(final MenuWrapper menuWrapper, final MenuItem.OnActionExpandListener listener) {
        this.menuWrapper = menuWrapper;
        this.listener = listener;
    }
    
    @Override
    public final boolean onMenuItemActionCollapse(final MenuItem menuItem) {
        return this.listener.onMenuItemActionCollapse(this.menuWrapper.wrap(menuItem));
    }
    
    @Override
    public final boolean onMenuItemActionExpand(final MenuItem menuItem) {
        return this.listener.onMenuItemActionExpand(this.menuWrapper.wrap(menuItem));
    }
}
