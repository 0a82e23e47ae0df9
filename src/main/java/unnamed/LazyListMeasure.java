/*
 * Holds a default spec and an empty ho7 layout info for a lazy list, with two helpers.
 * computeItemOffset measures how far an item at an index lies past the visible area.
 * rememberLazyState keeps a WrappedInvoker in the composition, rebuilding it when an input
 * changes, and restores state through rememberSaved.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public abstract class LazyListMeasure {

    public static final LazyListSpec DefaultSpec = new LazyListSpec(0);

    public static final ho7 EmptyLayoutInfo;
    static {
        EmptyLayoutInfo = new ho7(
                0, 0, 0, Orientation.Horizontal, 0, 0,
                0, IoExecutor.DEFAULT, new SizeProvider(1),
                jj6.a(oq3.a), DefaultSpec,
                SizeUtil.create(0, 0, 15));
    }

    /**
     * Trace: index 3, b 100, c 10, f 20, d 0 gives offset 300-20+0-10 = 270; with main axis 250
     * and a clamped position of 0, remaining is 20.
     */
    public static final long computeItemOffset(ho7 layoutInfo, int index) {
        int spacing = layoutInfo.c;
        long offset = (long) index * (layoutInfo.b + spacing)
                - layoutInfo.f
                + layoutInfo.d
                - spacing;
        // e() packs two 32-bit values; horizontal layouts use the upper half, others the lower
        // half.
        int mainAxisSize = layoutInfo.e == Orientation.Horizontal ? (int) (layoutInfo.e() >> 32L) : (int) (layoutInfo.e() & 0xFFFFFFFFL);
        long remaining = offset - (mainAxisSize - CipherBase.clamp(layoutInfo.n.position(
                mainAxisSize,
                layoutInfo.b,
                -layoutInfo.f,
                layoutInfo.d,
                index - 1,
                index
        ), 0, mainAxisSize));
        // A negative distance is reported as 0.
        return remaining < 0 ? 0 : remaining;
    }

    public static final DeferredIntSpec rememberLazyState(int initialIndex, ValueSupplier valueSupplier, RenderState compositor, int changed, int defaults) {
        int index;

        // Bit 1 of defaults means initialIndex was left at its default, so 0 is used.
        if ((defaults & 1) != 0) {
            index = 0;
        } else {
            index = initialIndex;
        }
        Object[] arguments = new Object[0];
        CacheOwner stateSaver = DeferredIntSpec.DEFAULT;
        // non-zero when any of the three inputs differs from the previous composition
        int shouldRebuild = ((((changed & 14) ^ 6) <= 4 || !((ComposerScope) compositor).changedInt(index)) && (changed & 6) != 4 ?
                0 : 1) | (((((changed & 112) ^ 0x30) <= 32) || !((ComposerScope) compositor).changedFloat(0.0f)) && (changed & 0x30) != 0x20 ? 0 : 1)
                | (((((changed & 896) ^ 0x180) <= 256) || !((ComposerScope) compositor).changed(valueSupplier)) && (changed & 0x180) != 0x100 ?
                0 : 1);
        ComposerScope scope = (ComposerScope) compositor;
        Object cachedState = scope.rememberedValue();
        // Keeps the remembered holder unless an input changed or nothing is stored yet.
        if (shouldRebuild != 0 || cachedState == EmptyMarker.EMPTY) {
            WrappedInvoker stateHolder = new WrappedInvoker(index, valueSupplier);
            cachedState = stateHolder;
            scope.updateRememberedValue(cachedState);
        }
        // The empty arguments array gives rememberSaved no keys; setValue then runs on every call,
        // so the state holds the latest supplier even without a rebuild.
        DeferredIntSpec state = (DeferredIntSpec) BitmapDecoder.rememberSaved(arguments, stateSaver, (ValueSupplier) cachedState, scope, 0);
        ((MutableStateHolder) state.countProvider)
                .setValue(valueSupplier);

        return state;
    }
}
