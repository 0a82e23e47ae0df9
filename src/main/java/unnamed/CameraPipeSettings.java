/*
 * Value object for camera pipeline configuration. The caller supplies the context, thread and
 * interop settings, while the constructor builds its own TaskContext(20), MultiTypeHandler(0) and
 * StrictModeFlags. Whether two instances compare equal therefore depends on those classes' equals,
 * since equals compares all six final fields one by one.
 */
package unnamed;

import android.content.Context;

public final class CameraPipeSettings {

    public final Context appContext;
    public final ThreadConfig threadConfig;
    public final TaskContext cameraMetadataConfig;
    public final MultiTypeHandler cameraBackendConfig;
    public final CameraInteropConfig cameraInteropConfig;
    public final StrictModeFlags flags;

    public CameraPipeSettings(Context appContext, ThreadConfig threadConfig, CameraInteropConfig cameraInteropConfig) {
        TaskContext taskContext = new TaskContext(20);
        MultiTypeHandler multiTypeHandler = new MultiTypeHandler(0);
        StrictModeFlags strictModeFlags = new StrictModeFlags();
        this.appContext = appContext;
        this.threadConfig = threadConfig;
        this.cameraMetadataConfig = taskContext;
        this.cameraBackendConfig = multiTypeHandler;
        this.cameraInteropConfig = cameraInteropConfig;
        this.flags = strictModeFlags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraPipeSettings)) {
            return false;
        }
        CameraPipeSettings settings = (CameraPipeSettings) other;
        return ComparisonUtils.areEqual(this.appContext, settings.appContext) && ComparisonUtils.areEqual(this.threadConfig, settings.threadConfig) && ComparisonUtils.areEqual(this.cameraMetadataConfig, settings.cameraMetadataConfig) && ComparisonUtils.areEqual(this.cameraBackendConfig, settings.cameraBackendConfig) && ComparisonUtils.areEqual(this.cameraInteropConfig, settings.cameraInteropConfig) && ComparisonUtils.areEqual(this.flags, settings.flags);
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier pattern over the fields in declaration order. The 961 factor (31
        // times 31) after the interop hash acts as one zero-valued slot followed by the constant
        // Boolean.hashCode(false), which is 1237, and the result is multiplied by 31 once more.
        int iHashCode = this.appContext.hashCode();
        int iHashCode2 = this.cameraMetadataConfig.hashCode();
        int iHashCode3 = this.cameraBackendConfig.hashCode();
        int iHashCode4 = this.cameraInteropConfig.hashCode();
        // getClass throws NullPointerException when flags is null, even though its own hash is
        // never used.
        this.flags.getClass();
        return (Boolean.hashCode(false) + ((iHashCode4 + ((iHashCode3 + ((iHashCode2 + ((this.threadConfig.hashCode() + (iHashCode * 31)) * 31)) * 31)) * 31)) * 961)) * 31;
    }

    @Override
    public final String toString() {
        return "Config(appContext=" + this.appContext + ", threadConfig=" + this.threadConfig + ", cameraMetadataConfig=" + this.cameraMetadataConfig + ", cameraBackendConfig=" + this.cameraBackendConfig + ", cameraInteropConfig=" + this.cameraInteropConfig + ", imageSources=null, flags=" + this.flags + ", platformApiCompat=null)";
    }
}
