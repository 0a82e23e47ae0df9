package unnamed;

import com.cv.docscanner.model.SoftToneDocFilterConfig;
import com.google.android.material.slider.Slider;

/**
 * One listener class for two sliders; g picks which config field the slider value writes.
 */
public final class SoftToneSliderListener implements SliderTouchCallback {

    public final int g;

    public final SoftDocColorSettingAdjust f488a;

    public final SoftToneDocFilterConfig b;

    public final FilterPreview c;

    public SoftToneSliderListener(SoftDocColorSettingAdjust settingAdjust, SoftToneDocFilterConfig filterConfig, FilterPreview preview, int i) {
        this.g = i;
        this.f488a = settingAdjust;
        this.b = filterConfig;
        this.c = preview;
    }

    @Override
    public final void onSliderUpdate(Slider s) {
        // 0 sets the filter strength; any other value sets darkness. Both re-apply the filter at
        // once to refresh the preview.
        switch (this.g) {
            case 0:
                this.b.filterStrength = s.getValue();
                this.f488a.applyFilter(this.c, this.b);
                return;
            default:
                this.b.darknessValue = s.getValue();
                this.f488a.applyFilter(this.c, this.b);
                return;
        }
    }
}
