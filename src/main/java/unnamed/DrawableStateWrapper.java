/*
 * A Drawable.ConstantState whose behaviour is chosen by kind, with wrapped cast to match. With
 * kind 0 it delegates to a wrapped ConstantState and puts each new inner drawable inside a
 * WrapperDrawable. With kind 1 it hands back the stored SelfStateDrawable itself. Other kinds
 * build a ConstantStateDrawable from this state. A wrapped object of the wrong type for its kind
 * fails with ClassCastException at first use.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {
    public final int kind;
    public final Object wrapped;

    public DrawableStateWrapper(Object wrapped, int kind) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    /**
     * Fixes kind to 1, the branch that hands back this same drawable.
     */
    public DrawableStateWrapper(SelfStateDrawable drawable) {
        this(drawable, 1);
    }

    @Override
    public boolean canApplyTheme() {
        switch(this.kind) {
            case 0:
                // Only kind 0 consults the wrapped state; the other kinds use the platform
                // default.
                return ((Drawable.ConstantState)this.wrapped).canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }

    @Override
    public final int getChangingConfigurations() {
        switch (this.kind) {
            case 0:
                Drawable.ConstantState constantState = (Drawable.ConstantState) this.wrapped;
                return constantState.getChangingConfigurations();
            case 1:
                // Kind 1 and any other non-zero kind report no changing configurations.
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final Drawable newDrawable() {
        int kind = this.kind;
        Object wrapped = this.wrapped;
        switch(kind) {
            case 0:
                WrapperDrawable newDrawable = new WrapperDrawable(null);
                (newDrawable.inner = ((Drawable.ConstantState)wrapped).newDrawable()).setCallback(newDrawable.callback);
                return newDrawable;
            case 1:
                SelfStateDrawable drawable = (SelfStateDrawable)wrapped;
                // The stored instance itself is returned, so every call shares one drawable rather
                // than getting a copy.
                return drawable;
            default:
                return new ConstantStateDrawable(this);
        }
    }

    @Override
    public Drawable newDrawable(Resources res) {
        switch(this.kind) {
            case 0:
                WrapperDrawable wrapper = new WrapperDrawable(null);
                (wrapper.inner = ((Drawable.ConstantState)this.wrapped).newDrawable(res)).setCallback(wrapper.callback);
                return wrapper;
            // Kind 1 is not listed here and falls to the superclass version.
            case 2:
                return new ConstantStateDrawable(this);
            default:
                return super.newDrawable(res);
        }
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        switch(this.kind) {
            case 0:
                WrapperDrawable wrapper = new WrapperDrawable(null);
                (wrapper.inner = ((Drawable.ConstantState)this.wrapped).newDrawable(res, theme)).setCallback(wrapper.callback);
                return wrapper;
            // Only kind 0 uses the theme; kind 2 also falls to the superclass here.
            default:
                return super.newDrawable(res, theme);
        }
    }
}
