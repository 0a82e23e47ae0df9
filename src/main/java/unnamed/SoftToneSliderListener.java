package unnamed;

import com.cv.docscanner.model.SoftToneDocFilterConfig;
import com.google.android.material.slider.Slider;

/**
 * One listener class for two sliders; g picks which config field the slider value writes.
 */
public final class SoftToneSliderListener implements SliderTouchCallback {

    public final int g;

    /** The filter screen. */
    public final ColorFilterFragment f488a;

    public final SoftToneDocFilterConfig b;

    public SoftToneSliderListener(ColorFilterFragment settingAdjust, SoftToneDocFilterConfig filterConfig, int i) {
        this.g = i;
        this.f488a = settingAdjust;
        this.b = filterConfig;
    }

    /** Re-applies the filter so the preview shows the new value at once. */
    public final void applyFilter() {
        this.f488a.refreshPreview();
    }

    @Override
    public final void onSliderUpdate(Slider s) {
        // 0 sets the filter strength; any other value sets darkness. Both re-apply the filter at
        // once to refresh the preview.
        switch (this.g) {
            case 0:
                this.b.filterStrength = s.getValue();
                applyFilter();
                return;
            default:
                this.b.darknessValue = s.getValue();
                applyFilter();
                return;
        }
    }
}
