/*
 * Holds, in final fields set once by the constructor, the settings of one camera output stream:
 * size, image format, camera id, mirror mode, dynamic range, use case, use hint and sensor pixel
 * modes. toString renders them as a single Config(...) line.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public abstract class StreamConfig {
    public final Size size;
    public final int format;
    public final String cameraId;
    public final MirrorModeValue mirrorMode;
    public final DynamicRangeValue dynamicRangeProfile;
    public final StreamUseCaseValue streamUseCase;
    public final StreamUseHintValue streamUseHint;
    public final List sensorPixelModes;

    public StreamConfig(final Size size, final int format, final String cameraId, final MirrorModeValue mirrorMode, final DynamicRangeValue dynamicRangeProfile, final StreamUseCaseValue streamUseCase, final StreamUseHintValue streamUseHint, final List sensorPixelModes) {
        this.size = size;
        this.format = format;
        this.cameraId = cameraId;
        this.mirrorMode = mirrorMode;
        this.dynamicRangeProfile = dynamicRangeProfile;
        this.streamUseCase = streamUseCase;
        this.streamUseHint = streamUseHint;
        this.sensorPixelModes = sensorPixelModes;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // The format is shown through ImageFormats.nameOf rather than as its raw int.
        sb.append("Config(").append("size=").append(this.size).append(", ").append("format=").append((Object) ImageFormats.nameOf(this.format)).append(", ").append("camera=");
        final String cameraId = this.cameraId;
        Object cameraText;
        // A null camera id prints as the text null instead of going through describeCameraId.
        if (cameraId == null) {
            cameraText = "null";
        }
        else {
            cameraText = FormatHelper.describeCameraId(cameraId);
        }
        // timestampBase has no field and always prints as null; sensorPixelModes uses the list's
        // own toString, so a list holding 1 prints [1].
        sb.append(cameraText).append(", ").append("mirrorMode=").append(this.mirrorMode).append(", ").append("timestampBase=").append((Object)null).append(", ").append("dynamicRangeProfile=").append(this.dynamicRangeProfile).append(", ").append("streamUseCase=").append(this.streamUseCase).append(", ").append("streamUseHint=").append(this.streamUseHint).append(", ").append("sensorPixelModes=").append(this.sensorPixelModes).append(')');
        return sb.toString();
    }
}
