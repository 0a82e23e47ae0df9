/*
 * Names the canvas options: size, colour, hardness, undo, redo, bring-to-front, none.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

public enum CanvasComponentView$OPTION {
    NONE,
    SIZE,
    REDO,
    UNDO,
    COLOR,
    HARDNESS,
    BRING_TO_FRONT
}
