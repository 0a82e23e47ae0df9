/*
 * StreamConfig that also keeps an ItemId. Every other argument goes to the superclass, while
 * camera2Parameter is stored only here, as extraSetting.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class ExtendedStreamConfig extends StreamConfig {
    public final ItemId extraSetting;

    public ExtendedStreamConfig(Size size, int format, String cameraId, ItemId camera2Parameter, StreamFormatInfo parameter, DynamicRangeProfile profile, UseCaseConfig useCase, StreamUseCase streamUseCase, List requests) {
        super(size, format, cameraId, parameter, profile, useCase, streamUseCase, requests);
        this.extraSetting = camera2Parameter;
    }
}
