/*
 * Creates a snackbar under a suitable parent view and manages its action button and display
 * timeout. make picks the parent and inflates the content layout. setAction updates hasAction,
 * which updateTimeout reads. updateTimeout and isShownOrQueued share the BannerFetchCallback
 * singleton and lock on its owner object.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class Snackbar extends TransientBar {
    /**
     * Index 0 is the button style and index 1 is the text view style, matching the getResourceId
     * reads in make.
     */
    public static final int[] SNACKBAR_STYLE_ATTRS = new int[]{R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final AccessibilityManager accessibilityManager;
    public boolean hasAction;

    public Snackbar(Context context, ViewGroup viewGroup, SnackbarContentLayout contentViewCallback, SnackbarContentLayout snackbarContentLayout) {
        super(context, viewGroup, contentViewCallback, snackbarContentLayout);
        // Kept so that updateTimeout can ask for accessibility-adjusted timeouts.
        this.accessibilityManager = (AccessibilityManager) viewGroup.getContext().getSystemService("accessibility");
    }

    /**
     * Resolves the string resource and then uses the text overload.
     */
    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    // Walks up from the view to a CoordinatorLayout or the window content frame,
    // falling back to the outermost FrameLayout found on the way.
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parentGroup = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // The newer layout is inflated only when both style attributes resolve. If either lookup
        // returns -1, the older layout is used.
        if (parentGroup != null) {
            Context context = parentGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray styles = context.obtainStyledAttributes(SNACKBAR_STYLE_ATTRS);
            int buttonStyle = styles.getResourceId(0, -1);
            int textViewStyle = styles.getResourceId(1, -1);
            styles.recycle();
            SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(buttonStyle != -1
                    && textViewStyle != -1 ? R.layout.mtrl_layout_snackbar_include
                    : R.layout.design_layout_snackbar_include, parentGroup, false);
            Snackbar snackbar = new Snackbar(context, parentGroup, content, content);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(text);
            snackbar.duration = duration;
            return snackbar;
        }
        // Reached only when the walk found no CoordinatorLayout or FrameLayout on the path.
        CoroutineUtils.throwIllegalArgumentMessage("No suitable parent found from the given view. Please provide a valid view.");
        return null;
    }

    /**
     * True when this snackbar's callback is the current target, or when the pending holder's weak
     * reference points at it.
     */
    public final boolean isShownOrQueued() {
        BannerFetchCallback instance = BannerFetchCallback.getInstance();
        ManagerCallback target = this.managerCallback;
        synchronized (instance.owner) {
            return instance.isCurrentTarget(target)
                    || (instance.lock != null && ((WeakRefHolder) instance.lock).ref.get() == target);
        }
    }

    /**
     * Works out the effective timeout, then stores it either on the current entry or on a pending
     * one.
     */
    public final void updateTimeout() {
        BannerFetchCallback instance = BannerFetchCallback.getInstance();
        AccessibilityManager accessibilityManager = this.accessibilityManager;
        int timeout = this.duration;
        // A duration of -2 is kept as -2. On API 29 and above, the flags ask for icons and text
        // (1|2=3), plus controls (4) when there is an action. For example, 2750ms with an action
        // uses flags 7.
        if (timeout != -2) {
            int sdkInt = Build.VERSION.SDK_INT;
            boolean withAction = this.hasAction;
            if (sdkInt >= 29) {
                timeout = accessibilityManager.getRecommendedTimeoutMillis(timeout, (withAction ? 4 : 0) | 3);
            } else if (withAction && accessibilityManager.isTouchExplorationEnabled()) {
                timeout = -2;
            }
        } else {
            timeout = -2;
        }
        ManagerCallback target = this.managerCallback;
        synchronized (instance.owner) {
            // If this snackbar is not current, its pending holder is updated or created. If a
            // queued holder exists and rescheduleMessage(queued, 4) succeeds, the method stops
            // there; otherwise the queue is cleared and pending work is flushed.
            if (!instance.isCurrentTarget(target)) {
                WeakRefHolder pending = (WeakRefHolder) instance.lock;
                if (pending != null && pending.ref.get() == target) {
                    ((WeakRefHolder) instance.lock).ownerId = timeout;
                } else {
                    instance.lock = new WeakRefHolder(timeout, target);
                }
                WeakRefHolder queued = (WeakRefHolder) instance.queue;
                if (queued != null && instance.rescheduleMessage(queued, 4)) {
                    return;
                }
                instance.queue = null;
                instance.flushPending();
                return;
            }
            // For the current entry, the new timeout replaces the old one, its pending handler
            // messages are removed, and the timeout is scheduled again from now.
            WeakRefHolder current = (WeakRefHolder) instance.queue;
            current.ownerId = timeout;
            ((Handler) instance.store).removeCallbacksAndMessages(current);
            instance.scheduleTimeout((WeakRefHolder) instance.queue);
        }
    }

    public final void setAction(CharSequence charSequence, View.OnClickListener onClickListener) {
        Button actionView = ((SnackbarContentLayout) this.view.getChildAt(0)).getActionView();
        // An empty text or a null listener hides the button (8 is GONE) and clears hasAction,
        // which changes the timeout flags in updateTimeout.
        if (TextUtils.isEmpty(charSequence) || onClickListener == null) {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            this.hasAction = false;
            return;
        }
        this.hasAction = true;
        actionView.setVisibility(0);
        actionView.setText(charSequence);
        // The listener is wrapped instead of set directly. The wrapper receives this snackbar as
        // well as the caller's listener.
        actionView.setOnClickListener(new WatermarkMenuCallback(20, this, onClickListener));
    }
}
