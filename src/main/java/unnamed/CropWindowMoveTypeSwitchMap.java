/*
 * Builds a lookup table once, at class load, that turns a move handler type's ordinal into a fixed
 * number from 1 to 9, so callers can branch on numbers that stay the same if the enum's order
 * changes.
 */
package unnamed;

import com.theartofdev.edmodo.cropper.CropWindowMoveHandler.Type;

/**
 * Maps each crop window move handler type's ordinal to a stable switch case index.
 */
public abstract class CropWindowMoveTypeSwitchMap {
    /**
     * Sized from the enum's constant count; any slot not set below keeps the default 0, which
     * matches no case number.
     */
    public static final int[] cropWindowMoveTypeOrdinals = new int[Type.values().length];
    static {
        // Each assignment has its own try, so a constant missing from Type at runtime leaves only
        // its slot at 0 while the rest still load.
        try {
            cropWindowMoveTypeOrdinals[Type.TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            cropWindowMoveTypeOrdinals[Type.TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            cropWindowMoveTypeOrdinals[Type.BOTTOM_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            cropWindowMoveTypeOrdinals[Type.BOTTOM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            cropWindowMoveTypeOrdinals[Type.LEFT.ordinal()] = 5;
        } catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            cropWindowMoveTypeOrdinals[Type.TOP.ordinal()] = 6;
        } catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            cropWindowMoveTypeOrdinals[Type.RIGHT.ordinal()] = 7;
        } catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            cropWindowMoveTypeOrdinals[Type.BOTTOM.ordinal()] = 8;
        } catch (NoSuchFieldError localNoSuchFieldError) {
        }
        try {
            cropWindowMoveTypeOrdinals[Type.CENTER.ordinal()] = 9;
        } catch (NoSuchFieldError localNoSuchFieldError) {
        }
    }
}
