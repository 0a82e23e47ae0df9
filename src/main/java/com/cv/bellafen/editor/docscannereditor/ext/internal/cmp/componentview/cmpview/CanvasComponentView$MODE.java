/*
 * Names which brush setting is being adjusted: size, hardness or none.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

enum CanvasComponentView$MODE {
    NONE,
    SIZE,
    HARDNESS
}
