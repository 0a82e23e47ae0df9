package unnamed;

import com.cv.docscanner.model.SoftToneDocFilterConfig;
import com.google.android.material.slider.Slider;

/**
 * One listener class for two sliders; field picks which config field the slider value writes.
 */
public final class SoftToneSliderListener implements SliderTouchCallback {

    public final int field;

    /** The filter screen. */
    public final ColorFilterFragment fragment;

    public final SoftToneDocFilterConfig config;

    public SoftToneSliderListener(ColorFilterFragment fragment, SoftToneDocFilterConfig config, int field) {
        this.field = field;
        this.fragment = fragment;
        this.config = config;
    }

    /** Re-applies the filter so the preview shows the new value at once. */
    public final void applyFilter() {
        this.fragment.refreshPreview();
    }

    @Override
    public final void onSliderUpdate(Slider slider) {
        // 0 sets the filter strength; any other value sets darkness. Both re-apply the filter at
        // once to refresh the preview.
        switch (this.field) {
            case 0:
                this.config.filterStrength = slider.getValue();
                applyFilter();
                return;
            default:
                this.config.darknessValue = slider.getValue();
                applyFilter();
                return;
        }
    }
}
