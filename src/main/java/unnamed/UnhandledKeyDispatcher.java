/*
 * Walks a view tree looking for views with unhandled-key listeners, entering only views recorded
 * in attachedViews. The search is depth first: children are tried from the last index down before
 * the view's own listener list, which is kept in a view tag.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList pendingListeners = new ArrayList<>();
    public WeakHashMap attachedViews;
    public SparseArray viewTags;
    public WeakReference view;

    public final View findUnhandledKeyView(View view) {
        WeakHashMap weakHashMap = this.attachedViews;
        // A null map, or a view absent from it, ends the search for that whole subtree.
        if (weakHashMap == null || !weakHashMap.containsKey(view)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // The first non-null result from a child is returned at once, so later-indexed
            // children take precedence.
            for (int childIndex = viewGroup.getChildCount() - 1; childIndex >= 0; childIndex--) {
                View findUnhandledKeyView = findUnhandledKeyView(viewGroup.getChildAt(childIndex));
                if (findUnhandledKeyView != null) {
                    return findUnhandledKeyView;
                }
            }
        }
        ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
        if (arrayList == null) {
            return null;
        }
        int lastIndex = arrayList.size() - 1;
        // The most recently added listener, the last in the list, is null-checked via getClass()
        // before Errors.reportUnhandled() is called.
        if (lastIndex >= 0) {
            arrayList.get(lastIndex).getClass();
            Errors.reportUnhandled();
        }
        return null;
    }
}
