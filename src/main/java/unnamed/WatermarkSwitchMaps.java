/*
 * Builds two lookup tables, filled once when the class initializes. They map each listed constant
 * of the watermark option enum and of the menu enum to a fixed case number from 1 upward. Each
 * array is sized from its enum's values() at runtime. A switch over either enum can index by
 * ordinal and branch on the stored number, so its cases stay correct if constants are reordered.
 */
package unnamed;

import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.WaterMarkTypeOptions;

public abstract class WatermarkSwitchMaps {
	/**
	 * Created in its field initializer, which runs before the static block, so it is ready for the
	 * first assignments below; entries for any constant not assigned remain 0.
	 */
	public static final int[] $SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions = new int[WaterMarkTypeOptions.values().length];
	/**
	 * A blank final, so it must be assigned exactly once inside the static block, which does so
	 * only after the first table is filled.
	 */
	public static final int[] $SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums;

	static {
		// Each assignment sits in its own try. If a constant is missing from the enum at runtime,
		// the NoSuchFieldError is swallowed and that entry stays 0, while the remaining entries
		// are still set.
		try {
			// Example: if VERTICAL had ordinal 0, element 0 would become 1, so a switch reading
			// this table sees case 1 for VERTICAL.
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.VERTICAL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.HORIZONTAL.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.CENTER.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.VERTICAL_SPACING.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.HORIZONTAL_SPACING.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.WIDTH_WATERMARK_COUNT.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.HEIGHT_WATERMARK_COUNT.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.ADD_IMAGE.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.CROP.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.OPACITY_IMAGE.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.IMAGE_SIZE.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.WATERMARK_IMAGE_STYLE.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.SPACING.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.REPOSITIONING.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.SHAPE_CROP.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.ROTATE.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.WATERMARK_COUNT.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.TEXT.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.COLOR.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.OPACITY.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.STYLE.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.FONT.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.SIZE.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			// This is the last entry of the first table; its 24 assignments give case numbers 1
			// through 24 with no gaps or repeats.
			$SwitchMap$com$cv$bellafen$common$helper$WaterMarkTypeOptions[WaterMarkTypeOptions.WATERMARK_TEXT_STYLE.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		// Sized from the menu enum's current constant count, so the array length always matches
		// the ordinals it can be indexed with.
		$SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums = new int[CommonMenuEnums.values().length];
		// Case numbering restarts at 1 for this table, independent of the first one.
		try {
			$SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.NO_WATERMARK.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.TEXT_WATERMARK.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.IMAGE_WATERMARK.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.BOLD.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.ITALIC.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.NORMAL.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.REPEAT_IMAGE_WATERMARK.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.SINGLE_IMAGE_WATERMARK.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.REPEAT_TEXT_WATERMARK.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		// In the final entry, SINGLE_TEXT_WATERMARK maps to 10, so this table uses 1 through 10.
		try {
			$SwitchMap$com$cv$bellafen$common$helper$CommonMenuEnums[CommonMenuEnums.SINGLE_TEXT_WATERMARK.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
	}
}
