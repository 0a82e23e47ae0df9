package unnamed;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISelectionListener;

import java.util.LinkedHashSet;

/**
 * The selection listener a screen hands to its list's SelectExtension: it keeps the items the user
 * has selected, in selection order. One holder serves every adapter the screen rebuilds.
 */
public final class SelectedItemsHolder implements ISelectionListener {
    public final LinkedHashSet<IItem> selectedItems = new LinkedHashSet<>();

    @Override
    public void onSelectionChanged(IItem item, boolean selected) {
        if (selected) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }
    }
}
