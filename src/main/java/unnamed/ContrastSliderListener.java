/*
 * Slider callback for a filter config. Each instance writes the slider's current value into one
 * field of a shared ContrastBWFilterConfig, then asks the owning fragment to redraw its preview.
 */
package unnamed;

import com.cv.docscanner.model.ContrastBWFilterConfig;
import com.google.android.material.slider.Slider;

public final class ContrastSliderListener implements SliderTouchCallback
{
    /**
     * Chooses the target field: 0 is filterStrength, 1 is darknessValue, 2 is shadowRemovalValue,
     * and any other value is colorBlendValue.
     */
    public final int index;
    public final ColorFilterFragment owner;
    public final ContrastBWFilterConfig config;

    public ContrastSliderListener(final ColorFilterFragment owner, final ContrastBWFilterConfig config, final int index) {
        this.index = index;
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void onSliderUpdate(final Slider t) {
        switch (this.index) {
            default: {
                this.config.colorBlendValue = t.getValue();
                // Refresh comes after the write so the preview reads the new value.
                this.owner.refreshPreview();
                break;
            }
            case 2: {
                this.config.shadowRemovalValue = t.getValue();
                this.owner.refreshPreview();
                break;
            }
            case 1: {
                this.config.darknessValue = t.getValue();
                this.owner.refreshPreview();
                break;
            }
            case 0: {
                this.config.filterStrength = t.getValue();
                this.owner.refreshPreview();
                break;
            }
        }
    }
}
