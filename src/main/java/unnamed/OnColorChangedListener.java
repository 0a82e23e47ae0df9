package unnamed;

/**
 * Receives the colour the user picked (ARGB), e.g. from the colour picker that
 * ServiceLocator.showColorPicker opens; BrushColorListener applies it to the brush.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
