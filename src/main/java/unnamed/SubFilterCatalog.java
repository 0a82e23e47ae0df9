package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.SubFilterUIItemEnum;

import java.util.ArrayList;

/**
 * The sub-filters of each colour filter: a filter whose config can be adjusted gets the slider
 * toggle (SETTING) and one preset per strength level (its config for that level comes from
 * ColorOptionEnum.getDocFilterConfig(strength)); a filter that cannot be adjusted gets none.
 */
public final class SubFilterCatalog {
    private SubFilterCatalog() {
    }

    public static ArrayList<SubFilterItem> forMode(ColorOptionEnum mode) {
        ArrayList<SubFilterItem> items = new ArrayList<>();
        if (mode == null || !mode.getDocFilterConfig().isConfigAdjustEnabled()) {
            return items;
        }
        String filterName = mode.getName();
        items.add(new SubFilterItem(SubFilterUIItemEnum.SETTING, null, null, filterName));
        for (FilterStrengthEnum strength : FilterStrengthEnum.values()) {
            items.add(new SubFilterItem(null, strength, strength.getName(), filterName));
        }
        return items;
    }
}
