package unnamed;

import com.cv.docscanner.model.VividDocFilterConfig;
import com.google.android.material.slider.Slider;

/**
 * Writes one slider's value into the vivid filter config, chosen by index, and then refreshes the
 * preview (ColorFilterFragment's four vivid sliders).
 */
public final class VividSliderListener implements SliderTouchCallback {
    public final int index;
    public final ColorFilterFragment owner;
    public final VividDocFilterConfig config;

    public VividSliderListener(final ColorFilterFragment owner, final VividDocFilterConfig config, final int index) {
        this.index = index;
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void onSliderUpdate(final Slider t) {
        // 0 strength, 1 darkness, 2 shadow removal, any other index colour blend.
        switch (this.index) {
            case 0:
                this.config.filterStrength = t.getValue();
                break;
            case 1:
                this.config.darknessValue = t.getValue();
                break;
            case 2:
                this.config.shadowRemovalValue = t.getValue();
                break;
            default:
                this.config.colorBlendValue = t.getValue();
                break;
        }
        this.owner.refreshPreview();
    }
}
