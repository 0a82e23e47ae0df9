package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Resolves views for items by selection index or by name: a data-binding mapper, whose runtime
 * calls reach the members below.
 */
public abstract class ViewTypeResolver extends DataBinderMapper {

    /**
     * Defaults to an empty list; subclasses that have items override this.
     */
    public List getItems() {
        return Collections.EMPTY_LIST;
    }

    public abstract AttachStateHelper createView(int selectedItem, View convertView);

    public abstract int indexOfName(String name);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return getItems();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return createView(layoutId, view);
    }

    /** No layout of the app has several roots. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return indexOfName(tag);
    }

    /** No layout of the app declares a variable. */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
