/*
 * Lookup table from each CropAdjustEdge constant's ordinal to a fixed case number: T_L 1, T_R 2,
 * B_R 3, B_L 4. A switch can then branch on stable values even if the enum's order changes. The
 * array is sized from values() and filled once in the static initializer. Each store is guarded by
 * NoSuchFieldError, so a constant missing at runtime leaves its slot at 0.
 */
package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.CropAdjustEdge;

public abstract class CropAdjustEdgeSwitchMap {
    public static final int[] $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge = new int[CropAdjustEdge.values().length];

    static {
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
    }
}
