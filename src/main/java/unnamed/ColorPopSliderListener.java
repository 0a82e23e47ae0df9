package unnamed;

import com.cv.docscanner.model.ColorPopDocFilterConfig;
import com.google.android.material.slider.Slider;

/**
 * Writes one slider's value into the colour-pop filter config, chosen by index, and then refreshes
 * the preview (ColorFilterFragment's brightness, contrast and gamma sliders).
 */
public final class ColorPopSliderListener implements SliderTouchCallback {
    public final int index;
    public final ColorFilterFragment owner;
    public final ColorPopDocFilterConfig config;

    public ColorPopSliderListener(final ColorFilterFragment owner, final ColorPopDocFilterConfig config, final int index) {
        this.index = index;
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void onSliderUpdate(final Slider t) {
        // 0 gamma, 1 brightness, any other index contrast.
        switch (this.index) {
            case 0:
                this.config.gammaValue = t.getValue();
                break;
            case 1:
                this.config.filterBrightnessValue = t.getValue();
                break;
            default:
                this.config.contrastValue = t.getValue();
                break;
        }
        this.owner.refreshPreview();
    }
}
