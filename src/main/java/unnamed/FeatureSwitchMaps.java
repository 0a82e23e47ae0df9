/*
 * Builds two lookup tables, one per enum, that turn an enum constant into a small case number by
 * indexing with its ordinal. Each array is sized to the enum's constant count at run time, and
 * constants that are not listed keep the default 0. Both tables are filled once during class
 * initialisation and are only read afterwards.
 */
package unnamed;

import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;
import androidx.camera.core.impl.stabilization.VideoStabilization;

public abstract class FeatureSwitchMaps {
    public static final int[] $SwitchMap$androidx$camera$core$impl$stabilization$VideoStabilization;
    public static final int[] $SwitchMap$androidx$camera$core$featuregroup$impl$feature$FeatureTypeInternal;

    static {
        int[] stabilizationMap = new int[VideoStabilization.values().length];
        // Each entry is guarded on its own: if a constant is missing from the enum at run time,
        // its NoSuchFieldError is swallowed and the remaining entries are still filled.
        try {
            stabilizationMap[VideoStabilization.PREVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stabilizationMap[VideoStabilization.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$camera$core$impl$stabilization$VideoStabilization = stabilizationMap;
        // Feature types map in order IMAGE_FORMAT 1, DYNAMIC_RANGE 2, FPS_RANGE 3,
        // VIDEO_STABILIZATION 4, RECORDING_QUALITY 5; for example, the slot at FPS_RANGE.ordinal()
        // holds 3.
        int[] featureTypeMap = new int[FeatureTypeInternal.values().length];
        try {
            featureTypeMap[FeatureTypeInternal.IMAGE_FORMAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            featureTypeMap[FeatureTypeInternal.DYNAMIC_RANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            featureTypeMap[FeatureTypeInternal.FPS_RANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            featureTypeMap[FeatureTypeInternal.VIDEO_STABILIZATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            featureTypeMap[FeatureTypeInternal.RECORDING_QUALITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$camera$core$featuregroup$impl$feature$FeatureTypeInternal = featureTypeMap;
    }
}
