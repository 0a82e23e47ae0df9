/*
 * Represents a requested video stabilization mode as a session feature of type
 * VIDEO_STABILIZATION. isSupported asks the camera control about video stabilization for ON and
 * preview stabilization for PREVIEW, and accepts OFF and UNSPECIFIED without any query.
 */
package unnamed;

import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;
import androidx.camera.core.impl.stabilization.VideoStabilization;

public final class VideoStabilizationFeature extends SessionFeature {
    public static final VideoStabilization DEFAULT_MODE = VideoStabilization.OFF;
    public final FeatureTypeInternal featureType;
    public final VideoStabilization mode;

    public VideoStabilizationFeature(VideoStabilization videoStabilization) {
        // Null check: a null mode throws NullPointerException before any field is set.
        videoStabilization.getClass();
        this.mode = videoStabilization;
        this.featureType = FeatureTypeInternal.VIDEO_STABILIZATION;
    }

    @Override
    public final FeatureTypeInternal getFeatureType() {
        return featureType;
    }

    @Override
    public final boolean isSupported(CameraControlHandle iControl, CameraSettings settings) {
        switch (mode) {
            case ON:
                return iControl.supportsVideoStabilization();
            case PREVIEW:
                return iControl.supportsPreviewStabilization();
            case OFF:
            case UNSPECIFIED:
                return true;
            default:
                // Any other mode goes to the no-match handler; false is returned only if that call
                // returns.
                AccessibilityActionHelper.throwNoWhenBranchMatched();
                return false;
        }
    }

    @Override
    public final String toString() {
        return "VideoStabilizationFeature(mode=" + this.mode.name() + ")";
    }
}
