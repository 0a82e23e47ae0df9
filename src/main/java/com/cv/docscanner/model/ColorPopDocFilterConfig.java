/*
 * Holds brightness, contrast and gamma values for a color-pop document filter, along with slider
 * bounds and localized labels set up in the constructor. Only the three value fields are not
 * transient, so serializers that honor the modifier skip the labels and bounds. Those three values
 * alone decide equality and hashing. setStrength overwrites all three from a preset and returns
 * this for chaining, and sliderLabelMapBrightness supplies tick marks for the brightness slider.
 */
package com.cv.docscanner.model;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum;

import java.util.HashMap;
import java.util.Objects;

public class ColorPopDocFilterConfig extends AbstractDocFilterConfig {

    /**
     * Labels and min/max bounds are transient and rebuilt by the constructor, so they are not
     * stored with the values.
     */
    public transient String filterBrightnessLabel;
    public transient float filterBrightnessMinValue;
    public transient float filterBrightnessMaxValue;
    public float filterBrightnessValue;

    public transient String contrastLabel;
    public transient float contrastMinValue;
    public transient float contrastMaxValue;
    public float contrastValue;
    public transient String gammaLabel;
    public transient float gammaMinValue;
    public transient float gammaMaxValue;
    public float gammaValue;

    public ColorPopDocFilterConfig() {
        // Needs ModuleAppConfig.instance set before any instance is created.
        filterBrightnessLabel = ModuleAppConfig.instance.getString(R.string.brightness);
        filterBrightnessMinValue = -0.5f;
        filterBrightnessMaxValue = 0.5f;
        // The default of 0.1 lies inside the -0.5 to 0.5 range and matches the fallback branch in
        // setStrength.
        filterBrightnessValue = 0.1f;

        contrastLabel = ModuleAppConfig.instance.getString(R.string.contrast);
        contrastMinValue = 0f;
        contrastMaxValue = 3f;
        contrastValue = 1f;

        gammaLabel = ModuleAppConfig.instance.getString(R.string.adjust_gamma);
        gammaMinValue = 0f;
        gammaMaxValue = 2f;
        // Gamma starts at its lower bound of 0, out of a range of 0 to 2.
        gammaValue = 0f;
    }

    @Override
    public boolean equals(Object o) {
        // The getClass check makes a subclass instance never equal to this class, and labels and
        // bounds are ignored.
        if (o == null || getClass() != o.getClass()) return false;
        ColorPopDocFilterConfig that = (ColorPopDocFilterConfig) o;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (Float.compare(that.filterBrightnessValue, filterBrightnessValue) != 0) return false;
        if (Float.compare(that.contrastValue, contrastValue) != 0) return false;
        return Float.compare(that.gammaValue, gammaValue) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal configs hash alike.
        return Objects.hash(filterBrightnessValue, contrastValue, gammaValue);
    }


    /**
     * A null or unrecognized strength reaches the last branch, since only == checks are made.
     */
    public AbstractDocFilterConfig setStrength(FilterStrengthEnum strength) {
        if (strength == FilterStrengthEnum.LOW) {
            filterBrightnessValue = 0.075f;
            contrastValue = 0.8f;
            gammaValue = 0f;
        } else if (strength == FilterStrengthEnum.MEDIUM) {
            filterBrightnessValue = 0.125f;
            contrastValue = 1.0f;
            gammaValue = 0f;
        } else if (strength == FilterStrengthEnum.HIGH) {
            filterBrightnessValue = 0.15f;
            contrastValue = 1.5f;
            gammaValue = 0.1f;
        } else if (strength == FilterStrengthEnum.ULTRA) {
            filterBrightnessValue = 0.13f;
            contrastValue = 1.0f;
            gammaValue = 0f;
        } else { // default strength setting
            filterBrightnessValue = 0.1f;
            contrastValue = 1.0f;
            gammaValue = 0f;
        }

        return this;
    }

    public HashMap<Float, SliderLabelModel> sliderLabelMapBrightness() {

        HashMap<Float, SliderLabelModel> labelHashMap = new HashMap<>();

        // The keys equal the brightness bounds and midpoint, and lookups need exact Float
        // equality.
        Float minValue = -0.5f;
        labelHashMap.put(minValue, new SliderLabelModel(""));

        Float aroundZero = 0f;
        // Only the zero tick is highlighted, marking the neutral brightness.
        labelHashMap.put(aroundZero, new SliderLabelModel("").highlight(true));


        Float maxValue = 0.5f;
        labelHashMap.put(maxValue, new SliderLabelModel(""));

        return labelHashMap;
    }
}
