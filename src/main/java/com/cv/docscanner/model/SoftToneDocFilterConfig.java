/*
 * Holds the settings of a soft-tone document filter: an enhancement strength and a darkness value,
 * each with a 0 to 1 range and a display label. Only the two values are non-transient, so they are
 * all that serialization keeps. They are also the only fields that equals and hashCode use.
 * setStrength replaces both values with a preset pair and returns the same object for chaining.
 */
package com.cv.docscanner.model;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum;

/**
 * Make a note that whenever you change the name of variable the change is not sustained when you
 * are importing older version file.So if you have to change the variable name then do it wisely
 */
public class SoftToneDocFilterConfig extends AbstractDocFilterConfig {
    public float filterStrength;
    /**
     * Range and label fields are transient, so they are left out of the serialized form and come
     * only from the constructor.
     */
    public transient float filterStrengthMinValue;
    public transient float filterStrengthMaxValue;
    public transient String filterStrengthLabel;
    public float darknessValue;
    public transient float darknessMinValue;
    public transient float darknessMaxValue;
    public transient String darknessLabel;
    public SoftToneDocFilterConfig() {
        this.filterStrengthMinValue = 0.0f;
        this.filterStrengthMaxValue = 1.0f;
        this.filterStrength = 0.2f;
        this.filterStrengthLabel="Enhancement";

        this.darknessMinValue = 0.0f;
        this.darknessMaxValue = 1.0f;
        this.darknessValue = 0.65f;
        this.darknessLabel="Darkness";
    }

    @Override
    public boolean equals(Object o) {
        // Comparing exact classes means an instance of a subclass is never equal to an instance of
        // this class.
        if(o==null || getClass()!=o.getClass()){
            return false;
        }
        SoftToneDocFilterConfig param=(SoftToneDocFilterConfig) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if(Float.compare(this.filterStrength,param.filterStrength)==0
           && Float.compare(this.darknessValue,param.darknessValue)==0){
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields as equals, as 31 times hash(strength) plus
        // hash(darkness).
        int result=Float.hashCode(filterStrength);
        result=31*result;
        result+= Float.hashCode(darknessValue);
        return result;
    }

    public AbstractDocFilterConfig setStrength(FilterStrengthEnum strength) {
        if (strength == FilterStrengthEnum.LOW) {
            this.filterStrength = 0.05f;
            this.darknessValue = 0.8f;
        } else if (strength == FilterStrengthEnum.MEDIUM) {
            this.filterStrength = 0.3f;
            this.darknessValue = 0.7f;
        } else if (strength == FilterStrengthEnum.HIGH) {
            this.filterStrength = 0.6f;
            this.darknessValue = 0.8f;
        } else {
            this.filterStrength = 0.2f;
            this.darknessValue = 0.65f;
        }
        return this;
    }
}
