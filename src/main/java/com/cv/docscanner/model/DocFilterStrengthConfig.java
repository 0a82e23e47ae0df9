/*
 * A filter config that holds a single float value with a transient range, 0 to 1 by default, and a
 * display label loaded lazily from resources. equals and hashCode depend on the value alone.
 * setStrength picks the value from caller-supplied numbers by preset level.
 */
package com.cv.docscanner.model;

import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum;

public class DocFilterStrengthConfig extends AbstractDocFilterConfig {

    /**
     * Keeps the default range of 0 to 1 and a value of 0.
     */
    public DocFilterStrengthConfig() {

    }
    /**
     * Neither the order of minValue and maxValue nor the range of value is checked.
     */
    public DocFilterStrengthConfig(float minValue, float maxValue, float value) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.value = value;
    }

    public transient float minValue = 0f;
    public transient float maxValue = 1f;
    private String valueLabel;


    public float value = 0;

    public String getValueLabel() {
        // A null or empty label falls back to the color_intensity string, which is then cached.
        // Calling setValueLabel with null therefore restores the default on the next get.
        if (TextUtils.isEmpty(valueLabel)) {
            valueLabel = ModuleAppConfig.instance.getString(R.string.color_intensity);
        }
        return valueLabel;
    }

    public DocFilterStrengthConfig setValueLabel(String valueLabel) {
        this.valueLabel = valueLabel;
        return this;
    }


    @Override
    public boolean equals(Object o) {
        // Only value is compared, so configs with different labels or ranges are equal when their
        // values match. For example, 0.5 on a 0 to 1 range equals 0.5 on a -1 to 1 range.
        if (o == null || getClass() != o.getClass()) return false;
        DocFilterStrengthConfig that = (DocFilterStrengthConfig) o;
        return Float.compare(that.value, value) == 0;
    }

    @Override
    public int hashCode() {
        // Float.hashCode matches Float.compare, so 0.0 and -0.0 hash apart just as equals tells
        // them apart.
        return Float.hashCode(value);
    }

    /**
     * Chooses one of the five passed values by level: LOW takes lowValue, MEDIUM mediumValue, HIGH
     * highValue, ULTRA ultraValue. Anything else, such as MEDIUM2 or null, takes otherValue. The
     * chosen value is not clamped to minValue..maxValue.
     */
    public AbstractDocFilterConfig setStrength(FilterStrengthEnum strength, float lowValue, float mediumValue, float highValue, float ultraValue, float otherValue) {

        if (strength == FilterStrengthEnum.LOW) {

            this.value = (lowValue);
            return this;

        } else if (strength == FilterStrengthEnum.MEDIUM) {
            this.value = (mediumValue);
            return this;
        } else if (strength == FilterStrengthEnum.HIGH) {
            this.value = (highValue);
            return this;
        } else if (strength == FilterStrengthEnum.ULTRA) {
            this.value = ultraValue;
            return this;
        } else {
            this.value = otherValue;
            return this;
        }

    }
}
