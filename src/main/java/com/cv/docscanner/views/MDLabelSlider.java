/*
 * A titled Material slider row whose value text and thumb label come from one formatter. That
 * formatter uses a per-value label from labelModels when one exists; otherwise it shows a plain
 * number or a percentage of the range, signed when centred mode is on. Every value change rewrites
 * the value text, while the external SliderTouchCallback hears only when a drag ends. setMarkers
 * installs the label map and hands marker positions to the overlay, which redraws them when the
 * slider lays out. reset returns the row to a hidden, unmarked state so the same view can be
 * reused.
 */
package com.cv.docscanner.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;
import com.cv.docscanner.model.SliderLabelModel;
import com.google.android.material.slider.Slider;
import com.mikepenz.iconics.view.IconicsImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.DispatchingBiConsumer;
import unnamed.ErrorLogger;
import unnamed.LayoutChangeDispatcher;
import unnamed.SliderTouchCallback;

public class MDLabelSlider extends FrameLayout {
    public Slider slider;
    // Centred (signed) mode; this Material version's Slider has no centred track, so the mode is kept here.
    public boolean centered;

    public TextView titleView, valueView;


    /**
     * Keys are exact slider values and lookups use Float equality, so a label shows only when the
     * value matches a key exactly, e.g. 0.5f but not 0.50001f.
     */
    public HashMap<Float, SliderLabelModel> labelModels = new HashMap<>();

    public final ArrayList<java.lang.Float> markerValues = new ArrayList<>();
    public MarkerOverlayView markerOverlay;
    private View.OnLayoutChangeListener markerLayoutListener;

    public float pendingValue;
    public final NumberFormat percentFormat = NumberFormat.getPercentInstance(Locale.getDefault());
    public View iconLayout, bottomDivider;

    public MDLabelSlider(Context context) {
        super(context);
        init(context);
    }

    public MDLabelSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MDLabelSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SliderTouchCallback listener;
    /**
     * This initial colour is replaced in init by the value view's own default text colour, because
     * field initializers run before the constructor body calls init.
     */
    public int defaultLabelColor = ResourceHelper.getColor(R.color.blue);

    /**
     * Declared as a field so it already exists when init registers it; it runs for every value
     * change, whether user-driven or set in code.
     */
    public final Slider.OnChangeListener sliderListener = (changed, value, fromUser) -> setLabelFromValue(this, value);

    public boolean plainValueLabels = false;

    public static void setLabelFromValue(@NonNull MDLabelSlider labelSlider, float value) {
        labelSlider.setSliderLabelToTextView(value);
    }

    private void setSliderLabelToTextView(float value) {
        try {
            SliderLabelModel labelModel = labelModels.get(value);
            if (labelModel == null || TextUtils.isEmpty(labelModel.label)) {
                // With no label for this value, the formatted number or percentage is shown in the
                // default colour, so a colour left by a labelled value does not persist.
                valueView.setText(formatLabel(value));
                valueView.setTextColor(defaultLabelColor);
                return;
            }

            valueView.setText(labelModel.label);
            int labelColor = labelModel.labelColor;

            // A labelColor of 0 counts as unset and falls back to the default colour.
            if (labelColor != 0) {
                valueView.setTextColor(labelColor);
            } else {
                valueView.setTextColor(defaultLabelColor);
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);

        }
    }

    public final String formatLabel(float value) {
        try {
            SliderLabelModel labelModel = labelModels.get(value);
            if (labelModel != null && !TextUtils.isEmpty(labelModel.label)) {
                return labelModel.label;
            }

            float from = slider.getValueFrom();
            float to = slider.getValueTo();

            // Example: range 0..20 with value 7.6 gives 7 because the cast truncates; range 0..5
            // with value 2.5 gives 2.5.
            if (plainValueLabels) {
                // If the range between from and to is 10 or more, show only integer values
                if (Math.abs(from - to) >= 10) {
                    return String.valueOf((int) value);
                } else {
                    // If not, show the float value directly
                    return String.valueOf(value);
                }
            }

            // A zero-width range would divide by zero below, so it is reported as 0%.
            if (to == from) {
                return "0%";
            }

            if (centered) {
                // Centred example: range -100..100 gives centre 0; value 50 gives p 0.5 and +50%,
                // value -25 gives p 0.25 and -25%, and value 0 gives 0% with no sign.
                float center = (from + to) * 0.5f;
                float p;
                if (value >= center) {
                    float denom = to - center;
                    p = denom == 0 ? 0 : (value - center) / denom;
                    p = Math.max(0, Math.min(1, p));
                    String percent = percentFormat.format(p);
                    return (p > 0 ? "+" : "") + percent;
                } else {
                    float denom = center - from;
                    p = denom == 0 ? 0 : (center - value) / denom;
                    p = Math.max(0, Math.min(1, p));
                    String percent = percentFormat.format(p);
                    return (p > 0 ? "-" : "") + percent;
                }
            } else {
                // Example: range 0..200 with value 50 gives p 0.25, shown as 25% because init
                // limits the format to whole percents.
                float p = (value - from) / (to - from);
                p = Math.max(0, Math.min(1, p));
                return percentFormat.format(p);
            }

        } catch (Exception e) {
            Log.e("SliderPercentHelper", "applyPercentLabelFormatter: ", e);
            return value + "";
        }
    }


