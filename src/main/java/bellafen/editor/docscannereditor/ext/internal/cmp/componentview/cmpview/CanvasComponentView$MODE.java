/*
 * Package-private enum of three mode constants: none, size and hardness.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

enum CanvasComponentView$MODE {
    NONE,
    SIZE,
    HARDNESS
}
