/*
 * An immutable snapshot of AE, AF, AWB and flash modes, three region lists and three lock flags.
 * Every field is nullable. equals compares the fields one by one, and hashCode folds them with a
 * multiplier of 31, giving null a value of 0.
 */
package unnamed;

import java.util.List;

public final class Camera3AState {
    public final Boolean afLock;
    public final Boolean aeLock;
    public final Boolean awbLock;
    public final AfMode afMode;
    public final SignalParams aeMode;
    public final FlashMode flashMode;
    public final List aeRegions;
    public final List afRegions;
    public final List awbRegions;
    public final AwbMode awbMode;

    /**
     * The parameter order (modes, then regions, then locks) differs from the field declaration
     * order, so callers must follow this signature.
     */
    public Camera3AState(SignalParams aeMode, AfMode afMode, AwbMode awbMode, FlashMode flashMode, List aeRegions, List afRegions, List awbRegions, Boolean aeLock, Boolean afLock, Boolean awbLock) {
        this.aeMode = aeMode;
        this.afMode = afMode;
        this.awbMode = awbMode;
        this.flashMode = flashMode;
        this.aeRegions = aeRegions;
        this.afRegions = afRegions;
        this.awbRegions = awbRegions;
        this.aeLock = aeLock;
        this.afLock = afLock;
        this.awbLock = awbLock;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Camera3AState)) {
            return false;
        } else {
            Camera3AState other = (Camera3AState) obj;
            // The fields are compared in constructor order, and the first mismatch returns false.
            if (!ComparisonUtils.areEqual(this.aeMode, other.aeMode)) {
                return false;
            } else if (!ComparisonUtils.areEqual(this.afMode, other.afMode)) {
                return false;
            } else if (!ComparisonUtils.areEqual(this.awbMode, other.awbMode)) {
                return false;
            } else if (!ComparisonUtils.areEqual(this.flashMode, other.flashMode)) {
                return false;
            } else if (!ComparisonUtils.areEqual(this.aeRegions, other.aeRegions)) {
                return false;
            } else if (!ComparisonUtils.areEqual(this.afRegions, other.afRegions)) {
                return false;
            } else if (!ComparisonUtils.areEqual(this.awbRegions, other.awbRegions)) {
                return false;
            } else if (!ComparisonUtils.areEqual(this.aeLock, other.aeLock)) {
                return false;
            } else if (!ComparisonUtils.areEqual(this.afLock, other.afLock)) {
                return false;
            } else {
                return ComparisonUtils.areEqual(this.awbLock, other.awbLock);
            }
        }
    }

    @Override
    public final int hashCode() {
        SignalParams aeMode = this.aeMode;
        // Modes contribute the hash of their int value, so two mode objects with the same value
        // hash alike. Example: only aeMode set, with value 2, gives 2·31^9, which wraps around
        // int.
        int mult = (aeMode == null ? 0 : Integer.hashCode(aeMode.value)) * 31;
        AfMode afMode = this.afMode;
        mult = (mult + (afMode == null ? 0 : Integer.hashCode(afMode.value))) * 31;
        AwbMode awbMode = this.awbMode;
        mult = (mult + (awbMode == null ? 0 : Integer.hashCode(awbMode.value))) * 31;
        FlashMode flashMode = this.flashMode;
        mult = (mult + (flashMode == null ? 0 : Integer.hashCode(flashMode.value))) * 31;
        List aeRegions = this.aeRegions;
        // Region lists use List.hashCode, which depends on their contents and order.
        mult = (mult + (aeRegions == null ? 0 : aeRegions.hashCode())) * 31;
        List afRegions = this.afRegions;
        mult = (mult + (afRegions == null ? 0 : afRegions.hashCode())) * 31;
        List awbRegions = this.awbRegions;
        mult = (mult + (awbRegions == null ? 0 : awbRegions.hashCode())) * 31;
        Boolean aeLock = this.aeLock;
        mult = (mult + (aeLock == null ? 0 : aeLock.hashCode())) * 31;
        Boolean afLock = this.afLock;
        mult = (mult + (afLock == null ? 0 : afLock.hashCode())) * 31;
        Boolean awbLock = this.awbLock;
        return mult + (awbLock == null ? 0 : awbLock.hashCode());
    }

    @Override
    public final String toString() {
        // The string carries the label State3A rather than the class name.
        return "State3A(aeMode=" + this.aeMode + ", afMode=" + this.afMode + ", awbMode=" + this.awbMode + ", flashMode=" + this.flashMode + ", aeRegions=" + this.aeRegions + ", afRegions=" + this.afRegions + ", awbRegions=" + this.awbRegions + ", aeLock=" + this.aeLock + ", afLock=" + this.afLock + ", awbLock=" + this.awbLock + ")";
    }
}
