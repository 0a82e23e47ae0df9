package unnamed;

import com.cv.docscanner.model.VibrantDocFilterConfig;
import com.google.android.material.slider.Slider;

/**
 * Slider listener that stores the slider's value in the filter config and refreshes the editor.
 */
public final class FilterSliderListener implements SliderTouchCallback  {

    public final int action;
    public final ColorFilterFragment colorFilterEditor;
    public final VibrantDocFilterConfig vibrantDocFilterConfig;


    public FilterSliderListener(ColorFilterFragment colorFilterEditor, VibrantDocFilterConfig vibrantDocFilterConfig, final int action) {
        this.action = action;
        this.colorFilterEditor = colorFilterEditor;
        this.vibrantDocFilterConfig = vibrantDocFilterConfig;
    }

    @Override
    public final void onSliderUpdate(Slider slider) {
        // Action 0 writes filterStrength, and any other value writes darknessValue. The config is
        // written before refreshPreview, so the refresh reads the new value.
        switch (action) {
            case 0:
                vibrantDocFilterConfig.filterStrength = slider.getValue();
                colorFilterEditor.refreshPreview();
                break;
            default:
                vibrantDocFilterConfig.darknessValue = slider.getValue();
                colorFilterEditor.refreshPreview();
                break;
        }
    }
}
