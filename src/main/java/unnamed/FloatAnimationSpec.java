/*
 * Time-based float animation curve. valueAt shifts the time by the start delay, clamps it to the
 * duration, passes the fraction through the easing curve and blends the start and end values.
 * velocityAt takes a one-millisecond backward difference of valueAt, and timeFor reports delay
 * plus duration.
 */
package unnamed;

public final class FloatAnimationSpec implements FloatAnimationCurve {
    public final int durationMillis;
    public final Object easing;
    public final long durationNanos;
    public final long delayNanos;

    /**
     * easing is stored as an Object and cast to EasingCurve in valueAt, so an EasingFunction that
     * is not also an EasingCurve fails with ClassCastException at first use.
     */
    public FloatAnimationSpec(int durationMillis, EasingFunction easing, long durationNanos, long delayNanos) {
        this.durationMillis = durationMillis;
        this.easing = easing;
        this.durationNanos = durationNanos;
        this.delayNanos = delayNanos;
    }

    /**
     * Derives the duration in nanoseconds with no delay: 300 ms gives 300,000,000 ns.
     */
    public FloatAnimationSpec(int durationMillis, EasingCurve easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
        this.durationNanos = durationMillis * 1000000L;
        this.delayNanos = 0L;
    }

    @Override // unnamed.FloatAnimationCurve
    public float valueAt(long j, float f, float f2, float f3) {
        long delay = j - this.delayNanos;
        if (delay < 0) {
            delay = 0;
        }
        long j2 = this.durationNanos;
        if (delay > j2) {
            delay = j2;
        }
        // A zero durationMillis gives fraction 1, jumping straight to the end value without
        // dividing by zero. Otherwise, 150,000,000 ns into a 300,000,000 ns run gives 0.5;
        // blending 0 to 10 at an eased 0.5 yields 5.
        float fraction = this.durationMillis == 0 ? 1.0f : ((float) delay) / j2;
        float eased = ((EasingCurve) this.easing).transform(fraction);
        // Interpolate between start (f) and end (f2) values
        return f2 * eased + (1.0f - eased) * f;
    }

    @Override // unnamed.FloatAnimationCurve
    public float velocityAt(long j, float f, float f2, float f3) {
        long delay = j - this.delayNanos;
        if (delay < 0) {
            delay = 0;
        }
        long j2 = this.durationNanos;
        if (delay > j2) {
            delay = j2;
        }
        // At or before the delay, the given initial velocity f3 is returned unchanged.
        if (delay == 0) {
            return f3;
        }
        // Value change over the last 1,000,000 ns, times 1000, gives units per second. A step of
        // 0.01 per millisecond becomes 10. An earlier sample that falls before the delay is
        // clamped by valueAt.
        return (valueAt(this.delayNanos + delay, f, f2, f3) - valueAt(this.delayNanos + delay - 1000000, f, f2, f3)) * 1000.0f;
    }

    @Override // unnamed.FloatAnimationCurve
    public long timeFor(float f, float f2, float f3) {
        // Depends only on delay and duration; the start, end and velocity values are ignored.
        return this.delayNanos + this.durationNanos;
    }
}
