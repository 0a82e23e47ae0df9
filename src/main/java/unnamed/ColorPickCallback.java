package unnamed;

/** The brush panel follows a colour picked on the image: its colour option shows the new brush colour. */
public final class ColorPickCallback implements ColorPickListener {
    public final BrushOptionsComponentView panel;

    public ColorPickCallback(BrushOptionsComponentView panel) {
        this.panel = panel;
    }

    @Override
    public void onColorPicked() {
        panel.refreshBrushColor();
    }
}
