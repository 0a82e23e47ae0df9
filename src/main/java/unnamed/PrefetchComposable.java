/*
 * Composes a subcomposed layout, remembering an item factory and a layout coordinator across
 * recompositions, and adds prefetching when a PrefetchState is given. Each remembered value
 * follows one pattern: read rememberedValue, and if it is RememberDefaults.EMPTY or its inputs
 * changed, build a new value and store it with updateRememberedValue. These reads happen in a
 * fixed order, so each slot meets its own value on later passes. With a PrefetchState, the code
 * picks a scheduler, remembers a StepperCallback and an EffectHolder around it, and appends a
 * PrefetchElement to the modifier. Last, a measure lambda over the factory and cacheKeys goes to
 * ActivityUtils.subcompose along with the coordinator and the modifier.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.R;

import java.util.Arrays;

public final class PrefetchComposable implements Function3Lambda {
    public final PrefetchState prefetchConfig;
    public final LayoutModifier modifier;
    public final ItemKeys cacheKeys;
    public final StateHolderRef scope;

    public PrefetchComposable(PrefetchState prefetchConfig, LayoutModifier prefetchConfig2, ItemKeys composable, StateHolderRef composable2) {
        this.prefetchConfig = prefetchConfig;
        this.modifier = prefetchConfig2;
        this.cacheKeys = composable;
        this.scope = composable2;
    }

    @Override
    public final Object invoke(Object renderChildFn, Object state, Object param) {
        ResultHandler builder = (ResultHandler)renderChildFn;
        RenderState composer = (RenderState)state;
        ((Integer)param).intValue();
        LayoutModifier composable;
        RenderStateImpl composerImpl = (RenderStateImpl)composer;
        Object rememberedFactory = composerImpl.rememberedValue();
        // Only the EMPTY check guards this, so the factory is built once and is not rebuilt when
        // builder or scope changes later.
        if(rememberedFactory == RememberDefaults.EMPTY) {
            rememberedFactory = new ItemFactory(builder, new StateRefGetter(this.scope, 0));
            composerImpl.updateRememberedValue(rememberedFactory);
        }
        ItemFactory itemFactory = (ItemFactory)rememberedFactory;
        Object rememberedCoordinator = composerImpl.rememberedValue();
        if(rememberedCoordinator == RememberDefaults.EMPTY) {
            rememberedCoordinator = new LayoutCoordinator(new CoordinatorPolicy(itemFactory));
            composerImpl.updateRememberedValue(rememberedCoordinator);
        }
        LayoutCoordinator coordinator = (LayoutCoordinator)rememberedCoordinator;
        PrefetchState prefetchState = this.prefetchConfig;
        if(prefetchState != null) {
            // Each branch opens its own group with a distinct key, so slots remembered in one
            // branch are never read as another branch's.
            composerImpl.startGroup(1743490539);
            composerImpl.startGroup(887527095);
            // A global override scheduler, when set, is used as is; the view lookup is skipped and
            // an empty group takes its place.
            PrefetchScheduler scheduler = PrefetchSchedulers.override;
            if(scheduler != null) {
                composerImpl.startGroup(1345554384);
                composerImpl.endGroup(false);
            }
            else {
                composerImpl.startGroup(1345603457);
                View view = (View)composerImpl.consume(AndroidLocals.LOCAL_VIEW);
                boolean viewChanged = composerImpl.changed(view);
                Object rememberedScheduler = composerImpl.rememberedValue();
                // The scheduler is looked up again only on the first composition or when the local
                // view changes.
                if(viewChanged || rememberedScheduler == RememberDefaults.EMPTY) {
                    // A scheduler stored as a tag on the view is shared by every composition on
                    // that view. A tag of some other type is overwritten with a new
                    // ViewPrefetchScheduler.
                    Object currentValue = view.getTag(R.id.compose_prefetch_scheduler);
                    boolean existing = currentValue instanceof PrefetchScheduler;
                    PrefetchScheduler viewScheduler = null;
                    if(existing) {
                        viewScheduler = (PrefetchScheduler)currentValue;
                    }

                    if(viewScheduler == null) {
                        viewScheduler = new ViewPrefetchScheduler(view);
                        view.setTag(R.id.compose_prefetch_scheduler, viewScheduler);
                    }

                    rememberedScheduler = viewScheduler;
                    composerImpl.updateRememberedValue(viewScheduler);
                }

                scheduler = (PrefetchScheduler)rememberedScheduler;
                composerImpl.endGroup(false);
            }

            composerImpl.endGroup(false);
            Object[] keys = new Object[]{prefetchState, itemFactory, coordinator, scheduler};
            // The non-short-circuit | makes every changed call run and use up its slot;
            // short-circuiting would skip slots and shift later reads.
            boolean invalid = (((composerImpl.changed(prefetchState) | composerImpl.changedInstance(itemFactory)) | composerImpl.changedInstance(coordinator)) | composerImpl.changedInstance(scheduler));
            Object rememberedEffect = composerImpl.rememberedValue();
            if(invalid || rememberedEffect == RememberDefaults.EMPTY) {
                rememberedEffect = new StepperCallback(prefetchState, itemFactory, coordinator, scheduler, 1);
                composerImpl.updateRememberedValue(rememberedEffect);
            }

            boolean keysChanged = false;
            // The compound |= runs changed on each of the four keys for the same reason, instead
            // of stopping at the first change.
            for(Object key : Arrays.copyOf(keys, 4)) {
                keysChanged |= composerImpl.changed(key);
            }

            Object rememberedHolder = composerImpl.rememberedValue();
            if(keysChanged || rememberedHolder == RememberDefaults.EMPTY) {
                // The holder wraps the current StepperCallback and is rebuilt whenever any of the
                // four keys changes.
                composerImpl.updateRememberedValue(new EffectHolder(((Function1)rememberedEffect)));
            }

            composerImpl.endGroup(false);
        }
        else {
            composerImpl.startGroup(1737291469);
            composerImpl.endGroup(false);
        }

        int defaultMode = EdgeConstants.DEFAULT_MODE;
        LayoutModifier modifier = this.modifier;
        if(prefetchState != null) {
            // The prefetch element is appended after the given modifier; if then returns null, the
            // plain modifier is used.
            composable = modifier.then(new PrefetchElement(prefetchState));
            if(composable == null) {
                composable = modifier;
            }
        }
        else {
            composable = modifier;
        }

        boolean factoryChanged = composerImpl.changed(itemFactory);
        Object rememberedMeasure = composerImpl.rememberedValue();
        // The measure lambda is rebuilt when the factory or cacheKeys change, and on first
        // composition.
        if((factoryChanged | composerImpl.changed(this.cacheKeys)) || rememberedMeasure == RememberDefaults.EMPTY) {
            rememberedMeasure = new IndexedLambda(7, itemFactory, this.cacheKeys);
            composerImpl.updateRememberedValue(rememberedMeasure);
        }

        ActivityUtils.subcompose(coordinator, composable, ((Function2)rememberedMeasure), composerImpl, 8);
        return Unit.INSTANCE;
    }
}
