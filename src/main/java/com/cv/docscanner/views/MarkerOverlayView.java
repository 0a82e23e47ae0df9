/*
 * Draws dots over a Material slider's track at given values, each dot sitting on a larger
 * translucent circle in the theme's primary colour. The owner sets slider and the marker list.
 * onDraw maps each value onto the track using the slider's range, side padding and track width, so
 * the view must be redrawn whenever the slider's size or range changes. The setters store their
 * value and invalidate, so each change shows on the next draw.
 */
package com.cv.docscanner.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;

import unnamed.DocUtils;
import unnamed.ErrorLogger;

public class MarkerOverlayView extends View {

    public Slider slider;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ArrayList<Float> markerValues = new ArrayList<>();

    public float markerRadius = DocUtils.dpToPx(4, ModuleAppConfig.instance);
    public float markerYOffset = 0f;
    /**
     * Kept separate from paint because onDraw overwrites the paint colour for each halo and
     * restores this one for the dot.
     */
    private int markerColor = 0xFFFFFFFF;

    public MarkerOverlayView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        // Clears the will-not-draw flag so that onDraw runs for this background-less view.
        setWillNotDraw(false);
    }

    public MarkerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        setWillNotDraw(false);
    }

    public MarkerOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        setWillNotDraw(false);
    }

    public void setMarkerValues(List<Float> values) {
        markerValues.clear();
        // Values are copied into this view's own list; null just empties it.
        if (values != null) markerValues.addAll(values);
        invalidate();
    }

    public void setMarkerColor(int color) {
        markerColor = color;
        paint.setColor(color);
        invalidate();
    }

    public void setMarkerRadiusPx(float radiusPx) {
        this.markerRadius = radiusPx;
        invalidate();
    }

    public void setMarkerYOffsetPx(float px) {
        this.markerYOffset = px;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            if (slider == null || markerValues.isEmpty()) return;

            float min = slider.getValueFrom();
            float max = slider.getValueTo();
            // An empty or inverted range would divide by zero or flip the mapping, so nothing is
            // drawn.
            if (max <= min) return;

            float dotTopPadding = (float) DocUtils.dpToPx(2, ModuleAppConfig.instance);
            float padding = slider.getTrackSidePadding();
            float trackWidth = slider.getTrackWidth();

            // This gives the slider's vertical centre in this view's coordinates, which holds when
            // both views share a parent; markerYOffset then nudges it.
            float y = slider.getY() - this.getY() + slider.getHeight() * 0.5f + markerYOffset;

            for (Float value : markerValues) {
                if (value == null) continue;

                float clamped = Math.max(min, Math.min(max, value));
                // Example: range 0..10, padding 24, track width 300 and value 2.5 give x = 0.25 ×
                // 300 + 24 = 99; values outside the range are first clamped to the track ends.
                float x = (clamped - min) / (max - min) * trackWidth + padding;

                //========== MARKER CODE HERE ===============
                TypedValue typedValue = new TypedValue();
                getContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true);
                // The larger tinted circle is drawn first so the marker dot stays on top of it.
                paint.setColor(androidx.core.graphics.ColorUtils.setAlphaComponent(typedValue.data, 61));
                canvas.drawCircle(x, y, markerRadius + dotTopPadding, paint);
                paint.setColor(markerColor);
                canvas.drawCircle(x, y, markerRadius, paint);
                //========== MARKER CODE HERE ===========
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }

    }
}
