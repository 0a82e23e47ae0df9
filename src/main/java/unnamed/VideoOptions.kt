/*
 * Holds three video flags that Gson maps under their camelCase field names, defaulting to
 * startMuted true and the other two false, with equality and hashing over all three.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Class containing options for video signals.
 */
public class VideoOptions(
    @field:SerializedName("startMuted") public var startMuted: Boolean = true,

    @field:SerializedName(
        "clickToExpandRequested"
    ) public var clickToExpandRequested: Boolean = false,
    @field:SerializedName(
        "customControlsRequested"
    ) public var customControlsRequested: Boolean = false
) {
    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoOptions) return false
        if (startMuted != other.startMuted) return false
        if (clickToExpandRequested !=
                other.clickToExpandRequested
        ) return false
        if (customControlsRequested !=
                other.customControlsRequested
        ) return false
        return true
    }

    @Override
    override fun hashCode(): Int {
        // Each flag counts as 1 or 0; the defaults true, false, false give 1, then 31, then 961.
        var result = if (startMuted) 1 else 0
        result = 31 * result + (if (clickToExpandRequested) 1 else 0)
        result = 31 * result + (if (customControlsRequested) 1 else 0)
        return result
    }

    /**
     * The printed name is VideoOptionsSignal, not the class name.
     */
    @Override
    override fun toString(): String =
        "VideoOptionsSignal(" +
            "startMuted=$startMuted, " +
            "clickToExpandRequested=$clickToExpandRequested, " +
            "customControlsRequested=$customControlsRequested" +
            ")"
}
