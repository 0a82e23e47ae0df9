package unnamed;

public interface DelayProvider extends DelayBase {
    /**
     * Returns the base delay.
     *
     * @return base delay in ms.
     */
    int getBaseDelay();

    /**
     * Returns the jitter value added to the base delay.
     *
     * @return delay jitter in ms.
     */
    int getJitter();

    @Override
    default long getDelayNanos(ScanTrack scanTrack, ScanTrack scanTrack2, ScanTrack scanTrack3) {
        int baseDelay = getBaseDelay();
        // The millisecond sum is converted to nanoseconds as a long. For example, 100 + 20 gives
        // 120,000,000. The ScanTrack arguments are ignored.
        return (getJitter() + baseDelay) * 1000000L;
    }
}
