/*
 * Lookup table from each DocumentSubTypeEnum constant's ordinal to a fixed case number from 1 to
 * 10. Entries for constants missing at runtime are skipped and stay 0, which matches none of the
 * numbers.
 */
package unnamed;

import com.cv.docscanner.DocumentSubTypeEnum;

public abstract class DocumentSubTypeSwitchMap {
    /**
     * Sized to the enum's constant count at class load and indexed by ordinal().
     */
    public static final int[] $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum = new int[DocumentSubTypeEnum.values().length];

    static {
        // Each assignment has its own guard, so a NoSuchFieldError for one missing constant still
        // leaves the others set.
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.PDF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.TXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.DOC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.DOCX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.PPT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.PPTX.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.XLS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.XLSX.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.ODT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.DEFAULT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
