/*
 * Slider callback that copies the slider value into one field of a VibrantDocFilterConfig:
 * filterStrength for mode 0 and darknessValue for any other mode. It then asks the
 * FilterPreviewController to apply that config to the preview target.
 */
package unnamed;

import com.cv.docscanner.model.VibrantDocFilterConfig;
import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements SliderTouchCallback {

  public final int mode;
    public final FilterPreviewController callback;
    public final VibrantDocFilterConfig config;
    public final FilterPreview filterTarget;

    public SliderChangeListener(FilterPreviewController obj, VibrantDocFilterConfig vibrantDocFilterConfig, FilterPreview vibrantDocFilterEngine, int type) {
        mode = type;
        callback = obj;
        this.config = vibrantDocFilterConfig;
        filterTarget = vibrantDocFilterEngine;
    }

    @Override
    public void onSliderUpdate(Slider slider) {

    // The config object is changed in place, so every holder of it sees the new value, including
    // earlier callers of applyFilter.
    switch ( mode ){
        case 0 : {
            config.filterStrength = slider.getValue();
            callback.applyFilter(filterTarget, config);
            break;
        }
        default:{
            config.darknessValue = slider.getValue();
            callback.applyFilter(filterTarget, config);
        }
    }
    }
}
