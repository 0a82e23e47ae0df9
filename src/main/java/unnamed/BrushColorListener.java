package unnamed;

/**
 * Applies brush color changes to the panel and refreshes it.
 */
public final class BrushColorListener implements OnColorChangedListener {
    public final BrushPanel owner;

    public BrushColorListener(BrushPanel owner) {
        this.owner = owner;
    }

    public void onUpdate() {
        // onUpdate always refreshes.
        owner.refresh();
    }

    @Override
    public void onColorChanged(int i) {
        BrushPanel owner = this.owner;
        owner.brushView.setBrushColor(i);
        // Refreshes only when something is selected; the brush color is set either way.
        if (owner.selected != null) {
            owner.refresh();
        }
    }
}
