package unnamed;

/**
 * Applies brush color changes to the panel and refreshes it.
 */
public final class BrushColorListener implements OnColorChangedListener {
    public final BrushOptionsComponentView owner;

    public BrushColorListener(BrushOptionsComponentView owner) {
        this.owner = owner;
    }

    public void onUpdate() {
        // onUpdate always refreshes.
        owner.refreshBrushColor();
    }

    @Override
    public void onColorChanged(int color) {
        BrushOptionsComponentView owner = this.owner;
        owner.brushState.setBrushColor(color);
        // Refreshes only while the panel's option list is bound; the brush color is set either way.
        if (owner.adapter != null) {
            owner.refreshBrushColor();
        }
    }
}
