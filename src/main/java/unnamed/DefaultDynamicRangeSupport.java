/*
 * Dynamic-range support that knows only TenBitDynamicRange.DEFAULT: it reports no platform
 * profiles and answers both queries with the same one-element set.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Objects;
import java.util.Set;

public final class DefaultDynamicRangeSupport implements DynamicRangeProfilesProvider {
    public static final MultiTargetAdapter PROVIDER = new MultiTargetAdapter(new DefaultDynamicRangeSupport());
    public static final Set SUPPORTED_DYNAMIC_RANGES = DisplayUtils.setOf(TenBitDynamicRange.DEFAULT);

    public DefaultDynamicRangeSupport() {
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        // Null here means no platform DynamicRangeProfiles object backs this provider.
        return null;
    }

    @Override
    public final Set getCaptureRequestConstraints(TenBitDynamicRange tenBitDynamicRange) {
        Objects.requireNonNull(tenBitDynamicRange);
        // Any range other than DEFAULT fails the argument check; DEFAULT is constrained only to
        // itself.
        ThreadUtil.checkArgument(TenBitDynamicRange.DEFAULT.equals(tenBitDynamicRange), "DynamicRange is not supported: " + tenBitDynamicRange);
        return SUPPORTED_DYNAMIC_RANGES;
    }

    @Override
    public final Set getSupportedDynamicRanges() {
        return SUPPORTED_DYNAMIC_RANGES;
    }
}
