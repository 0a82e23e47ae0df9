/*
 * Adds no behaviour to BaseRecordList; its constructor passes all three arguments straight to the
 * superclass.
 */
package unnamed;

import java.util.List;

public class ListedStyle extends BaseRecordList {

    public ListedStyle(final String rawType, final ObjectDefaultSearch objectDefaultSearch, final List<? extends ActionBarUtils> plainList) {
        super(rawType, objectDefaultSearch, plainList);
    }
}
