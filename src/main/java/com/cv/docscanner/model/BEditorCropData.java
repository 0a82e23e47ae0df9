/*
 * Holds the crop corner points and rotation of an editor preview, keyed by integer index.
 */
package com.cv.docscanner.model;

import android.graphics.PointF;

import java.util.Map;

public class BEditorCropData {

    public Map<Integer, PointF> map;
    public int rotation;

    /**
     * The constructor stores the map as given, with no size or null check, unlike
     * setPreviewPoints.
     */
    public BEditorCropData(Map<Integer, PointF> previewPoints, int preViewRotation) {
        this.map = previewPoints;
        this.rotation = preViewRotation;
    }

    public Map<Integer, PointF> getPreviewPoints(){
        return map;
    }

    public int getPreviewRotation(){
        return rotation;
    }
    public void setPreviewPoints(Map<Integer, PointF> previewPoints) {
        // Null maps or any map without exactly four entries are silently ignored, so the previous
        // points stay in place; a three-point map changes nothing.
        if(previewPoints == null || previewPoints.size()!=4){
            return;
        }
        this.map = previewPoints;
    }

    public void setPreviewRotation(int preViewRotation) {
        this.rotation = preViewRotation;
    }
}
