/*
 * Builds one still-capture configuration when the class loads and exposes it as a shared constant.
 * Options are written into a builder, then wrapped through ImmutableOptions.copyOf into the
 * StillCaptureConfig.
 */
package unnamed;

import androidx.camera.core.impl.StreamUseCase;

public final class CameraCaptureConfigs {
    public static final StillCaptureConfig captureConfig;

    static {
        StreamUseCase streamUseCase = StreamUseCase.STILL_CAPTURE;
        ValueConverters aspectStrategy = ValueConverters.ONE;
        Integer zero = 0;
        SizeStrategy sizeStrategy = SizeStrategy.DEFAULT;
        SizeSelector sizeSelector = new SizeSelector(aspectStrategy, sizeStrategy, null, 0);
        CaptureConfigBuilder builder = new CaptureConfigBuilder(1);
        OptionKey priorityOption = UseCaseSettings.OPTION_SURFACE_PRIORITY;
        Integer priority = 4;
        MutableOptions options = builder.options;
        // Each insert keys a value by its option; the same zero Integer serves as both the aspect
        // ratio and the output format.
        options.insert(priorityOption, priority);
        options.insert(UseCaseSettings.OPTION_STREAM_USE_CASE, streamUseCase);
        options.insert(ImageOutputSettings.OPTION_ASPECT_RATIO, zero);
        options.insert(ImageOutputSettings.OPTION_RESOLUTION_SELECTOR, sizeSelector);
        options.insert(StillCaptureConfig.OPTION_OUTPUT_FORMAT, zero);
        options.insert(ImageInputSettings.OPTION_DYNAMIC_RANGE, TenBitDynamicRange.DEFAULT);
        // All inserts happen before this wrap, so the constant carries every option set above.
        captureConfig = new StillCaptureConfig(ImmutableOptions.copyOf(options));
    }
}
