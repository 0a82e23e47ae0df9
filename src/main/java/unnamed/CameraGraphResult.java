/*
 * Immutable pair of a session config and a stream config map; equals, hashCode and toString are
 * all derived from both fields.
 */
package unnamed;

import java.util.Map;

public final class CameraGraphResult {
    public final SessionConfig config;
    public final Map streamConfigMap;

    public CameraGraphResult(SessionConfig config, Map streamConfigMap) {
        this.config = config;
        this.streamConfigMap = streamConfigMap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CameraGraphResult) {
                CameraGraphResult other = (CameraGraphResult) obj;
                // Neither field is null-checked, so a null config or map makes equals and hashCode
                // throw NullPointerException.
                if (this.config.equals(other.config) && this.streamConfigMap.equals(other.streamConfigMap)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines both hashes with the usual 31 multiplier, so results that are equal under
        // equals also hash equally.
        return this.config.hashCode() * 31 + this.streamConfigMap.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraGraphCreationResult(config=" + this.config + ", streamConfigMap=" + this.streamConfigMap + ')';
    }
}
