/*
 * Names the single timed event, the brush preview popup.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

enum CanvasComponentView$TIMER {
    BRUSH_PREVIEW_POPUP
}
