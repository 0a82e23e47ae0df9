/*
 * Package-private enum holding one timer key, for the brush preview popup.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

enum CanvasComponentView$TIMER {
    BRUSH_PREVIEW_POPUP
}
