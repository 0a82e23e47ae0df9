/*
 * Holds the two adjustable parameters of the vibrant document filter, enhancement strength and
 * darkness, with the slider ranges and labels used to edit them. setStrength maps a preset level
 * onto both values at once. Equality and hashing look only at those two values.
 */
package com.cv.docscanner.model;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum;

import java.util.HashMap;
import java.util.Objects;

public class VibrantDocFilterConfig extends AbstractDocFilterConfig {

    /**
     * The range and label fields are transient, so serialization that honors the modifier stores
     * only filterStrength and darknessValue.
     */
    public  transient float filterStrengthMinValue = 0f;
    public  transient float  filterStrengthMaxValue = 1f;
    public float filterStrength = 0f;
    public  transient String filterStrengthLabel = "Enhancement";

    //add Darkness params
    public  transient float darknessMinValue = -1f;
    public  transient float  darknessMaxValue = 1f;
    public float darknessValue = 0.3f;
    public  transient String darknessLabel = "Darkness";


    /**
     * Float.compare is used, so NaN equals NaN and 0f differs from -0f, which keeps equals
     * consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        VibrantDocFilterConfig that = (VibrantDocFilterConfig) o;
        return Float.compare(filterStrength, that.filterStrength) == 0 && Float.compare(darknessValue, that.darknessValue) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(filterStrength, darknessValue);
    }

    /**
     * Each preset sets both values together, e.g. MEDIUM gives 0.3 and 0.2 and HIGH gives 0.6 and
     * 0.8. Null or any other level restores the field defaults of 0 and 0.3. Returns this so calls
     * can be chained.
     */
    public AbstractDocFilterConfig setStrength(FilterStrengthEnum strength) {
        if (strength == FilterStrengthEnum.LOW) {
            filterStrength = 0.1f;
            darknessValue = 0f;
        } else if (strength == FilterStrengthEnum.MEDIUM) {
            filterStrength = 0.3f;
            darknessValue = 0.2f;
        } else if (strength == FilterStrengthEnum.HIGH) {
            filterStrength = 0.6f;
            darknessValue = 0.8f;

        } else {
            //DEFAULT
            filterStrength = 0f;
            darknessValue = 0.3f;
        }
        return this;
    }

    /**
     * Marks the darkness slider's two ends and its midpoint at 0, and highlights the midpoint;
     * each call builds a new map.
     */
    public HashMap<Float, SliderLabelModel> sliderLabelMapDarkness() {
        HashMap<Float, SliderLabelModel> labelMap = new HashMap<>();
        //add to map
        labelMap.put(-1f, new SliderLabelModel(""));
        labelMap.put(0f, new SliderLabelModel("").highlight(true));
        labelMap.put(1f, new SliderLabelModel(""));
        return labelMap;
    }

}
