package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.cv.bellafen.common.enums.PassportUnitEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * Pixel limits of the custom passport photo size dialogs, told to the user in the unit they typed
 * (the inverse of DocScannerUtils2.convertToPixels at the given dpi).
 */
public final class PassportSizeUtils {
    private PassportSizeUtils() {
    }

    /** The smallest value in unit whose pixel size is at least pixels (rounded up). */
    public static int minInUnit(int pixels, int dpi, PassportUnitEnum unit) {
        return (int) Math.ceil(toUnit(pixels, dpi, unit));
    }

    /** The largest value in unit whose pixel size is at most pixels (rounded down). */
    public static int maxInUnit(int pixels, int dpi, PassportUnitEnum unit) {
        return (int) Math.floor(toUnit(pixels, dpi, unit));
    }

    private static double toUnit(int pixels, int dpi, PassportUnitEnum unit) {
        if (unit == PassportUnitEnum.PIXEL || dpi <= 0) {
            return pixels;
        }
        double inches = (double) pixels / dpi;
        if (unit == PassportUnitEnum.INCHES) {
            return inches;
        }
        if (unit == PassportUnitEnum.CENTIMETERS) {
            return inches * 2.54;
        }
        return inches * 25.4;
    }

    /** Tells the allowed range, e.g. "Required pixel between 5 - 423 Millimeters (300 dpi)". */
    public static void showRangeError(Activity activity, int min, int max, int dpi, PassportUnitEnum unit) {
        String message = ModuleAppConfig.instance.getString(R.string.required_pixel_between) + " " + min + " - " + max + " " + unit.getName();
        if (unit != PassportUnitEnum.PIXEL) {
            message = message + " (" + dpi + " dpi)";
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
