package unnamed;

import android.view.ViewGroup;

/**
 * Editor tool entry for the adjust (tune) tool (TuneComponentView): EditorToolState lists it, and ComponentModel.attachView builds its panel.
 */
public class AdjustComponent extends ComponentModel {
    public AdjustSettings settings;

    public AdjustComponent(int titleRes, IconDrawable icon) {
        super(titleRes, icon, com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.TuneComponentView.class);
    }

    @Override
    public AttachedComponent attachView(ViewGroup viewGroup, StateHandler stateHandler) {
        // set before the panel binds, as the panel reads tool.settings while binding
        settings = stateHandler.getState(AdjustSettings.class);
        return super.attachView(viewGroup, stateHandler);
    }

    @Override
    public Class[] getHistoryClasses() {
        return new Class[]{AdjustSettings.class};
    }

    /** Ends one slider drag: records the adjusted settings in the undo history. */
    public final void finishAdjustment() {
        pushHistory();
    }
}
