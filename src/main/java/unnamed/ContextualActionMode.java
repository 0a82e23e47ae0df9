/*
 * An action mode whose title, subtitle and custom view live on an ActionBarContextView, and whose
 * lifecycle and menu events go to the BottomMenuHost callback. The context resolves string
 * resource ids, and the menu is handed out as is. finish, invalidate and onMenuItemSelected need
 * callback to be set, and the title, subtitle and view methods need contextView.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ContextualActionMode extends ActionModeWrapper implements ActionModeCallbacks {

    public Context context;

    public ActionBarContextView contextView;

    public BottomMenuHost callback;

    /**
     * Held weakly, so getCustomView returns null if no view was set, if it was cleared with null,
     * or if the view has been collected.
     */
    public WeakReference<View> customView;

    /**
     * Set by the first finish call, so onDestroyActionMode reaches the callback at most once per
     * instance.
     */
    public boolean finished;

    public LockableMenu menu;

    @Override
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        WeakReference<View> weakReference = this.customView;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public final LockableMenu getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ContextMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.s;
    }

    @Override
    public final void onMenuModeChange(LockableMenu lockableMenu) {
        // Re-runs onPrepareActionMode first, then opens the overflow menu only when the context
        // view has a presenter.
        invalidate();
        OverflowPresenter presenter = this.contextView.d;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customView = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitle(int i) {
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public final boolean onMenuItemSelected(LockableMenu lockableMenu, MenuItem menuItem) {
        // Item clicks skip the host itself and go to its wrapped callback, which must be an
        // ActionModeCallback2 for the cast to succeed.
        return ((ActionModeCallback2) this.callback.wrappedCallback).onActionItemClicked(this, menuItem);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean z) {
        // The hint is stored here and also pushed to the view, but isTitleOptional reads the
        // view's s field rather than this copy.
        this.titleOptionalHint = z;
        this.contextView.setTitleOptional(z);
    }
}
