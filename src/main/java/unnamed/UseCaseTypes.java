/*
 * Maps camera use cases to feature-group use case types, either from a config's capture type or
 * from the use case's class. Anything that does not match becomes UNDEFINED.
 */
package unnamed;

import androidx.camera.core.featuregroup.impl.UseCaseType;
import androidx.camera.core.impl.UseCaseConfigFactory$CaptureType;

public final class UseCaseTypes {
    public static UseCaseType toUseCaseType(CaptureConfig useCaseConfig) {
        UseCaseConfigFactory$CaptureType type = useCaseConfig.getCaptureType();
        // Tests five capture types in order. For example, IMAGE_ANALYSIS maps to IMAGE_ANALYSIS,
        // while any other value, including null, maps to UNDEFINED.
        return type == UseCaseConfigFactory$CaptureType.PREVIEW ? UseCaseType.PREVIEW : type == UseCaseConfigFactory$CaptureType.IMAGE_CAPTURE ? UseCaseType.IMAGE_CAPTURE : type == UseCaseConfigFactory$CaptureType.IMAGE_ANALYSIS ? UseCaseType.IMAGE_ANALYSIS : type == UseCaseConfigFactory$CaptureType.VIDEO_CAPTURE ? UseCaseType.VIDEO_CAPTURE : type == UseCaseConfigFactory$CaptureType.STREAM_SHARING ? UseCaseType.STREAM_SHARING : UseCaseType.UNDEFINED;
    }

    public static UseCaseType fromUseCase(androidx.camera.core.UseCase useCase) {
        if (useCase instanceof androidx.camera.core.Preview) return UseCaseType.PREVIEW;
        // An ItemHolder counts as image capture. Video capture is tested through DrawableLoader
        // before stream sharing, and the first test that matches wins.
        if (useCase instanceof ItemHolder) return UseCaseType.IMAGE_CAPTURE;
        if (useCase instanceof androidx.camera.core.ImageAnalysis) return UseCaseType.IMAGE_ANALYSIS;

        if (DrawableLoader.isVideoCapture(useCase)) return UseCaseType.VIDEO_CAPTURE;
        if (useCase instanceof SharedStreamUseCase) return UseCaseType.STREAM_SHARING;
        return UseCaseType.UNDEFINED;
    }
}
