/*
 * Abstract contract for an action mode: subclasses supply its menu, menu inflater, title, subtitle
 * and custom view, and carry out finish and invalidate.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeWrapper {
    /**
     * Free slot for any object a caller wants to attach; no code in this class reads or writes it.
     */
    public Object tag;

    public boolean titleOptional;

    public abstract void finish();

    public abstract boolean isTitleOptional();

    public abstract android.view.Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract void invalidate();

    public abstract void setCustomView(View v);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitleResId(int resId);

    public abstract void setTitleResId(int titleText);

    public abstract void setTitle(CharSequence title);

    public abstract CharSequence getTitle();

    public abstract void setTitleOptionalHint(boolean titleOptionalHint);

    public abstract CharSequence getSubtitle();

    public abstract View getCustomView();
}
