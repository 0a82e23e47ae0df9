/*
 * Holds four lookup tables that turn an enum constant's ordinal into a fixed case number, for the
 * date-time format, view layout, sort order and document subtype enums. A switch can index a table
 * by ordinal() and branch on the number, so its cases stay correct if the enum's constants are
 * reordered. Each table is sized to the enum's current constant count, and constants that are not
 * listed keep the default 0.
 */
package unnamed;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.enums.DateTimeFormatEnum;
import com.cv.bellafen.common.misc.SORTBY;

public abstract class EnumSwitchMaps {
    /**
     * This table is created in its field initializer; the other three are created at the start of
     * their part of the static block, and all four are filled in the block.
     */
    public static final int[] $SwitchMap$com$cv$bellafen$common$enums$DateTimeFormatEnum = new int[DateTimeFormatEnum.values().length];
    public static final int[] $SwitchMap$com$cv$bellafen$common$ViewLayout;
    public static final int[] $SwitchMap$com$cv$bellafen$common$misc$SORTBY;
    public static final int[] $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum;

    static {
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError, which is swallowed. Only that entry stays 0, and the remaining entries
        // and the class still initialize.
        try {
            $SwitchMap$com$cv$bellafen$common$enums$DateTimeFormatEnum[DateTimeFormatEnum.COMPACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$enums$DateTimeFormatEnum[DateTimeFormatEnum.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$enums$DateTimeFormatEnum[DateTimeFormatEnum.LONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$enums$DateTimeFormatEnum[DateTimeFormatEnum.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Example: ViewLayout.GRID_VIEW maps to 3 here whatever its ordinal is, and any layout not
        // listed maps to 0.
        $SwitchMap$com$cv$bellafen$common$ViewLayout = new int[ViewLayout.values().length];
        try {
            $SwitchMap$com$cv$bellafen$common$ViewLayout[ViewLayout.LIST_VIEW_COMPACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$ViewLayout[ViewLayout.GRID_VIEW_COMPAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$ViewLayout[ViewLayout.GRID_VIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$ViewLayout[ViewLayout.LIST_VIEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // SORTBY gets nine case numbers, 1 through 9, in the order listed, which need not match
        // the order in which the constants are declared.
        $SwitchMap$com$cv$bellafen$common$misc$SORTBY = new int[SORTBY.values().length];
        try {
            $SwitchMap$com$cv$bellafen$common$misc$SORTBY[SORTBY.ASCENDING_DATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$misc$SORTBY[SORTBY.DESCENDING_DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$misc$SORTBY[SORTBY.ASCENDING_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$misc$SORTBY[SORTBY.DESCENDING_NAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$misc$SORTBY[SORTBY.ITEM_SEQUENCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$misc$SORTBY[SORTBY.LAST_MODIFY_ASCENDING_DATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$misc$SORTBY[SORTBY.LAST_MODIFY_DESCENDING_DATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$misc$SORTBY[SORTBY.DM_TYPE_ASCENDING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$bellafen$common$misc$SORTBY[SORTBY.DM_TYPE_DESCENDING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Document subtypes map PDF to 1 and so on up to TXT at 9. The array length follows the
        // enum, so newer constants fit in the table but read 0.
        $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum = new int[DocumentSubTypeEnum.values().length];
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.PDF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.DOCX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.DOC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.PPTX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.PPT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.XLSX.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.XLS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.ODT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cv$docscanner$DocumentSubTypeEnum[DocumentSubTypeEnum.TXT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
