/*
 * Carries crop settings: whether to crop, whether to detect edges, a rotation, and detected points
 * keyed by integer.
 */
package com.cv.docscanner.model;

import android.graphics.PointF;

import java.util.Map;

public class CropFilterComputerModel {
    public boolean applyCropping = false;
    public boolean detectEdge = false;
    public int rotation;
    /**
     * Stays null until assigned.
     */
    public Map<Integer, PointF> detectionPoints;

    public CropFilterComputerModel() {
    }
}
