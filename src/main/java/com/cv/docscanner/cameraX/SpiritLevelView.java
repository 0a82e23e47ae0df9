/*
 * Custom view that draws a bubble level: a ring and crosshair at the centre and a bubble offset by
 * smoothed x and y readings. addSample keeps a newest-first history per axis, averages it into
 * accelX and accelY and requests a redraw. draw maps those averages to a bubble position scaled by
 * Earth gravity and turns ring and bubble green when the bubble sits near the centre. The centre
 * and scale come from the size recorded in onSizeChanged.
 */
package com.cv.docscanner.cameraX;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;

import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.DocUtils;
import unnamed.ThemeColors;
import unnamed.ErrorLogger;

public class SpiritLevelView extends View {
    /**
     * Bubble radius in pixels, converted from 12dp at construction; also the half-length of each
     * crosshair arm.
     */
    public float bubbleRadius;
    public Paint crosshairPaint, ringPaint, bubblePaint;
    /**
     * Averaged readings in the same units as SensorManager.GRAVITY_EARTH; they stay zero until a
     * history first exceeds 50 entries.
     */
    public float accelX, accelY;
    public int width, height;
    /**
     * Newest sample at index 0; a list holds 51 entries while being averaged and 50 afterwards.
     */
    public final ArrayList xHistory = new ArrayList<Float>();
    public final ArrayList yHistory = new ArrayList<Float>();

    public SpiritLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any failure while building the paints is logged and not rethrown, so the constructor
        // still completes.
        try {
            crosshairPaint = new Paint();
            crosshairPaint.setAntiAlias(true);
            crosshairPaint.setStrokeWidth(2);
            crosshairPaint.setStyle(Paint.Style.STROKE);
            crosshairPaint.setColor(Color.WHITE);
            crosshairPaint.setAntiAlias(true);

            ringPaint = new Paint();
            ringPaint.setAntiAlias(true);
            ringPaint.setStrokeWidth(5);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setColor(Color.WHITE);
            ringPaint.setAntiAlias(true);

            bubblePaint = new Paint();
            bubblePaint.setAntiAlias(true);
            bubblePaint.setStrokeWidth(5);
            bubblePaint.setStyle(Paint.Style.STROKE);
            bubblePaint.setColor(ThemeColors.secondaryColor);
            bubblePaint.setAntiAlias(true);
            bubbleRadius = DocUtils.dpToPx(12, ModuleAppConfig.instance);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int prevWidth, int prevHeight) {
        super.onSizeChanged(width, height, prevWidth, prevHeight);
        this.width = width;
        this.height = height;
    }

    @Override
    public final void draw(Canvas canvas) {
        float radius = bubbleRadius;

        super.draw(canvas);
        try {
            // Example: width 400 and accelX 4.9, about half of gravity, give bubbleX = 200 + 0.5 ×
            // 200 = 300; the y term is subtracted, so a positive reading moves the bubble up.
            float centreX = width / 2f;
            float centreY = height / 2f;
            float bubbleX = centreX + ((accelX / SensorManager.GRAVITY_EARTH) * centreX);
            float bubbleY = centreY - ((accelY / SensorManager.GRAVITY_EARTH) * centreY);

            double distanceFromCenter = Math.hypot(bubbleX - centreX, bubbleY - centreY);

            // The level counts as reached when the bubble is within 8px of the centre
            if (distanceFromCenter <= 8) {
                // Colours are set on every frame, so a bubble that leaves the centre goes back to
                // white and the theme colour.
                ringPaint.setColor(Color.GREEN);
                bubblePaint.setColor(Color.GREEN);
            } else {
                ringPaint.setColor(Color.WHITE);
                bubblePaint.setColor(ThemeColors.secondaryColor);
            }

            // The ring radius is half the width minus 5, so in a non-square view it follows the
            // width only.
            canvas.drawCircle(centreX, centreY, centreX - 5, ringPaint);
            canvas.drawLine(centreX, centreY - radius, centreX, centreY + radius, crosshairPaint);
            canvas.drawLine(centreX - radius, centreY, centreX + radius, centreY, crosshairPaint);

            canvas.drawCircle(bubbleX, bubbleY, radius, bubblePaint);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    // Averages the last 50 sensor samples per axis to smooth the bubble movement
    public final void addSample(float x, float y) {
        final ArrayList xHistory = this.xHistory;
        final ArrayList yHistory = this.yHistory;

        try {
            // Inserting at index 0 keeps the newest sample first, so remove(50) below always drops
            // the oldest.
            xHistory.add(0, x);
            yHistory.add(0, y);
            // Averaging starts once 51 samples exist: all 51 are summed and divided by 51, then
            // the oldest is dropped, so each later call also averages the 51 most recent samples.
            if (xHistory.size() > 50) {
                accelX = 0;
                for (Iterator i = xHistory.iterator(); i.hasNext(); ) {
                    accelX += (Float) i.next();
                }
                accelX /= xHistory.size();
                // Each axis requests its own redraw, so one sample can invalidate the view twice.
                invalidate();
                xHistory.remove(50);
            }
            if (yHistory.size() > 50) {
                accelY = 0;
                for (Iterator i = yHistory.iterator(); i.hasNext(); ) {
                    accelY += (Float) i.next();
                }
                accelY /= yHistory.size();
                invalidate();
                yHistory.remove(50);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
