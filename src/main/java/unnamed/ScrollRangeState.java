/*
 * Holds in rangeState a window of indices around the current center, snapped to blocks of 30 and
 * recomputed whenever the center changes.
 */
package unnamed;

/**
* Stores an index range around the window center as a state.
*/
public final class ScrollRangeState implements bu9 {

   public final fz6 rangeState;
   public int windowCenter;

   public ScrollRangeState(int initialFlatIndex) {
       // Example: index 95 snaps to 90, giving start max(90 - 100, 0) = 0 and end 220; index 200
       // gives 180, then 80 and 310.
       int centerBlock = (initialFlatIndex / 30) * 30;
       int startBlock = Math.max(centerBlock - 100, 0);
       int endBlock = centerBlock + 130;
       this.rangeState = cub.x(nq.Y(startBlock, endBlock), lv4.j);
       this.windowCenter = initialFlatIndex;
   }

   public final void setWindowCenter(int flatIndex) {
       if (flatIndex == windowCenter) return;
       windowCenter = flatIndex;

       int centerBlock = (flatIndex / 30) * 30;
       int startBlock = Math.max(centerBlock - 100, 0);
       int endBlock = centerBlock + 130;
       ((bp9) rangeState).setValue(nq.Y(startBlock, endBlock));
   }

   @Override
   public final Object getValue() {
       return (td5) ((bp9) rangeState).getValue();
   }
}
