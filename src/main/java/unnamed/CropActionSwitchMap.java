/*
 * Table from CropActionEnum ordinals to fixed case numbers 1 to 6, filled once when the class
 * loads so switch code can branch on these numbers. Each entry has its own try, so a constant
 * missing at run time raises NoSuchFieldError only for that entry; that entry is skipped and the
 * rest still load.
 */
package unnamed;

import com.cv.docscanner.model.CropActionEnum;

public abstract class CropActionSwitchMap {
    /**
     * Sized to the current count of constants; slots that are not listed stay 0.
     */
    public static final int[] $SwitchMap$com$cv$docscanner$model$CropActionEnum = new int[CropActionEnum.values().length];

    static {
        try {
            $SwitchMap$com$cv$docscanner$model$CropActionEnum[CropActionEnum.CANCEL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$cv$docscanner$model$CropActionEnum[CropActionEnum.NEXT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$cv$docscanner$model$CropActionEnum[CropActionEnum.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$cv$docscanner$model$CropActionEnum[CropActionEnum.RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$cv$docscanner$model$CropActionEnum[CropActionEnum.FLIP.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$cv$docscanner$model$CropActionEnum[CropActionEnum.RETAKE.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
    }
}
