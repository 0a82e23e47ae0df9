/*
 * Working copy of crop states, keyed by file path, and rotations, keyed by file id.
 * initPreviousChanges fills it from MultiBatchEditActivity's static maps. setDeltaRotation then
 * accumulates turns, hasCropChanges compares the copy back against those maps, and
 * applyChangesToMainData merges it into them.
 */
package com.cv.docscanner.model;

import com.cv.docscanner.activity.MultiBatchEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.EditedCropState;

import java.util.HashMap;

public class TempCropData {
    public HashMap<String, EditedCropState> CROP_POINTS = new HashMap<>();
    public HashMap<Long, Integer> ROTATION = new HashMap<>();

    // Copies the last applied crop points and rotations into this temporary data
    public void initPreviousChanges(){
        CROP_POINTS.clear();
        CROP_POINTS.putAll(MultiBatchEditActivity.editedStates);

        ROTATION.clear();
        ROTATION.putAll(MultiBatchEditActivity.rotations);

    }

    public int getRotation(long id){
        Integer rotation = ROTATION.get(id);
        if(rotation!=null){
            return rotation;
        }
        else return 0;
    }

    public boolean hasCropChanges(){
        // Any difference in either map counts as a change, including entries present on only one
        // side.
        return !MultiBatchEditActivity.editedStates.equals(CROP_POINTS)
                || !MultiBatchEditActivity.rotations.equals(ROTATION);
    }

    public void clearChanges(){
        CROP_POINTS.clear();
        ROTATION.clear();
    }

    /**
     * putAll only adds or overwrites, so entries missing from this copy stay in the main maps.
     */
    public void applyChangesToMainData(){
        MultiBatchEditActivity.editedStates.putAll(CROP_POINTS);
        MultiBatchEditActivity.rotations.putAll(ROTATION);
    }

    /**
     * Turns add onto the stored value, with an absent id starting from 0. For example, two calls
     * with id 5 and r=90 store 90 and then 180, and the second call returns 180.
     */
    public int setDeltaRotation(long id, int r){
        int val = getRotation(id);
        val+=r;
        ROTATION.put(id, val);
        return val;
    }
}
