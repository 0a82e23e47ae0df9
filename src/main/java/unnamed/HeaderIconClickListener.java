package unnamed;

import android.view.View;

/**
 * The header icons of the colour filter panel (ColorFilterFragment): kind 0 the close icon (the
 * panel's unsaved filter changes are undone and the panel leaves), kind 1 the reset icon (the
 * current filter goes back to its default config).
 */
public final class HeaderIconClickListener implements View.OnClickListener {
    public final ColorFilterFragment fragment;
    public final int kind;

    public HeaderIconClickListener(ColorFilterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ColorFilterFragment panel = this.fragment;
        if (kind == 0) {
            panel.colorState.revertState();
            panel.colorState.callPreviewDirty();
            ((ScreenStackController) panel.stateHandler.getState(ScreenStackController.class)).popScreen(true);
            return;
        }
        panel.colorState.setFilter(panel.colorState.getCurrentMode());
        panel.setupSliders();
        panel.updateSubFilterList();
        panel.refreshPreview();
    }
}
