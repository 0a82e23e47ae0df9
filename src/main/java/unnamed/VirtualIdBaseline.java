/*
 * Baseline that gives each instance a random virtual id. It subtracts the mutable offset field
 * from the inherited offset value and passes the result through NumberUtils.clampNonNegative.
 */
package unnamed;

import java.util.UUID;

public final class VirtualIdBaseline extends Baseline {
    public final String virtualId;
    public int offset;

    public VirtualIdBaseline(CameraControlHandle sourceItem) {
        super(sourceItem);
        // The id has the form virtual-<source id>-<random UUID>, so two instances for the same
        // item get different ids.
        this.virtualId = "virtual-" + sourceItem.getId() + "-" + UUID.randomUUID().toString();
    }

    @Override
    public final int getOffsetValue(int skipIfZero) {
        return NumberUtils.clampNonNegative(super.getOffsetValue(skipIfZero) - this.offset);
    }

    @Override
    public final int getBaseOffset() {
        return getOffsetValue(0);
    }

    @Override
    public final String getVirtualId() {
        return this.virtualId;
    }
}
