/*
 * Routes a view's attach and detach callbacks to one of several behaviours, chosen by the kind
 * fixed at construction, with target cast to the type that kind expects. On attach it can register
 * component callbacks on the application context, add a touch-exploration listener, request insets
 * once, or mark a holder attached and post a follow-up step. On detach it undoes those
 * registrations, removes global layout listeners, drops cached touch-exploration listeners from
 * the two material hide-on-scroll behaviors, or cancels a child's pending callback. Some branches
 * remove this listener from the view so they run once, and the register and unregister pairs rely
 * on flags kept in the target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * One instance serves one target, so a view that needs two behaviours gets two listeners with
 * different kinds.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Picks the switch branch in both callbacks and fixes the runtime type target must have; a
     * kind paired with the wrong target type fails with ClassCastException at the cast, and only
     * when that event fires.
     */
    public final int kind;
    /**
     * Declared as Object because its type depends on kind: a holder class, a View, a material
     * behavior or a ViewChild.
     */
    public final Object target;

    /**
     * Arguments come as (target, kind), the reverse of the field order.
     */
    public AttachStateListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void handleAttachStep0(View view) {
    }

    private final void handleAttachStep1(View view) {
    }

    private final void handleAttachStep2(View view) {
    }

    private final void handleAttachStep3(View view) {
    }

    private final void handleAttachStep4(View view) {
    }

    private final void handleAttachStep5(View view) {
    }

    private final void handleAttachStep6(View view) {
    }

    /**
     * Only kinds 0, 2, 3 and 6 do work on attach; 1, 4, 5 and any other kind return at once.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ComponentCallbackHolder componentCallbackHolder = (ComponentCallbackHolder) obj;
                Context context = view.getContext();
                // Guard against registering twice when the view is attached again; the flag is
                // cleared only by the matching detach branch.
                if (componentCallbackHolder.callbacksRegistered) {
                    return;
                }
                // Registers on the application context, not the view's own context, and detach
                // unregisters from the same place so the same object is removed.
                context.getApplicationContext().registerComponentCallbacks(componentCallbackHolder.componentCallbacks);
                componentCallbackHolder.callbacksRegistered = true;
                return;
            case 1:
            case 4:
                return;
            case 2:
                TouchExplorationHolder touchExplorationHolder = (TouchExplorationHolder) obj;
                AccessibilityManager accessibilityManager = touchExplorationHolder.accessibilityManager;
                // Adds the listener only when it and the manager are both non-null and the
                // holder's isAttachedToWindow() returns true; otherwise nothing is added and
                // detach has nothing to remove.
                if (touchExplorationHolder.touchListener != null && accessibilityManager != null && touchExplorationHolder.isAttachedToWindow()) {
                    accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationHolder.touchListener);
                }
                return;
            case 3:
                View view2 = (View) obj;
                // Removes itself first, so insets are requested on the first attach only.
                view2.removeOnAttachStateChangeListener(this);
                WeakHashMap weakHashMap = ViewCompatTags.tagMap;
                // Requests insets on the target view, not on the view passed to the callback.
                view2.requestApplyInsets();
                return;
            case 5:
                return;
            case 6:
                AttachFlagHolder attachFlagHolder = (AttachFlagHolder) obj;
                // The flag is set before the step is posted, and detach clears it again, so
                // anything reading it later sees the current attach state.
                attachFlagHolder.attached = true;
                // Kind 7 of AttachStepRunnable gets this listener and the attached view.
                AttachStepRunnable attachStepRunnable = new AttachStepRunnable(7, this, view);
                WeakHashMap weakHashMap2 = ViewCompatTags.tagMap;
                // Runs the step on the next animation frame rather than inside the attach
                // callback.
                view.postOnAnimation(attachStepRunnable);
                return;
            default:
                return;
        }
    }

    /**
     * Kind 3 does nothing here, and any kind above 8 takes the default branch, which removes this
     * listener and releases the holder.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ComponentCallbackHolder componentCallbackHolder = (ComponentCallbackHolder) obj;
                Context context = view.getContext();
                // Unregisters only if attach registered, then resets the flag so the next attach
                // registers again.
                if (componentCallbackHolder.callbacksRegistered) {
                    context.getApplicationContext().unregisterComponentCallbacks(componentCallbackHolder.componentCallbacks);
                    componentCallbackHolder.callbacksRegistered = false;
                    return;
                }
                return;
            case 1:
                LayoutListenerHolder layoutListenerHolder = (LayoutListenerHolder) obj;
                ViewTreeObserver viewTreeObserver = layoutListenerHolder.observer;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws IllegalStateException on
                    // its methods, so the cached one is swapped for the view's current observer
                    // before removal.
                    if (!viewTreeObserver.isAlive()) {
                        layoutListenerHolder.observer = view.getViewTreeObserver();
                    }
                    // When observer is null no listener was stored, and only the self-removal
                    // below runs.
                    layoutListenerHolder.observer.removeGlobalOnLayoutListener(layoutListenerHolder.layoutListener);
                }
                // One-shot: the listener drops itself so a later detach won't run this again.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                TouchExplorationHolder touchExplorationHolder = (TouchExplorationHolder) obj;
                AccessibilityManager.TouchExplorationStateChangeListener touchExplorationStateChangeListener = touchExplorationHolder.touchListener;
                // Both listener and manager must be set; if either is null nothing was added, so
                // there is nothing to remove.
                if (touchExplorationStateChangeListener == null || touchExplorationHolder.accessibilityManager == null) {
                    return;
                }
                // The holder keeps its listener reference, so a later attach can add it again.
                touchExplorationHolder.accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener);
                return;
            case 3:
                return;
            case 4:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) obj;
                TouchExplorationListener touchExplorationListener = hideBottomViewOnScrollBehavior.h;
                AccessibilityManager accessibilityManager;
                // Reads the manager inside the condition; if either it or the listener is null the
                // branch ends.
                if (touchExplorationListener == null || (accessibilityManager = hideBottomViewOnScrollBehavior.g) == null) {
                    return;
                }
                accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener);
                // Clearing the listener makes a repeat detach a no-op and stops a stale listener
                // from being removed twice.
                hideBottomViewOnScrollBehavior.h = null;
                return;
            case 5:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) obj;
                TouchExplorationListener touchExplorationListener2 = hideViewOnScrollBehavior.c;
                AccessibilityManager accessibilityManager2;
                if (touchExplorationListener2 == null || (accessibilityManager2 = hideViewOnScrollBehavior.b) == null) {
                    return;
                }
                accessibilityManager2.removeTouchExplorationStateChangeListener(touchExplorationListener2);
                // Same as kind 4 but for HideViewOnScrollBehavior, whose manager and listener sit
                // in b and c.
                hideViewOnScrollBehavior.c = null;
                return;
            case 6:
                ((AttachFlagHolder) obj).attached = false;
                return;
            case 7:
                ScrollLayoutHolder scrollLayoutHolder = (ScrollLayoutHolder) obj;
                ViewTreeObserver viewTreeObserver2 = scrollLayoutHolder.observer;
                if (viewTreeObserver2 != null) {
                    // Same dead-observer swap as kind 1, applied to the scroll holder's observer.
                    if (!viewTreeObserver2.isAlive()) {
                        scrollLayoutHolder.observer = view.getViewTreeObserver();
                    }
                    scrollLayoutHolder.observer.removeGlobalOnLayoutListener(scrollLayoutHolder.layoutListener);
                }
                // Also one-shot, like kind 1.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 8:
                ViewChild viewChild = (ViewChild) obj;
                int ignoredId = ViewIds.ignoredId;
                ViewParent parent = viewChild.getParent();
                ParentViewFilter parentViewFilter = ParentViewFilter.INSTANCE;
                // Keep the pending callback while any ancestor view is tagged
                boolean tagged = false;
                // With no parent the loop gets EmptyIterable, so tagged stays false and the reset
                // below runs; otherwise it walks ParentChain(parent, 5) through
                // ParentViewFilter.INSTANCE.
                for (Iterator it = (parent == null ? EmptyIterable.EMPTY : new FilteredParents(new ParentChain(parent, 5), parentViewFilter)).iterator(); it.hasNext();) {
                    ViewParent next = (ViewParent) it.next();
                    // Parents that are not Views can't carry tags and are skipped.
                    if (!(next instanceof View)) {
                        continue;
                    }
                    View view3 = (View) next;
                    // Only a Boolean tag under ViewIds.hiddenTagKey counts; a missing tag or one
                    // of any other type is read as false.
                    Object tag = view3.getTag(ViewIds.hiddenTagKey);
                    Boolean flag;
                    if (tag instanceof Boolean) {
                        flag = (Boolean) tag;
                    } else {
                        flag = null;
                    }
                    // The first ancestor tagged true ends the walk, and the child keeps its
                    // pending callback.
                    if (flag != null ? flag.booleanValue() : false) {
                        tagged = true;
                        break;
                    }
                }
                // With no tagged ancestor, the pending callback is cancelled and cleared and a
                // fresh layout is requested.
                if (!tagged) {
                    PendingCallback pendingCallback = viewChild.pendingCallback;
                    if (pendingCallback != null) {
                        pendingCallback.cancel();
                    }
                    // Set to null even when it was already null, so the field is always clear
                    // after this point.
                    viewChild.pendingCallback = null;
                    viewChild.requestLayout();
                }
                return;
            default:
                // Removes itself before releasing, so the holder is released at most once through
                // this listener.
                view.removeOnAttachStateChangeListener(this);
                ((ReleasableHolder) obj).release(null);
                return;
        }
    }
}
