package unnamed;

/**
 * Editor tool entry for the rotate tool (RotationPanel): EditorToolState lists it, and ComponentModel.attachView builds its panel.
 */
public class CropRotateComponent extends ComponentModel {
    public CropRotateComponent(int titleRes, IconDrawable icon) {
        super(titleRes, icon, RotationPanel.class);
    }
}
