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
        // The brush state is looked up before the panel is built: the panel's bindView reads it.
        stateHolder = (BrushLayerState) registry.getState(stateClass());
        AttachedComponent binding = super.attachView(container, registry);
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
            stateHolder.saveToDefaultValue(defaultsKey());
        }
    }

    @Override
    public final int getHistoryPosition() {
        return 1;
    }

    @Override
    public final Class[] getHistoryClasses() {
        // Undo history tracks the brush state only.
        return new Class[]{stateClass()};
    }

    /** The brush state this tool edits (the doodle brush's). */
    public Class<? extends BrushLayerState> stateClass() {
        return BrushLayerState.class;
    }

    /** The preference key the brush settings are kept under. */
    public String defaultsKey() {
        return "DOODLE_STATE_KEY_V1";
    }
}
