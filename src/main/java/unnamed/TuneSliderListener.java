/*
 * Reacts to the adjust tool's option list and to a color slider by editing the shared
 * AdjustSettings through the TuneComponentView. A click toggles the option, loads its stored value
 * into the seek slider or its colors into the color sliders, then sets which of the three sliders
 * is visible. A color change stores the color as the second duo-tone color and marks the preview
 * dirty.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.AdjustOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.TuneComponentView;
import com.mikepenz.fastadapter.IItem;

public final class TuneSliderListener implements com.mikepenz.fastadapter.listeners.OnClickListener, ColorChangeListener {
    public final TuneComponentView tuneComponent;

    public TuneSliderListener(TuneComponentView tuneComponentView) {
        this.tuneComponent = tuneComponentView;
    }

    @Override
    public void onChanged(int value, int color) {
        AdjustSettings o = tuneComponent.tool.settings;
        o.duoToneSecondColor = color;
        o.callPreviewDirty();
    }

    @Override
    public boolean onClick(final View itemView, com.mikepenz.fastadapter.IAdapter item, IItem iAdItem, int position) {

        AdjustOptionItem optionItem = (AdjustOptionItem) iAdItem;
        AdjustOptionEnum ro = optionItem.option;
        // Compared against the option selected before this click, so clicking the same option
        // twice clears the selection to NONE.
        boolean reselected = tuneComponent.selectedOption == ro;

        // Reverse Options
        tuneComponent.selectedOption = reselected ? AdjustOptionEnum.NONE : ro;
        AdjustOptionEnum selected = tuneComponent.selectedOption;

        // The adapter is cleared only on a repeat click.
        if (reselected) {
            tuneComponent.adapter.deselect();
        }

        // Defaults are seek slider shown and both color sliders hidden; each case overrides what
        // differs.
        boolean showSeek = true;
        boolean showTuneSliderOne = false;
        boolean showTuneSliderTwo = false;

        boolean result = true;

        float offset;
        AdjustSettings s = tuneComponent.tool.settings;
        switch (selected) {
            case NONE:
                tuneComponent.setDefaultValue(0);
                showSeek = false;
                break;

            // Only EXPOSURE, BRIGHTNESS, CONTRAST and SATURATION log a click event.
            case EXPOSURE:
                BillingUtils.logEvent("Click Adjust's EXPOSURE option");
                tuneComponent.setDefaultValue(s.exposure);
                break;

            case BRIGHTNESS:
                BillingUtils.logEvent("Click Adjust's BRIGHTNESS option");
                tuneComponent.setDefaultValue(tuneComponent.tool.settings.brightness);
                break;

            case CONTRAST:
                BillingUtils.logEvent("Click Adjust's CONTRAST option");
                // Positive contrast is halved for the slider while negative passes through: 0.8
                // shows as 0.4, -0.6 as -0.6.
                offset = s.contrast;
                tuneComponent.setDefaultValue(offset > 0 ? offset / 2f : offset); //correction for the UI
                break;

            case SATURATION:
                BillingUtils.logEvent("Click Adjust's SATURATION option");
                tuneComponent.setDefaultValue(tuneComponent.tool.settings.saturation);
                break;

            case FILL_LIGHT:
                offset = s.fillLight;
                // Cases using configureSlider pass an explicit range, here 0 to 1, instead of
                // relying on setDefaultValue.
                tuneComponent.configureSlider(offset, 0, 1, 100);
                break;

            case SHADOW:
                offset = s.shadow;
                // Shadow is always halved: 0.6 shows as 0.3.
                tuneComponent.setDefaultValue(offset / 2f);
                break;

            case HIGHLIGHT:
                offset = s.highlight;
                tuneComponent.setDefaultValue(offset);
                break;

            case GAMMA:
                // Gamma is shown relative to 1, with the excess above 1 halved and the shortfall
                // below 1 doubled: 2.0 shows as 0.5, 0.75 as -0.5.
                offset = s.gamma - 1;
                tuneComponent.setDefaultValue(offset > 0 ? offset / 2f : offset / 0.5f); //correction for the UI
                break;

            case TEMPERATURE:
                offset = s.temperature;
                // The only range centred on zero, from -0.5 to 0.5.
                tuneComponent.configureSlider(offset, -0.5f, 0.5f, 100);
                break;

            case TINT:
                int tint = s.tintColor;
                // Tint swaps the seek slider for the first color slider.
                tuneComponent.colorSliderOne.setColor(tint);
                showTuneSliderOne = true;
                showSeek = false;
                break;

            case GRAIN:
                offset = s.grain;
                tuneComponent.configureSlider(offset, 0, 1, 100);
                break;

            case COLOR_INTENSITY:
                // Every slider ends up hidden for this option and no value is loaded.
                showSeek = false;
                break;

            case DUO_TONE:
                int firstColor = s.duoToneFirstColor;
                int secondColor = s.duoToneSecondColor;
                tuneComponent.colorSliderOne.setColor(firstColor);
                // Both color sliders show; onChanged writes back only the second color.
                tuneComponent.colorSliderTwo.setColor(secondColor);
                showSeek = false;
                showTuneSliderOne = true;
                showTuneSliderTwo = true;
                break;

            case SEPIA:
                offset = s.sepia;
                tuneComponent.configureSlider(offset, 0, 1, 3);
                break;

            case VIGNETTE:
                offset = s.vignette;
                tuneComponent.configureSlider(offset, 0, 1, 100);
                break;

            case DOCUMENTARY:
                offset = s.documentary;
                tuneComponent.configureSlider(offset, 0, 1, 3);
                break;

            case CLARITY:
                offset = s.clarity;
                tuneComponent.setDefaultValue(offset);
                break;

            case AUTO_FIX:
                offset = s.autoFix;
                // Auto fix tops out at 0.8 rather than 1.
                tuneComponent.configureSlider(offset, 0, 0.8f, 10);
                break;

            default:
                // An option without a case is logged, and returning false here leaves all three
                // sliders' visibility unchanged.
                ErrorLogger.log(new IllegalStateException("Slider unspported: " + selected));
                return false;
        }

        // GONE also removes a hidden slider from layout, unlike INVISIBLE.
        tuneComponent.seekSlider.setVisibility(showSeek ? View.VISIBLE : View.GONE);
        tuneComponent.colorSliderOne.setVisibility(showTuneSliderOne ? View.VISIBLE : View.GONE);
        tuneComponent.colorSliderTwo.setVisibility(showTuneSliderTwo ? View.VISIBLE : View.GONE);
        return result;
    }
}
