package unnamed;

/**
 * Editor tool entry for the adjust (tune) tool (TuneComponentView): EditorToolState lists it, and ComponentModel.attachView builds its panel.
 */
public class AdjustComponent extends ComponentModel {
    public AdjustComponent(int titleRes, IconDrawable icon) {
        super(titleRes, icon, com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.TuneComponentView.class);
    }
}
