/*
 * Captures every argument of one DisplayUtils.scrollableContent call so the call can be made again
 * later. invoke replays it with the stored values, the RenderState it receives and recomputed
 * change flags, then returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class ScrollableContentLambda implements CoroutineFunction {
        public final MutatorScrollState scrollState;
        public final Orientation orientation;
        public final CoroutineFunction content;
        public final ComposeShape flingBehavior;
        public final ComposableFilter interactionSource;
        public final float density;
        public final OverscrollHandler overscrollEffect;
        public final boolean reverseDirection;
        public final ComposableFunction contentPadding;
        /**
         * Change flags from the original call; invoke sets bit 0 before passing them to
         * DelayUtils.mergeChangedFlags.
         */
        public final int changedFlags;

        public ScrollableContentLambda(MutatorScrollState scrollState, Orientation orientation, CoroutineFunction content, ComposeShape flingBehavior, ComposableFilter interactionSource, float density, OverscrollHandler overscrollEffect, boolean reverseDirection, ComposableFunction contentPadding, int changedFlags) {
            this.scrollState = scrollState;
            this.orientation = orientation;
            this.content = content;
            this.flingBehavior = flingBehavior;
            this.interactionSource = interactionSource;
            this.density = density;
            this.overscrollEffect = overscrollEffect;
            this.reverseDirection = reverseDirection;
            this.contentPadding = contentPadding;
            this.changedFlags = changedFlags;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The first argument must be a RenderState and the second an Integer, whose value is
            // unboxed and then not used.
            RenderState renderState = (RenderState) obj;
            ((Integer) obj2).intValue();
            // For example, stored flags 6 become 7 before merging, while flags that already have
            // bit 0 set are unchanged.
            int changed = DelayUtils.mergeChangedFlags(changedFlags | 1);
            DisplayUtils.scrollableContent(scrollState, orientation, content, flingBehavior, interactionSource, density, overscrollEffect, reverseDirection, contentPadding, renderState, changed);
            return UnitValue.INSTANCE;
        }
    }
