/*
 * Holds four slider settings for a contrast and black-and-white document filter: strength, color
 * blend, shadow removal and darkness. Each setting has a label and a min and max, all marked
 * transient, plus a float value, which is the only part that takes part in serialization, equals
 * and hashCode. The constructor reads the labels from string resources through
 * ModuleAppConfig.instance, so that instance must be set before any config is built. setStrength
 * fills all four values from a preset level. The sliderLabelMap methods give the tick labels that
 * go with each slider's range.
 */
package com.cv.docscanner.model;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum;

import java.util.HashMap;
import java.util.Objects;

import unnamed.LabelColors;

public class ContrastBWFilterConfig extends AbstractDocFilterConfig {

    public ContrastBWFilterConfig() {
        filterStrengthLabel = ModuleAppConfig.instance.getString(R.string.enhancement);
        colorBlendLabel = ModuleAppConfig.instance.getString(R.string.detailing);
        shadowRemovalLabel = ModuleAppConfig.instance.getString(R.string.shadow_removal);
        darknessLabel = ModuleAppConfig.instance.getString(R.string.darkness);
    }
    /**
     * Strength, color blend and darkness range from -1 to 1, with 0 as the neutral point.
     */
    public transient String filterStrengthLabel ;
    public transient float filterStrengthMinValue =-1f;
    public transient float filterStrengthMaxValue =1f;
    public float filterStrength;

    public transient String colorBlendLabel ;
    public transient float colorBlendMinValue =-1f;
    public transient float colorBlendMaxValue =1f;
    public float colorBlendValue;

    public transient String shadowRemovalLabel ;
    /**
     * Shadow removal is the only setting that runs from 0 to 1, so it has no negative side.
     */
    public transient float shadowRemovalMinValue =0f;
    public transient float shadowRemovalMaxValue =1f;
    public float shadowRemovalValue;


    public transient String darknessLabel ;
    public transient float darknessMinValue =-1f;
    public transient float darknessMaxValue =1f;
    public float darknessValue;



    @Override
    public boolean equals(Object o) {
        // The getClass check makes a subclass instance unequal even when its values match.
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0.
        if (o == null || getClass() != o.getClass()) return false;
        ContrastBWFilterConfig that = (ContrastBWFilterConfig) o;
        return Float.compare(that.filterStrength, filterStrength) == 0 &&
                Float.compare(that.colorBlendValue, colorBlendValue) == 0 &&
                Float.compare(that.shadowRemovalValue, shadowRemovalValue) == 0 &&
                Float.compare(that.darknessValue, darknessValue) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares, so equal configs always share a hash.
        return Objects.hash(filterStrength, colorBlendValue, shadowRemovalValue, darknessValue);
    }

    /**
     * Each branch overwrites all four values, so nothing from an earlier preset remains. Each
     * branch also returns this for chaining. For example, HIGH gives strength 0.1, color blend
     * -0.6, shadow removal 0 and darkness 0.1.
     */
    public AbstractDocFilterConfig setStrength(FilterStrengthEnum strength) {
        if (strength == FilterStrengthEnum.LOW) {
            filterStrength = -0.25f;
            colorBlendValue = (.5f);
            shadowRemovalValue = 0;
            darknessValue = 0;
            return this;

        } else if (strength == FilterStrengthEnum.MEDIUM) {
            filterStrength = -.15f;
            colorBlendValue = (.1f);
            shadowRemovalValue = 0;
            darknessValue = 0;
            return this;
        } else if (strength == FilterStrengthEnum.MEDIUM2) {
            filterStrength = -.3f;
            colorBlendValue = (.0f);
            shadowRemovalValue = 0;
            darknessValue = 0;
            return this;
        } else if (strength == FilterStrengthEnum.HIGH) {
            filterStrength = 0.1f;
            colorBlendValue = -.6f;
            shadowRemovalValue = 0;
            darknessValue = .1f;
            return this;
        } else if (strength == FilterStrengthEnum.ULTRA) {
            filterStrength = 0;
            colorBlendValue = -1f;
            shadowRemovalValue = 1;
            darknessValue = .2f;
            return this;
        } else {
            // Any other level, including null, resets all four sliders to neutral. Shadow removal
            // takes its minimum of 0.
            filterStrength = 0;
            colorBlendValue = 0;
            shadowRemovalValue = shadowRemovalMinValue;
            darknessValue = 0;
            return this;
        }

    }

    /**
     * Keys are slider positions and are looked up by Float equality, so a lookup must use the same
     * float, such as 0f rather than -0f. The ends at -1 and 1 get blank labels, and 0 gets a
     * highlighted "auto" label.
     */
    public HashMap<Float, SliderLabelModel> sliderLabelMapFilterStrength() {
        HashMap<Float, SliderLabelModel> labelMap = new HashMap<>();
        labelMap.put(-1f, new SliderLabelModel(""));
        labelMap.put(0f, new SliderLabelModel(ModuleAppConfig.instance.getString(R.string.auto)).highlight(true).setLabelColor(LabelColors.HIGHLIGHT_COLOR));
        labelMap.put(1f, new SliderLabelModel(""));
        return labelMap;
    }

    public HashMap<Float, SliderLabelModel> sliderLabelMapColorProtection() {
        HashMap<Float, SliderLabelModel> labelMap = new HashMap<>();
        labelMap.put(-1f, new SliderLabelModel(""));
        labelMap.put(0f, new SliderLabelModel(ModuleAppConfig.instance.getString(R.string.auto)).highlight(true).setLabelColor(LabelColors.HIGHLIGHT_COLOR));
        labelMap.put(1f, new SliderLabelModel(""));
        return labelMap;
    }

    public HashMap<Float, SliderLabelModel> sliderLabelMapShadowRemoval() {
        HashMap<Float, SliderLabelModel> labelMap = new HashMap<>();
        // The 0 position is the highlighted "none" label. The 0.3 and 1 positions carry fixed
        // English text.
        labelMap.put(0f, new SliderLabelModel(ModuleAppConfig.instance.getString(R.string.none)).highlight(true).setLabelColor(LabelColors.HIGHLIGHT_COLOR));
        labelMap.put(.3f, new SliderLabelModel("Light"));
        labelMap.put(1f, new SliderLabelModel("Strong"));
        return labelMap;
    }

    public HashMap<Float, SliderLabelModel> sliderLabelMapDarkness() {
        HashMap<Float, SliderLabelModel> labelMap = new HashMap<>();
        labelMap.put(-1f, new SliderLabelModel(""));
        labelMap.put(0f, new SliderLabelModel(ModuleAppConfig.instance.getString(R.string.auto)).highlight(true).setLabelColor(LabelColors.HIGHLIGHT_COLOR));
        labelMap.put(1f, new SliderLabelModel(""));
        return labelMap;
    }
}
