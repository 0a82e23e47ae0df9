package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

import bellafen.editor.docscannereditor.ext.internal.cmp.component.BlurComponent;

public enum FocusComponentView$OPTION {

    /**
     * Each focus option maps one to one onto a BlurComponent mode of the same name.
     */
    NO_FOCUS(BlurComponent.MODE.NO_FOCUS),
    RADIAL(BlurComponent.MODE.RADIAL),
    LINEAR(BlurComponent.MODE.LINEAR);
    BlurComponent.MODE mode;

    FocusComponentView$OPTION(BlurComponent.MODE mode) {
        this.mode = mode;
    }
}
