/*
 * Holds the four slider settings of a document filter (enhancement strength, colour blend, shadow
 * removal and darkness) with their labels and ranges, and turns a preset strength into a fixed set
 * of those four values. Labels and ranges are transient, so Java serialization and libraries that
 * honour the modifier keep only the four floats. Equality and hashing also look only at those four
 * values, so label text never makes two configs differ. Each slider label map method builds a
 * fresh map from tick position to label, and the tick at the default value 0 is highlighted.
 */
package com.cv.docscanner.model;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum;

import java.util.HashMap;
import java.util.Objects;

import unnamed.ThemeColors;

public class VividDocFilterConfig extends AbstractDocFilterConfig {
    /**
     * Meant to lie between filterStrengthMinValue and filterStrengthMaxValue (-1 to 1), but
     * nothing in this class clamps it, and setStrength writes its presets directly.
     */
    public float filterStrength;
    public transient String filterStrengthLabel;
    public transient float filterStrengthMinValue = -1;
    public transient float filterStrengthMaxValue = 1;

    public float colorBlendValue;
    public transient String colorBlendLabel;
    public transient float colorBlendMinValue = -1;
    public transient float colorBlendMaxValue = 1;

    public float shadowRemovalValue;
    public transient String shadowRemovalLabel;
    /**
     * Shadow removal runs from 0 to 1, unlike the other three sliders that span -1 to 1, so its
     * default 0 sits at the left end of the slider rather than the middle.
     */
    public transient float shadowRemovalMinValue = 0.0f;
    public transient float shadowRemovalMaxValue = 1;

    public float darknessValue;
    public transient String darknessLabel;
    public transient float darknessMinValue = -1;
    public transient float darknessMaxValue = 1;

    /**
     * Labels are read from ModuleAppConfig.instance, so it must be set before any instance is
     * built. Every value starts at 0, the tick each slider highlights.
     */
    public VividDocFilterConfig() {
        filterStrengthLabel = ModuleAppConfig.instance.getString(R.string.enhancement);
        filterStrength = 0;

        colorBlendLabel = ModuleAppConfig.instance.getString(R.string.color_protection);
        colorBlendValue = 0;

        shadowRemovalLabel = ModuleAppConfig.instance.getString(R.string.shadow_removal);
        shadowRemovalValue = 0;

        darknessLabel = ModuleAppConfig.instance.getString(R.string.darkness);
        darknessValue = 0f;
    }

    @Override
    public boolean equals(Object obj) {
        // getClass() rather than instanceof means an instance of any subclass never equals a plain
        // VividDocFilterConfig, even with equal values.
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        VividDocFilterConfig other = (VividDocFilterConfig) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the Float.hashCode values used by Objects.hash in hashCode.
        return Float.compare(this.filterStrength, other.filterStrength) == 0 &&
                Float.compare(this.colorBlendValue, other.colorBlendValue) == 0 &&
                Float.compare(this.shadowRemovalValue, other.shadowRemovalValue) == 0 &&
                Float.compare(this.darknessValue, other.darknessValue) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(filterStrength, colorBlendValue, shadowRemovalValue, darknessValue);
    }

    /**
     * Each named preset sets all four values, so no value survives from an earlier call. Any other
     * enum constant, and null (which fails every == test), falls through to the reset branch. For
     * example, HIGH yields 0.1, -0.6, 0 and 0.1. Returns this so that calls can be chained.
     */
    public AbstractDocFilterConfig setStrength(FilterStrengthEnum filterStrengthEnum) {
        if (filterStrengthEnum == FilterStrengthEnum.LOW) {
            filterStrength = -0.3f;
            colorBlendValue = 0.5f;
            shadowRemovalValue = 0;
            darknessValue = 0;
        } else if (filterStrengthEnum == FilterStrengthEnum.MEDIUM) {
            filterStrength = -0.15f;
            colorBlendValue = 0.1f;
            shadowRemovalValue = 0;
            darknessValue = 0;

        } else if (filterStrengthEnum == FilterStrengthEnum.MEDIUM2) {
            filterStrength = -0.3f;
            colorBlendValue = 0f;
            shadowRemovalValue = 0;
            darknessValue = 0;

        } else if (filterStrengthEnum == FilterStrengthEnum.HIGH) {
            filterStrength = 0.1f;
            colorBlendValue = -0.6f;
            shadowRemovalValue = 0;
            darknessValue = 0.1f;

        } else if (filterStrengthEnum == FilterStrengthEnum.ULTRA) {
            filterStrength = 0;
            colorBlendValue = -1f;
            shadowRemovalValue = 1;
            darknessValue = 0.2f;

        } else {
            // Reset branch: every value returns to its default tick, and shadow removal takes its
            // minimum, which is 0 unless a caller changes shadowRemovalMinValue.
            filterStrength = 0;
            colorBlendValue = 0;
            shadowRemovalValue = shadowRemovalMinValue;
            darknessValue = 0f;
        }

        return this;

    }

    /**
     * Builds a new map on each call. Keys are boxed floats, so a lookup only hits an exact key
     * such as 0f, not a nearby slider position.
     */
    public HashMap<Float, SliderLabelModel> sliderLabelMapFilterStrength() {
        HashMap<Float, SliderLabelModel> sliderLabelMap = new HashMap<>();
        sliderLabelMap.put(-1.0f, new SliderLabelModel(""));
        sliderLabelMap.put(0f,
                new SliderLabelModel(ModuleAppConfig.instance.getString(R.string.auto)).highlight(true).
                        setLabelColor(ThemeColors.secondaryColor));
        sliderLabelMap.put(1.0f, new SliderLabelModel(""));
        return sliderLabelMap;
    }

    public HashMap<Float, SliderLabelModel> sliderLabelMapColorProtection() {
        HashMap<Float, SliderLabelModel> sliderLabelMap = new HashMap<>();
        sliderLabelMap.put(-1.0f, new SliderLabelModel(""));
        sliderLabelMap.put(0f,
                new SliderLabelModel(ModuleAppConfig.instance.getString(R.string.auto)).highlight(true).
                        setLabelColor(ThemeColors.secondaryColor));
        sliderLabelMap.put(1.0f, new SliderLabelModel(""));
        return sliderLabelMap;
    }

    public HashMap<Float, SliderLabelModel> sliderLabelMapShadowRemoval() {

        // Unlike the other sliders, the highlighted tick is at 0 and reads "none", and there are
        // intermediate ticks at 0.3 and at the top end 1.0.
        HashMap<Float, SliderLabelModel> sliderLabelMap = new HashMap<>();
        sliderLabelMap.put(0f,
                new SliderLabelModel(ModuleAppConfig.instance.getString(R.string.none)).highlight(true).
                        setLabelColor(ThemeColors.secondaryColor));
        sliderLabelMap.put(0.3f, new SliderLabelModel("Light"));
        sliderLabelMap.put(1.0f, new SliderLabelModel("Strong"));
        return sliderLabelMap;
    }

    public HashMap<Float, SliderLabelModel> sliderLabelMapDarkness() {
        HashMap<Float, SliderLabelModel> sliderLabelMap = new HashMap<>();
        sliderLabelMap.put(-1.0f, new SliderLabelModel(""));
        sliderLabelMap.put(0f,
                new SliderLabelModel(ModuleAppConfig.instance.getString(R.string.auto)).highlight(true).
                        setLabelColor(ThemeColors.secondaryColor));
        sliderLabelMap.put(1.0f, new SliderLabelModel(""));
        return sliderLabelMap;
    }
}
