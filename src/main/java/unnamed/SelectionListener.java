/*
 * Callback interface for a changed item list with an on/off flag, and for a single selected
 * fastadapter item.
 */
package unnamed;

import java.util.ArrayList;

public interface SelectionListener {

  void onItemsChanged(ArrayList items, boolean isOnOff);
  void onItemSelected(com.mikepenz.fastadapter.IItem item);
}
