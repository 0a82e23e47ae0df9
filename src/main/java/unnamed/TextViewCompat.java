/*
 * Static pass-throughs to TextView's auto-size setters, its step-granularity getter and its
 * font-variation setter. Each forwards its arguments unchanged with no platform check, so callers
 * must use them only where the running TextView has these methods; setFontVariation returns the
 * platform's boolean result.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewCompat {

    public static int getAutoSizeStep(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    public static void setAutoSizeUniform(TextView textView, int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit);
    }

    public static void setAutoSizePresets(TextView textView, int[] presets, int unit) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presets, unit);
    }

    public static boolean setFontVariation(TextView view, String variationSettings) {
        return view.setFontVariationSettings(variationSettings);
    }
}
