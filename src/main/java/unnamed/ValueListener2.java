package unnamed;

public interface ValueListener2 {
   /**
    * Called with the chosen bottom-sheet menu item.
    */
   void onValue(BottomSheetMenuItem item);
}
