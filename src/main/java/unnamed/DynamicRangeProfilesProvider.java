/*
 * Contract for reporting supported dynamic-range profiles, the profiles compatible with a given
 * ten-bit range, and the platform profiles object.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface DynamicRangeProfilesProvider {

    Set getCompatibleProfiles(TenBitDynamicRange dynamicRange);

    DynamicRangeProfiles getDynamicRangeProfiles();

    Set getSupportedProfiles();

}
