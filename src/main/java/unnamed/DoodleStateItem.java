package unnamed;

import android.view.ViewGroup;

public class DoodleStateItem extends ComponentModel {
    public BrushLayerState stateHolder;

    /**
     * Binds the layout and icon to BrushOptionsComponentView.
     */
    public DoodleStateItem(int layoutResId, IconDrawable icon) {
        super(layoutResId, icon, BrushOptionsComponentView.class);
    }

    @Override
    public final AttachedComponent attachView(ViewGroup container,
                                           StateHandler registry) {
        AttachedComponent binding = super.attachView(container, registry);
        // stateHolder is set only here, so attachView must run before releaseView(false).
        stateHolder = (BrushLayerState) this.registry.getState(BrushLayerState.class);
        EffectChain effectChain = (EffectChain) this.registry.getState(EffectChain.class);
        registry.register(this);
        return binding;
    }

    @Override
    public final void releaseView(boolean restoreState) {
        // Unregisters before the base release. A null registry is tolerated.
        if (registry != null) registry.unregister(this);
        super.releaseView(restoreState);

        if (!restoreState) {
            // The brush state is saved under this fixed key only when the release does not restore
            // state.
            stateHolder.saveToDefaultValue("DOODLE_STATE_KEY_V1");
        }
    }

    @Override
    public final int getHistoryPosition() {
        return 1;
    }

    @Override
    public final Class[] getHistoryClasses() {
        // Undo history tracks BrushLayerState only.
        return new Class[]{BrushLayerState.class};
    }
}
