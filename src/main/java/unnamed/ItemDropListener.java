/*
 * Single-method callback that returns a boolean for a view, adapter, item and int.
 */
package unnamed;

import android.view.View;
import com.mikepenz.fastadapter.IItem;

public interface ItemDropListener {
    boolean accept(View view, RecyclerAdapter recyclerAdapter, IItem listItem, int i);
}
