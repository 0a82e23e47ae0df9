package unnamed;

import com.mikepenz.fastadapter.IItem;

/** Receives the item chosen in a bottom-menu list; true when the choice was handled. */
public interface OnItemSelectedListener {
    boolean onItemSelected(IItem item);
}
