/*
 * GridLayoutManager subclass whose protected constructor passes a null context and one span.
 */
package com.cv.bellafen.common.ViewTypeModels;

import androidx.recyclerview.widget.GridLayoutManager;

public class AutoFitGridLayoutManager extends GridLayoutManager {
    protected AutoFitGridLayoutManager(){
        super(null,1);
    }
}
