/*
 * ItemViewCreator that supplies no view: createItemView returns null for every source.
 */
package unnamed;

import android.view.View;

public final class NullItemViewCreator implements ItemViewCreator {
    @Override // unnamed.ItemViewCreator
    public final View createItemView(androidx.recyclerview.widget.s source) {
        return null;
    }
}
