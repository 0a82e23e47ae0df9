/*
 * Callback that receives one bottom sheet menu item as its value.
 */
package unnamed;

public interface BottomSheetItemListener {
   void onValue(BottomSheetMenuItem item);
}
