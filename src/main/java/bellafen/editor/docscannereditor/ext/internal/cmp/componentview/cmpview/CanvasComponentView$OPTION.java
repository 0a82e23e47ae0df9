/*
 * Public enum of seven option constants, covering size, undo, redo, color, hardness and
 * bring-to-front.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

public enum CanvasComponentView$OPTION {
        NONE,
        SIZE,
        REDO,
        UNDO,
        COLOR,
        HARDNESS,
        BRING_TO_FRONT
}
