/*
 * Slider callback that copies the slider's current value into one field of a
 * ContrastBWFilterConfig, chosen by sliderKind. It then asks the presenter to apply that config to
 * the held item. The config is changed in place, so every holder of the same config instance sees
 * the new value. Each update reapplies the whole config, not only the setting that changed.
 */
package unnamed;

import com.cv.docscanner.model.ContrastBWFilterConfig;
import com.google.android.material.slider.Slider;

public final class ContrastFilterSliderListener implements SliderTouchCallback {
    public final int sliderKind; // 0: Darkness, 1: Shadow, 2: ColorBlend, other: FilterStrength
    public final BatchEditorPresenter presenter;
    public final ContrastBWFilterConfig config;
    public final ItemHolder item;

    public ContrastFilterSliderListener(
            BatchEditorPresenter presenter,
            ContrastBWFilterConfig config,
            ItemHolder item,
            int sliderKind
    ) {
        this.sliderKind = sliderKind;
        this.presenter = presenter;
        this.config = config;
        this.item = item;
    }

    @Override
    public final void onSliderUpdate(Slider slider) {
        float value = slider.getValue();

        switch (sliderKind) {
            case 0: { // Darkness
                config.darknessValue = value;
                break;
            }
            case 1: { // Shadow
                config.shadowRemovalValue = value;
                break;
            }
            case 2: { // ColorBlend
                config.colorBlendValue = value;
                break;
            }
            // Any sliderKind outside 0 to 2, for example 3 or -1, updates filterStrength.
            default: { // FilterStrength
                config.filterStrength = value;
                break;
            }
        }

        // Runs for every kind after the field is written, so applyFilter always gets the value
        // just read.
        presenter.applyFilter(this.item, this.config);
    }
}
