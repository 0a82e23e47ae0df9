/*
 * Wraps WindowInsets behind an InsetsImpl chosen by the running SDK level, with the side getters,
 * equals and hashCode delegating to that impl. Instances come from the platform-insets constructor
 * or from forView, which also attaches root insets, root view bounds and system UI visibility when
 * the view is attached. They also come from the copy constructor and from inset, which builds a
 * new wrapper through an SDK-specific InsetsBuilder. The static instance holds a CONSUMED value
 * picked by SDK level when the class loads.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsWrapper {
    public static WindowInsetsWrapper instance;
    public final InsetsImpl impl;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // SDK 31 to 33 fall into the 30 branch, and 29 or lower use the base CONSUMED value.
        if (sdkInt >= 34) {
            instance = InsetsImpl34.CONSUMED;
        } else if (sdkInt >= 30) {
            instance = InsetsImpl30.CONSUMED;
        } else {
            instance = InsetsImpl.CONSUMED;
        }
    }

    public WindowInsetsWrapper(WindowInsets insets) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run from newest to oldest, so each level gets the most specific impl; e.g. SDK 33
        // fails the 35 and 34 tests and gets InsetsImpl31.
        if (sdkInt >= 35) {
            this.impl = new InsetsImpl35(this, insets);
        } else if (sdkInt >= 34) {
            this.impl = new InsetsImpl34(this, insets);
        } else if (sdkInt >= 31) {
            this.impl = new InsetsImpl31(this, insets);
        } else if (sdkInt >= 30) {
            this.impl = new InsetsImpl30(this, insets);
        } else if (sdkInt >= 29) {
            this.impl = new InsetsImpl29(this, insets);
        } else if (sdkInt >= 28) {
            this.impl = new InsetsImpl28(this, insets);
        } else {
            this.impl = new InsetsImplPre28(this, insets);
        }
    }

    public WindowInsetsWrapper(WindowInsetsWrapper other) {
        InsetsImpl insetsImpl;
        if (other != null) {
            InsetsImpl insetsImpl2 = other.impl;
            int sdkInt = Build.VERSION.SDK_INT;
            // Each branch needs both the SDK level and the source impl's class. The Pre28 and
            // PlatformInsetsImpl checks need only the class, and a source matching none gets a
            // plain InsetsImpl.
            if (sdkInt >= 35 && (insetsImpl2 instanceof InsetsImpl35)) {
                insetsImpl = new InsetsImpl35(this, (InsetsImpl35) insetsImpl2);
            } else if (sdkInt >= 34 && (insetsImpl2 instanceof InsetsImpl34)) {
                insetsImpl = new InsetsImpl34(this, (InsetsImpl34) insetsImpl2);
            } else if (sdkInt >= 31 && (insetsImpl2 instanceof InsetsImpl31)) {
                insetsImpl = new InsetsImpl31(this, (InsetsImpl31) insetsImpl2);
            } else if (sdkInt >= 30 && (insetsImpl2 instanceof InsetsImpl30)) {
                insetsImpl = new InsetsImpl30(this, (InsetsImpl30) insetsImpl2);
            } else if (sdkInt >= 29 && (insetsImpl2 instanceof InsetsImpl29)) {
                insetsImpl = new InsetsImpl29(this, (InsetsImpl29) insetsImpl2);
            } else if (sdkInt >= 28 && (insetsImpl2 instanceof InsetsImpl28)) {
                insetsImpl = new InsetsImpl28(this, (InsetsImpl28) insetsImpl2);
            } else if (insetsImpl2 instanceof InsetsImplPre28) {
                insetsImpl = new InsetsImplPre28(this, (InsetsImplPre28) insetsImpl2);
            } else if (insetsImpl2 instanceof PlatformInsetsImpl) {
                insetsImpl = new PlatformInsetsImpl(this, (PlatformInsetsImpl) insetsImpl2);
            } else {
                insetsImpl = new InsetsImpl(this);
            }
            this.impl = insetsImpl;
            // Called only after impl is assigned, because the source copies its data into this
            // wrapper.
            insetsImpl2.copyDataInto(this);
        } else {
            // A null source yields a plain InsetsImpl.
            this.impl = new InsetsImpl(this);
        }
    }

    public static InsetsValues subtract(InsetsValues insets, int left, int top, int right, int bottom) {
        // Each side is reduced and clamped at 0, and if nothing changes the same object is
        // returned. For example, (10, 20, 10, 30) minus (5, 25, 0, 0) gives a new (5, 0, 10, 30).
        int max = Math.max(0, insets.left - left);
        int max2 = Math.max(0, insets.top - top);
        int max3 = Math.max(0, insets.right - right);
        int max4 = Math.max(0, insets.bottom - bottom);
        return ((max == insets.left && max2 == insets.top && max3 == insets.right && max4 == insets.bottom) ? insets : InsetsValues.of(max, max2, max3, max4));
    }

    public static WindowInsetsWrapper forView(View view, WindowInsets windowInsets) {
        // Throws NullPointerException for null insets before any work is done.
        windowInsets.getClass();
        WindowInsetsWrapper windowInsetsCompat = new WindowInsetsWrapper(windowInsets);
        // Root-level data is added only for attached views; otherwise the wrapper holds just the
        // given insets.
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap weakHashMap = ViewHelper.viewMap;
            WindowInsetsWrapper compat = WindowInsetsHelper3.getRootWindowInsetsCompat(view);
            InsetsImpl impl = windowInsetsCompat.impl;
            impl.setRootWindowInsets(compat);
            View rootView = view.getRootView();
            impl.copyRootViewBounds(rootView);
            impl.setRootView(rootView);
            impl.refreshWindowData();
            impl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return windowInsetsCompat;
    }

    public final int getBottom() {
        return this.impl.getInsets().bottom;
    }

    public final int getLeft() {
        return this.impl.getInsets().left;
    }

    public final int getRight() {
        return this.impl.getInsets().right;
    }

    public final int getTop() {
        return this.impl.getInsets().top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsWrapper)) {
            return false;
        }
        WindowInsetsWrapper windowInsetsCompat = (WindowInsetsWrapper) obj;
        // Equality compares the impls, so two wrappers with null impls also count as equal.
        return Objects.equals(this.impl, windowInsetsCompat.impl);
    }

    public final WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
        InsetsBuilder builder;
        int sdkInt = Build.VERSION.SDK_INT;
        // The builder is chosen newest-first by SDK level and starts from this wrapper. Its system
        // window insets are then set to exactly the four given values.
        if (sdkInt >= 36) {
            builder = new InsetsBuilder36(this);
        } else if (sdkInt >= 35) {
            builder = new InsetsBuilder35(this);
        } else if (sdkInt >= 34) {
            builder = new InsetsBuilder34(this);
        } else if (sdkInt >= 31) {
            builder = new InsetsBuilder31(this);
        } else if (sdkInt >= 30) {
            builder = new InsetsBuilder30(this);
        } else if (sdkInt >= 29) {
            builder = new InsetsBuilder29(this);
        } else {
            builder = new InsetsBuilderLegacy(this);
        }
        builder.setSystemWindowInsets(InsetsValues.of(left, top, right, bottom));
        return builder.build();
    }

    public final WindowInsets toWindowInsets() {
        InsetsImpl impl = this.impl;
        // Only a PlatformInsetsImpl carries platform insets; any other impl yields null.
        if (impl instanceof PlatformInsetsImpl) {
            return ((PlatformInsetsImpl) impl).platformInsets;
        }
        return null;
    }

    @Override
    public final int hashCode() {
        InsetsImpl impl = this.impl;
        // A missing impl hashes to 0.
        if (impl == null) {
            return 0;
        }
        return impl.hashCode();
    }
}
