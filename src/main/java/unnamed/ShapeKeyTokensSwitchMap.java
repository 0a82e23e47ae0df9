/*
 * Lookup table that maps each ShapeKeyTokens constant's ordinal to a fixed case number from 1 to
 * 15. A switch over tokens can then branch on stable ints instead of ordinals that follow the
 * enum's declaration order. Constants not listed keep the value 0.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class ShapeKeyTokensSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$material3$tokens$ShapeKeyTokens;

    static {
        // The array is sized from the enum as loaded at run time, so every ordinal is a valid
        // index.
        int[] is = new int[ShapeKeyTokens.values().length];
        try {
            // Each entry is filled on its own and a NoSuchFieldError is swallowed. A constant
            // missing from the run-time enum leaves only its own slot at 0, and the remaining
            // entries are still filled.
            is[ShapeKeyTokens.CornerExtraLarge.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerExtraLargeIncreased.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerExtraExtraLarge.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerExtraLargeTop.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerExtraSmall.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerExtraSmallTop.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerFull.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerLarge.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerLargeIncreased.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerLargeEnd.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerLargeTop.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerMedium.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerNone.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerSmall.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShapeKeyTokens.CornerLargeStart.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every entry has been attempted.
        $SwitchMap$androidx$compose$material3$tokens$ShapeKeyTokens = is;
    }
}
