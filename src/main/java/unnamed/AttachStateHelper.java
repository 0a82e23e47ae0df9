package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding that the data-binding compiler makes: the runtime's ViewDataBinding, with the two
 * calls the app's mapper makes on it (the walk that finds a layout's bound views, and the rebind
 * request).
 */
public abstract class AttachStateHelper extends ViewDataBinding {

    protected AttachStateHelper(View root) {
        super((Object) null, root, 0);
    }

    /** Fills bindings with root's views: tagged ones at the tag's index, the others by viewsWithIds. */
    public static void mapBindings(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object[] found = ViewDataBinding.mapBindings(null, root, bindings.length, null, viewsWithIds);
        System.arraycopy(found, 0, bindings, 0, bindings.length);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
