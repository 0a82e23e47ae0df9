/*
 * Lookup table from each CropAdjustEdge constant's ordinal to a fixed case number, letting switch
 * statements branch on the edge through a plain int array.
 */
package unnamed;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.CropAdjustEdge;

// Switch table for the CropAdjustEdge constants.
public abstract class CropAdjustEdgeMap {
    /**
     * Sized to the current number of constants; a slot not assigned below stays 0.
     */
    public static final int[] $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge = new int[CropAdjustEdge.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing at runtime throws
        // NoSuchFieldError, is skipped and leaves its slot 0 while the others are still filled.
        try {
            // Numbers follow the order of these assignments: T_L, T_R, B_R and B_L get 1 to 4, and
            // T, L, R and B get 5 to 8, whatever their ordinals are.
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
            $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge[CropAdjustEdge.L.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge[CropAdjustEdge.R.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$editor$docscannereditor$ext$internal$cmp$cmpenum$staticenum$CropAdjustEdge[CropAdjustEdge.B.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
