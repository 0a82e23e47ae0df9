/*
 * Gives each CameraOCRViewPagerEnum constant a fixed case number, indexed by its ordinal: BACK 1,
 * SHARE 2, COPY 3, SHAREALL 4, RETAKE 5. A switch over the enum can then branch on these numbers
 * instead of on raw ordinals.
 */
package unnamed;

import com.cv.docscanner.cameraX.CameraOCRViewPagerEnum;

public abstract class CameraOCRViewPagerEnumSwitchMap {
    /**
     * The array is sized by the enum's constant count at load time, and any slot not set below
     * stays 0.
     */
    public static final int[] $SwitchMap$com$cv$docscanner$cameraX$CameraOCRViewPagerEnum = new int[CameraOCRViewPagerEnum.values().length];

    static {
        // Each assignment has its own guard. A constant missing at run time throws
        // NoSuchFieldError, which is swallowed and leaves only that slot at 0 while the rest are
        // still filled.
        try {
            $SwitchMap$com$cv$docscanner$cameraX$CameraOCRViewPagerEnum[CameraOCRViewPagerEnum.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$cameraX$CameraOCRViewPagerEnum[CameraOCRViewPagerEnum.SHARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$cameraX$CameraOCRViewPagerEnum[CameraOCRViewPagerEnum.COPY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$cameraX$CameraOCRViewPagerEnum[CameraOCRViewPagerEnum.SHAREALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$cameraX$CameraOCRViewPagerEnum[CameraOCRViewPagerEnum.RETAKE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
