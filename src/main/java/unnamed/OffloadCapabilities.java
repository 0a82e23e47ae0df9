package unnamed;

import java.util.Objects;

/** Describes audio offload capabilities. */
public final class OffloadCapabilities {

    /** Tag of the merged class variant; only variant 3 hashes the flags. */
    public final int typeId;

    public boolean primaryOffloadSupported;

    public boolean secondaryOffloadSupported;

    public boolean tertiaryOffloadSupported;

    /**
     * All three flags start false with this constructor.
     */
    public OffloadCapabilities(int typeId) {
        this.typeId = typeId;
    }

    public OffloadCapabilities(boolean primaryOffloadSupported, boolean secondaryOffloadSupported, boolean tertiaryOffloadSupported, int typeId) {
        this.typeId = typeId;
        this.primaryOffloadSupported = primaryOffloadSupported;
        this.secondaryOffloadSupported = secondaryOffloadSupported;
        this.tertiaryOffloadSupported = tertiaryOffloadSupported;
    }

    /** Builds an {@link OffloadSupport}, or reports and returns null if secondary flags are set without the primary one. */
    public OffloadSupport build() {
        // A secondary flag without the primary one is inconsistent. It is reported and null is
        // returned, so callers must handle null.
        if (!primaryOffloadSupported && (secondaryOffloadSupported || tertiaryOffloadSupported)) {
            DebugLog.report(
                    "Secondary offload attribute fields are true but primary isFormatSupported is false");
            return null;
        }
        return new OffloadSupport(
                this);
    }

    /** Returns {@code true} if the primary flag and at least one secondary flag are set. */
    public boolean hasSecondaryOffload() {
        return (tertiaryOffloadSupported || secondaryOffloadSupported) && primaryOffloadSupported;
    }

    @Override
    public int hashCode() {
        // Only tag 3 hashes by flag values. Other tags use identity hashes, so instances with
        // equal flags still hash differently.
        switch (typeId) {
            case 3:
                return Objects.hash(
                        primaryOffloadSupported,
                        secondaryOffloadSupported,
                        tertiaryOffloadSupported);
            default:
                return super.hashCode();
        }
    }
}
