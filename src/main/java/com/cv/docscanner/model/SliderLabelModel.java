package com.cv.docscanner.model;

/**
 * This is a model class for setting the pointer label in order to the specific rules
 */
public class SliderLabelModel {
    public int labelColor;
    /**
     * Labels are snap points unless turned off explicitly.
     */
    public boolean snapPoint=true;
    public String label;
    public boolean highlight;
    public SliderLabelModel(String label){
        this.label=label;
    }
    /**
     * Setters return this so a label can be configured in one chained expression.
     */
    public SliderLabelModel highlight(boolean highlight){
        this.highlight=highlight;
        return this;
    }
    public SliderLabelModel setLabelColor(int color){
        this.labelColor=color;
        return this;
    }

    public SliderLabelModel setSnapPoint(boolean snapPoint) {
        this.snapPoint = snapPoint;
        return this;
    }

}
