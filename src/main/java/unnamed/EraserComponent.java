package unnamed;

/**
 * The eraser tool: a brush (its state QuaternaryModuleKey) that paints over parts of the page in
 * the page's own colour (white, or a colour picked from the image), with the brush panel.
 */
public class EraserComponent extends DoodleStateItem {
    public EraserComponent(int titleRes, IconDrawable icon) {
        super(titleRes, icon);
    }

    @Override
    public Class<? extends BrushLayerState> stateClass() {
        return QuaternaryModuleKey.class;
    }

    @Override
    public String defaultsKey() {
        return "ERASER_STATE_KEY_V1";
    }
}
