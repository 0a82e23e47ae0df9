package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.docscanner.model.AbstractDocFilterConfig;

/**
 * The screen that applies a colour filter to its current page (the batch editor's filter panel
 * hands the chosen filter here). False when nothing was applied.
 */
public interface FilterApplyListener {

    boolean applyFilter(ColorOptionEnum colorOptionEnum, AbstractDocFilterConfig docFilterConfig, FilterCallback filterCallback);
}
