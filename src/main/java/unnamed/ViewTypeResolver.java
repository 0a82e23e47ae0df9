package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Resolves views for items by selection index or by name.
 */
public abstract class ViewTypeResolver {

    /**
     * Defaults to an empty list; subclasses that have items override this.
     */
    public List getItems() {
        return Collections.EMPTY_LIST;
    }

    public abstract AttachStateHelper createView(int selectedItem, View convertView);

    public abstract int indexOfName(String name);
}
