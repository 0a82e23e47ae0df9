/*
 * Packs several unrelated one-argument callbacks into one class: caseIndex picks the branch in
 * invoke, and primary and secondary hold the two objects that branch captured, cast to the types
 * it expects. Branches register component callbacks, drop frame waiters, place measured children,
 * fail queued data-store updates or attach lifecycle-driven content; cases 0 and 1 return a
 * CallbackDisposable and all others return Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.view.Choreographer;

import androidx.lifecycle.Lifecycle$State;

import java.util.concurrent.CancellationException;

public final class MultiLambda extends ComposeNodeBase implements ActionFunction {
    /**
     * Values 0 to 8 select a listed case; any other value, such as 9, takes the default placement
     * branch.
     */
    public final int caseIndex;
    public final Object primary;
    public final Object secondary;
    public MultiLambda(int caseIndex, Object primary, Object secondary) {
        super(1);
        this.caseIndex = caseIndex;

        this.primary = primary;
        this.secondary = secondary;
    }
    @Override
    public final Object invoke(Object e) {
        // A caseIndex paired with objects or an argument of other types fails with
        // ClassCastException at the casts.
        return switch (caseIndex) {
            case 0 -> {
                EffectScope DisposableEffect = (EffectScope) e;
                Context context = (Context) this.primary;
                ConfigurationCallback callback = (ConfigurationCallback) this.secondary;
                // Registration goes to the application context, and the returned
                // CallbackDisposable is built with tag 0 plus this context and callback.
                context.getApplicationContext().registerComponentCallbacks(callback);

                yield new CallbackDisposable(0, context, callback);
            }
            case 1 -> {
                EffectScope DisposableEffect = (EffectScope) e;
                Context context = (Context) this.primary;
                MemoryTrimCallback callback = (MemoryTrimCallback) this.secondary;
                context.getApplicationContext().registerComponentCallbacks(callback);
                // Same as case 0 for a MemoryTrimCallback, with tag 1.
                yield new CallbackDisposable(1, context, callback);
            }
            case 2 -> {
                Throwable it = (Throwable) e;
                FrameClockState recomposer = (FrameClockState) this.primary;
                FrameResumer frameAwaiter = (FrameResumer) this.secondary;
                Object object = recomposer.lock;
                // The removal holds recomposer.lock, so it is serialized with any other block
                // synchronized on the same object.
                synchronized (object) {
                    recomposer.awaiters.remove(frameAwaiter);
                }

                yield Unit.INSTANCE;
            }
            case 3 -> {
                Throwable it = (Throwable) e;
                FrameAwaitElement effectFrameElement = (FrameAwaitElement) this.primary;
                FrameResumer frameResumer = (FrameResumer) this.secondary;
                // The element's source must be a Choreographer, or this cast fails.
                Choreographer choreographer = (Choreographer) effectFrameElement.source;
                choreographer.removeFrameCallback(frameResumer);

                yield Unit.INSTANCE;
            }
            case 4 -> {
                ComposableFilter Modifier = (ComposableFilter) e;
                androidx.compose.ui.node.b node = (androidx.compose.ui.node.b) this.primary;
                // The incoming filter is chained with the captured one before the node receives
                // it.
                node.d0(Modifier.chain((ComposableFilter) this.secondary));
                yield Unit.INSTANCE;
            }
            case 5 -> {
                PlacementHelper Layout = (PlacementHelper) e;
                Measured placeable = (Measured) this.primary;
                BlockGraphicsLayerModifier LayoutScope = (BlockGraphicsLayerModifier) this.secondary;
                // Places the child with the modifier's block as its layer block.
                PlacementHelper.placeWithLayer(Layout, placeable, LayoutScope.block);
                yield Unit.INSTANCE;
            }
            case 6 -> {
                Unit unit = Unit.INSTANCE;
                Throwable finishWithUncaughtException = (Throwable) e;
                SwitchedAction Function1 = (SwitchedAction) this.primary;
                FeatureFlags SingleProcessDataStore = (FeatureFlags) this.secondary;
                // The callback sees the throwable first, then the queue channel is closed with it
                // before draining.
                Function1.invoke(finishWithUncaughtException);
                Channel2 channel = (Channel2) SingleProcessDataStore.queue;
                channel.close(false, finishWithUncaughtException);
                Unit it;
                // Fail every pending update that is still queued.
                do {
                    // getOrNull gives null once tryReceive has nothing, which ends the loop;
                    // messages other than UpdateMessage are taken off and dropped.
                    Object job = ChannelResult.getOrNull(channel.tryReceive());
                    if (job != null) {
                        StoreMessage message = (StoreMessage) job;
                        // A null throwable is replaced by a new CancellationException, so each ack
                        // still fails.
                        if (message instanceof UpdateMessage) {

                            ((UpdateMessage) message).ack.completeExceptionally(finishWithUncaughtException == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : finishWithUncaughtException);
                        }
                        it = unit;
                    } else {
                        it = null;
                    }
                } while (it != null);

                yield unit;
            }
            case 7 -> {
                PlacementHelper Layout = (PlacementHelper) e;
                Measured placeable = (Measured) this.primary;
                LayerNode LayoutScope = (LayerNode) this.secondary;
                // Same as case 5, taking the layer block from a LayerNode.
                PlacementHelper.placeWithLayer(Layout, placeable, LayoutScope.layerBlock);
                yield Unit.INSTANCE;
            }
            case 8 -> {
                ContextTriple ContextScope = (ContextTriple) e;
                ContentFunction function2 = (ContentFunction) this.secondary;
                LifecycleComposition currentCompositionLocalMap = (LifecycleComposition) this.primary;

                // A disposed composition ignores the call entirely.
                if (!currentCompositionLocalMap.disposed) {
                    Presenter lifecycle = ContextScope.owner.getLifecycle();
                    currentCompositionLocalMap.lastContent = function2;
                    // The first call only stores the lifecycle and registers the composition as
                    // its observer; later calls set content at once if the lifecycle is at least
                    // CREATED, otherwise only lastContent changes.
                    if (currentCompositionLocalMap.lifecycle == null) {
                        currentCompositionLocalMap.lifecycle = lifecycle;
                        lifecycle.addObserver(currentCompositionLocalMap);
                    } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle$State.CREATED)) {
                        CompositionHandle original = currentCompositionLocalMap.original;
                        ContentWrapper content = new ContentWrapper(currentCompositionLocalMap, function2, 1);
                        // The content goes to the original composition wrapped in a KeyedLambda
                        // with a fixed key and flag true.
                        original.setContent(new KeyedLambda(1330788943, true, content));
                    }
                }
                yield Unit.INSTANCE;

            }
            default -> {
                PlacementHelper Layout = (PlacementHelper) e;
                Measured Placeable = (Measured) this.primary;
                ZIndexNode placeableScope = (ZIndexNode) this.secondary;
                PlacementHelper.prepare(Layout, Placeable);
                // prepare runs on the layout first; addPacked adds the packed offset to zero, so
                // the child lands at its own offset with the node's zIndex and null as the last
                // argument.
                Placeable.placeAt(PackedIntPair.addPacked(0L, Placeable.offset), placeableScope.zIndex, null);
                yield Unit.INSTANCE;
            }
        };
    }
}
