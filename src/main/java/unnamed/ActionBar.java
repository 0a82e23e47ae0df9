/*
 * Abstract action-bar API. Subclasses must implement the menu, overflow, title, navigation,
 * elevation and visibility operations. Collapse, overflow hiding, menu-key handling, menu
 * invalidation, configuration changes and action-mode start have do-nothing defaults.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ActionBar {

    /**
     * Returns false unless a subclass overrides it, and so do hideOverflowMenu, onMenuKeyEvent and
     * invalidateOptionsMenu.
     */
    public boolean collapseActionView() {
        return false;
    }

    public abstract boolean isOverflowMenuShowing();

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public abstract void invalidateMenu();

    public boolean hideOverflowMenu() {
        return false;
    }

    public abstract void openOptionsMenu();

    public void onConfigurationChanged() {
    }

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public boolean onMenuKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean invalidateOptionsMenu() {
        return false;
    }

    public abstract void setDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setElevationEnabled(boolean enabled);

    public abstract void show();

    public abstract void dismissPopupMenus();

    public abstract void setDisplayShowTitleEnabled(boolean enabled);

    public abstract void setNavigationMode(int mode);

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Returns null by default, so callers must allow for no ActionModeWrapper being produced.
     */
    public ActionModeWrapper startActionMode(androidx.appcompat.view.ActionMode.Callback callback) {
        return null;
    }
}
