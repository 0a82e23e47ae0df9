/*
 * Lookup table that maps each crop edge constant's ordinal to a fixed case number from 1 to 8, so
 * a switch can branch on the number.
 */
package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.CropAdjustEdge;

public abstract class CropEdgeSwitchMap {
  /**
   * Sized to the number of edge constants. Entries start at 0, so an ordinal that is never
   * assigned maps to no case.
   */
  public static final int[] $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge = new int[CropAdjustEdge.values().length];

  static {
    // Each assignment has its own try block. If a constant is absent at run time, the
    // NoSuchFieldError is ignored, that slot stays 0 and the other assignments still run. For
    // example, T_L's ordinal maps to 1.
    try {
      $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge[CropAdjustEdge.T_L.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge[CropAdjustEdge.T_R.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge[CropAdjustEdge.B_R.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge[CropAdjustEdge.B_L.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge[CropAdjustEdge.T.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge[CropAdjustEdge.B.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge[CropAdjustEdge.L.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      // R maps to 8, the highest case number.
      $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge[CropAdjustEdge.R.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
  }
}
