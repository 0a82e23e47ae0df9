/*
 * Implements Android's MenuItem as an inert item: every setter discards its argument and returns
 * null instead of the item, and every getter reports zero, false or null. No state is stored, so
 * reading a property back never returns what was set.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * MenuItem that does nothing and returns empty values.
 */
public final class EmptyMenuItem implements MenuItem {
    /**
     * Identity values are all 0, so this item cannot be told apart from another instance by id,
     * group or order.
     */
    @Override
    public final int getItemId() {
        return 0;
    }

    @Override
    public final int getGroupId() {
        return 0;
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    /**
     * Returning null rather than this means a chained call such as setTitle(a).setIcon(b) throws
     * NullPointerException on the second call.
     */
    @Override
    public final MenuItem setTitle(CharSequence title) {
        return null;
    }

    @Override
    public final MenuItem setTitle(int title) {
        return null;
    }

    /**
     * Callers receive null, not an empty string, so text rendering must handle a missing title.
     */
    @Override
    public final CharSequence getTitle() {
        return null;
    }

    @Override
    public final MenuItem setTitleCondensed(CharSequence title) {
        return null;
    }

    @Override
    public final CharSequence getTitleCondensed() {
        return null;
    }

    @Override
    public final MenuItem setIcon(Drawable icon) {
        return null;
    }

    @Override
    public final MenuItem setIcon(int iconRes) {
        return null;
    }

    @Override
    public final Drawable getIcon() {
        return null;
    }

    @Override
    public final MenuItem setIntent(Intent intent) {
        return null;
    }

    @Override
    public final Intent getIntent() {
        return null;
    }

    /**
     * Both shortcut characters are dropped; the shortcut getters keep returning the char 0.
     */
    @Override
    public final MenuItem setShortcut(char numericChar, char alphaChar) {
        return null;
    }

    @Override
    public final MenuItem setNumericShortcut(char numericChar) {
        return null;
    }

    @Override
    public final char getNumericShortcut() {
        return 0;
    }

    @Override
    public final MenuItem setAlphabeticShortcut(char alphaChar) {
        return null;
    }

    @Override
    public final char getAlphabeticShortcut() {
        return 0;
    }

    /**
     * Checkable and checked flags are not kept, so isCheckable and isChecked stay false after
     * these calls.
     */
    @Override
    public final MenuItem setCheckable(boolean checkable) {
        return null;
    }

    @Override
    public final boolean isCheckable() {
        return false;
    }

    @Override
    public final MenuItem setChecked(boolean checked) {
        return null;
    }

    @Override
    public final boolean isChecked() {
        return false;
    }

    @Override
    public final MenuItem setVisible(boolean visible) {
        return null;
    }

    /**
     * Always false, so code that filters menus by visibility treats this item as hidden.
     */
    @Override
    public final boolean isVisible() {
        return false;
    }

    @Override
    public final MenuItem setEnabled(boolean enabled) {
        return null;
    }

    /**
     * Reported disabled whatever setEnabled received.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Consistent with getSubMenu returning null.
     */
    @Override
    public final boolean hasSubMenu() {
        return false;
    }

    @Override
    public final SubMenu getSubMenu() {
        return null;
    }

    /**
     * The listener is not retained, so no click is ever delivered to it.
     */
    @Override
    public final MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        return null;
    }

    @Override
    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    /**
     * The only setter with a void return; the flags are ignored like the rest.
     */
    @Override
    public final void setShowAsAction(int actionEnum) {

    }

    @Override
    public final MenuItem setShowAsActionFlags(int actionEnum) {
        return null;
    }

    @Override
    public final MenuItem setActionView(View view) {
        return null;
    }

    @Override
    public final MenuItem setActionView(int resId) {
        return null;
    }

    @Override
    public final View getActionView() {
        return null;
    }

    @Override
    public final MenuItem setActionProvider(ActionProvider actionProvider) {
        return null;
    }

    @Override
    public final ActionProvider getActionProvider() {
        return null;
    }

    /**
     * False tells the caller that no expansion took place, matching isActionViewExpanded staying
     * false.
     */
    @Override
    public final boolean expandActionView() {
        return false;
    }

    @Override
    public final boolean collapseActionView() {
        return false;
    }

    @Override
    public final boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public final MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
        return null;
    }
}
