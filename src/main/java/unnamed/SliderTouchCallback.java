package unnamed;

import com.google.android.material.slider.Slider;

/** Told by MDLabelSlider when the user lets go of its slider, with the slider at its new value. */
public interface SliderTouchCallback {
    void onSliderUpdate(Slider slider);
}