    public final void reset() {
        this.setVisibility(View.GONE);
        this.centered = false;
        // Step size 0 makes the slider continuous again, so a later setup is not bound by an old
        // step.
        slider.setStepSize(0.0f);
        bottomDivider.setVisibility(View.VISIBLE);
        markerValues.clear();
        labelModels.clear();
        markerOverlay.setMarkerValues(null);
        markerOverlay.setVisibility(View.GONE);
    }

    public final void hideBottomDivider() {
        bottomDivider.setVisibility(View.GONE);
    }

    public final void init(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.md_label_slider_layout, this, true);

        titleView = findViewById(R.id.txtTitle);
        valueView = findViewById(R.id.txtSliderValue);
        defaultLabelColor = valueView.getTextColors().getDefaultColor();

        slider = findViewById(R.id.md_slider);

        IconicsImageView iconView = findViewById(R.id.slider_setting_icon);
        bottomDivider = findViewById(R.id.bottom_divider);
        iconLayout = findViewById(R.id.icon_layout);
        markerOverlay = findViewById(R.id.markers);

        //hiding initially
        iconLayout.setVisibility(GONE);
        slider.addOnChangeListener(sliderListener);
        // The callback fires once per drag, on release, not on every value change.
        slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() { public void onStartTrackingTouch(Slider s) { } public void onStopTrackingTouch(Slider s) { if (listener != null) listener.onSliderUpdate(s); } });

        percentFormat.setMaximumFractionDigits(0);
        // The same formatter feeds the slider's floating label, so the thumb and the value text
        // read alike.
        slider.setLabelFormatter(this::formatLabel);

    }

    public void setEnable(boolean status) {
        slider.setEnabled(status);
    }


    /**
     * defaultFloatText must lie within minValue..maxText because the Material slider expects its
     * value inside its range; the bounds are set first for that reason.
     */
    public final void setup(String title, float minValue, float maxText, float defaultFloatText, @Nullable SliderTouchCallback sliderChangeListener) {
        this.titleView.setText(title);
        this.slider.setValueFrom(minValue);
        this.slider.setValueTo(maxText);
        this.slider.setValue(defaultFloatText);
        this.listener = sliderChangeListener;
        setSliderLabelToTextView(defaultFloatText);
    }

    public final void setMarkers(HashMap<Float, SliderLabelModel> labelModelHashMap, float defaultFloatText) {
        pendingValue = defaultFloatText;
        labelModels = labelModelHashMap;
        ArrayList<Float> markers = new ArrayList<>();
        // DispatchingBiConsumer gets this slider and the local markers list for each map entry;
        // the local list, not markerValues, is what the overlay receives below.
        labelModelHashMap.forEach(new DispatchingBiConsumer(1, MDLabelSlider.this, markers));
        java.util.Collections.sort(this.markerValues);

        markerOverlay.setVisibility(VISIBLE);
        markerOverlay.slider = slider;
        // The previous layout listener is removed first so repeated setMarkers calls leave only
        // one listener on the slider.
        if (markerLayoutListener != null) {
            slider.removeOnLayoutChangeListener(markerLayoutListener);
        }
        markerLayoutListener = new LayoutChangeDispatcher(markerOverlay, 1);
        slider.addOnLayoutChangeListener(markerLayoutListener);
        markerOverlay.invalidate();
        markerOverlay.setMarkerValues(markers);
        // The value text is refreshed because the new map may give the current value a label.
        setSliderLabelToTextView(slider.getValue());
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    public void setSliderStepSize(float stepSize) {
        slider.setStepSize(stepSize);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
