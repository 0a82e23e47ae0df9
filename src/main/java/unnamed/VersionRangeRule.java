/*
 * Support rule for a firmware version range, carrying the message for the unsupported case.
 */
package unnamed;

public final class VersionRangeRule extends UnsupportedYubiKeyOperation {
    public VersionRangeRule(final String errorMessage) {
        super(errorMessage);
    }

    @Override
    public final boolean isSupportedBy(final FirmwareVersion version) {
        // Supported when the version compares below 4.2.6 or at least 4.3.5; 4.3.0, for example,
        // is not supported.
        return version.compareVersion(4, 2, 6) < 0 || version.compareVersion(4, 3, 5) >= 0;
    }
}
