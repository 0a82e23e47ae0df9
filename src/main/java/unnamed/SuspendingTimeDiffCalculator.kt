package unnamed

/**
 * Computes a duration from a start value using the suspending steps of [owner].
 */
internal class SuspendingTimeDiffCalculator(
    private val owner: FocusSource
) {
    /**
     * Adds the durations reported by [owner] and its tracker to [startTime].
     *
     * @param startTime The value the computation starts from.
     * @return The combined duration.
     */
    suspend fun compute(startTime: DurationValue): DurationValue {
        val start = startTime.rawValue
        val elapsed = owner.tracker.sample(start)
        // Each delta uses the latest values, so the tracker's record sees what is left after the
        // wait, and the total is rebuilt from start.
        val adjusted = DurationValue.delta(start, elapsed.rawValue)

        val waited = owner.onElapsed(adjusted).rawValue
        val remaining = DurationValue.delta(adjusted, waited)

        val recorded = owner.tracker.record(remaining, waited)
        // The total is start minus (waited minus recorded), using the same delta rule as the
        // earlier steps.
        val total = DurationValue.delta(start, DurationValue.delta(waited, recorded.rawValue))

        return DurationValue(total)
    }
}
