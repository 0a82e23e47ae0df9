package unnamed;

/**
 * Editor tool entry for the highlighter tool (MarkerComponentView): EditorToolState lists it, and ComponentModel.attachView builds its panel.
 */
public class HighlightComponent extends ComponentModel {
    public HighlightComponent(int titleRes, IconDrawable icon) {
        super(titleRes, icon, com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.MarkerComponentView.class);
    }

    @Override
    public final Class[] getHistoryClasses() {
        // The highlighter's strokes are its history.
        return new Class[]{QuinaryModuleKey.class};
    }
}
