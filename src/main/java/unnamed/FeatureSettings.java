/*
 * Immutable record of ten camera feature settings, compared and hashed field by field.
 * copyWithQueryAndRange is the only shown way to derive a variant: it keeps eight fields, replaces
 * the feature-combo query flag and chooses between the current and a given FPS range. equals,
 * hashCode and toString each cover all ten fields in declaration order, so a new field must be
 * added to all three and to the copy.
 */
package unnamed;

import android.util.Range;

import androidx.camera.core.impl.stabilization.VideoStabilization;

public final class FeatureSettings {
    public final int cameraMode;
    public final int requiredMaxBitDepth;
    public final boolean hasVideoCapture;
    public final VideoStabilization videoStabilization;
    public final boolean isUltraHdrOn;
    public final boolean isHighSpeedOn;
    public final boolean isFeatureComboInvocation;
    public final boolean requiresFeatureComboQuery;
    public final Range targetFpsRange;
    public final boolean isStrictFpsRequired;

    public FeatureSettings(
            int cameraMode,
            int requiredMaxBitDepth,
            boolean hasVideoCapture,
            VideoStabilization videoStabilization,
            boolean isUltraHdrOn,
            boolean isHighSpeedOn,
            boolean isFeatureComboInvocation,
            boolean requiresFeatureComboQuery,
            Range targetFpsRange,
            boolean isStrictFpsRequired
    ) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.hasVideoCapture = hasVideoCapture;
        this.videoStabilization = videoStabilization;
        this.isUltraHdrOn = isUltraHdrOn;
        this.isHighSpeedOn = isHighSpeedOn;
        this.isFeatureComboInvocation = isFeatureComboInvocation;
        this.requiresFeatureComboQuery = requiresFeatureComboQuery;
        this.targetFpsRange = targetFpsRange;
        this.isStrictFpsRequired = isStrictFpsRequired;
    }

    /**
     * Every bit of changedFps except 0x100 is ignored: 0x101 keeps the old range whatever range is
     * passed, while 0x0FF takes range as given, even if it is null.
     */
    public static FeatureSettings copyWithQueryAndRange(
        FeatureSettings featureSettings,
        boolean requiresFeatureComboQuery,
        Range range,
        int changedFps
    ) {
        // Bit 0x100 keeps the current target FPS range instead of the given one.
        Range targetFpsRange = (changedFps & 0x100) != 0 ? featureSettings.targetFpsRange : range;
        // isStrictFpsRequired is copied unchanged even when the range is replaced.
        return new FeatureSettings(
            featureSettings.cameraMode,
            featureSettings.requiredMaxBitDepth,
            featureSettings.hasVideoCapture,
            featureSettings.videoStabilization,
            featureSettings.isUltraHdrOn,
            featureSettings.isHighSpeedOn,
            featureSettings.isFeatureComboInvocation,
            requiresFeatureComboQuery,
            targetFpsRange,
            featureSettings.isStrictFpsRequired
        );
    }

    @Override
    public final String toString() {
        // DataClassSupport.appendLast receives the builder, the last field and the closing
        // parenthesis, so the text lists every field in declaration order.
        return DataClassSupport.appendLast(new StringBuilder("FeatureSettings(cameraMode=").append(cameraMode)
                .append(", requiredMaxBitDepth=").append(requiredMaxBitDepth)
                .append(", hasVideoCapture=").append(hasVideoCapture)
                .append(", videoStabilization=").append(videoStabilization)
                .append(", isUltraHdrOn=").append(isUltraHdrOn)
                .append(", isHighSpeedOn=").append(isHighSpeedOn)
                .append(", isFeatureComboInvocation=").append(isFeatureComboInvocation)
                .append(", requiresFeatureComboQuery=").append(requiresFeatureComboQuery)
                .append(", targetFpsRange=").append(targetFpsRange)
                .append(", isStrictFpsRequired="), isStrictFpsRequired, ')');
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain: each step folds the next field into the running result in
        // declaration order, so objects equal under equals produce equal hashes.
        int result = Integer.hashCode(cameraMode) * 31;
        result = DataClassSupport.hashBoolean(HashSupport.hashInt(requiredMaxBitDepth, result, 31), 31, hasVideoCapture);
        // The nesting reads inside out: videoStabilization is folded first, then isUltraHdrOn,
        // isHighSpeedOn, isFeatureComboInvocation and requiresFeatureComboQuery.
        result = DataClassSupport.hashBoolean(
                DataClassSupport.hashBoolean(
                        DataClassSupport.hashBoolean(
                                DataClassSupport.hashBoolean((videoStabilization.hashCode() + result) * 31, 31, isUltraHdrOn),
                                31, isHighSpeedOn),
                        31, isFeatureComboInvocation),
                31, requiresFeatureComboQuery);
        // Calls targetFpsRange.hashCode directly, as videoStabilization.hashCode is called above,
        // so hashing requires both fields to be non-null.
        result = (targetFpsRange.hashCode() + result) * 31;
        // The last field is added without a further multiply.
        return Boolean.hashCode(isStrictFpsRequired) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FeatureSettings)) return false;

        FeatureSettings settings = (FeatureSettings) other;
        // videoStabilization is compared by reference and targetFpsRange through
        // ObjectChecks.areEqual; every other field is a primitive compared with ==.
        return cameraMode == settings.cameraMode &&
                requiredMaxBitDepth == settings.requiredMaxBitDepth &&
                hasVideoCapture == settings.hasVideoCapture &&
                videoStabilization == settings.videoStabilization &&
                isUltraHdrOn == settings.isUltraHdrOn &&
                isHighSpeedOn == settings.isHighSpeedOn &&
                isFeatureComboInvocation == settings.isFeatureComboInvocation &&
                requiresFeatureComboQuery == settings.requiresFeatureComboQuery &&
                ObjectChecks.areEqual(targetFpsRange, settings.targetFpsRange) &&
                isStrictFpsRequired == settings.isStrictFpsRequired;
    }
}
