package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;

/**
 * Told the colour filter picked in the colour-filter choice dialog (MultiCallbackAdapter2 kind 17),
 * or null when no filter row is selected.
 */
public interface ColorOptionCallback {
    void onColorSelected(ColorOptionEnum colorOption);
}
