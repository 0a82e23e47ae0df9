/*
 * Tracks window insets for a host and decides when the host's animation source and target values
 * are updated. onApplyWindowInsets records the latest insets and always sets the target. It sets
 * the source and updates the host only while neither animating nor suppressed is set. onDestroy
 * sets both flags. onCreate clears them and, for an animation with a positive duration, applies
 * the pending insets to both values. run applies pending insets that arrived while the flags were
 * set, and each path that applies pending insets then clears lastInsets.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsAnimationCallback extends CharArrayPool implements Runnable, Callback3, View.OnAttachStateChangeListener {
    public final WindowInsetsHost host;
    public boolean animating;
    public WindowInsetsState lastInsets;
    public boolean suppressed;

    @Override
    public final void onCreate(InsetsAnimation animation) {
        animating = false;
        suppressed = false;
        WindowInsetsState insets = lastInsets;
        // A zero duration, or no insets recorded since the last apply, leaves source and target
        // untouched; lastInsets is cleared either way.
        if (animation.impl.getDurationMillis() > 0 && insets != null) {
            InsetsImpl impl = insets.impl;
            WindowInsetsHost host = this.host;
            host.animationSource.setValue(InsetsConverter.toInsetsValues(impl.getInsets(8)));
            host.animationTarget.setValue(InsetsConverter.toInsetsValues(impl.getInsets(8)));
            WindowInsetsHost.update(host, insets);
        }
        lastInsets = null;
    }

    @Override
    public final void onDestroy() {
        // From here until onCreate, onLayout or run clears them, applied insets only move the
        // target.
        animating = true;
        suppressed = true;
    }

    @Override
    public final WindowInsetsState onMeasure(WindowInsetsState insets, List animations) {
        WindowInsetsHost host = this.host;
        WindowInsetsHost.update(host, insets);
        return host.consumes ? WindowInsetsState.CONSUMED : insets;
    }

    @Override
    public final BillingHolder onLayout(InsetsAnimation animation, BillingHolder bounds) {
        animating = false;
        return bounds;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        // Does nothing unless the flag is still set, for example after onLayout or onCreate has
        // already cleared it.
        if (animating) {
            animating = false;
            suppressed = false;
            WindowInsetsState insets = lastInsets;
            if (insets != null) {
                WindowInsetsHost host = this.host;
                host.animationSource.setValue(InsetsConverter.toInsetsValues(insets.impl.getInsets(8)));
                WindowInsetsHost.update(host, insets);
                lastInsets = null;
            }
        }
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        lastInsets = insets;
        WindowInsetsHost host = this.host;
        InsetsDispatcher dispatcher = host.animationTarget;
        InsetsImpl impl = insets.impl;
        dispatcher.setValue(InsetsConverter.toInsetsValues(impl.getInsets(8)));
        // With animating set on other API levels, the insets stay pending in lastInsets until
        // onCreate applies them.
        if (animating) {
            // On API 30 the pending update is finished later by run()
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!suppressed) {
            host.animationSource.setValue(InsetsConverter.toInsetsValues(impl.getInsets(8)));
            WindowInsetsHost.update(host, insets);
        }
        return host.consumes ? WindowInsetsState.CONSUMED : insets;
    }

    public InsetsAnimationCallback(WindowInsetsHost windowInsetsHost) {
        // The superclass receives 1 when the host does not consume insets and 0 when it does.
        super(!windowInsetsHost.consumes ? 1 : 0);
        this.host = windowInsetsHost;
    }
}
