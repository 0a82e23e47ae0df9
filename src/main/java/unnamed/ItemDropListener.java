package unnamed;
import com.mikepenz.fastadapter.IItem;

import android.view.View;

public interface ItemDropListener {
    /**
     * Single-method callback taking a view, adapter, item and int, and returning a boolean.
     */
    boolean accept(View view, RecyclerAdapter recyclerAdapter, IItem listItem, int i);
}
