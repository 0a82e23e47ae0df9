/*
 * Holds an animation's current value, its velocity as a ScanTrack vector, frame and finish
 * timestamps and a running flag. typeConverter links the two forms: toVector seeds the velocity
 * from the initial value when none is given, and fromVector turns the stored vector back into a
 * value for getVelocity and toString. The value lives in a holder from AtomicFlagFactory and is
 * read through LazyHolder.
 */
package unnamed;

public final class AnimationState2 implements ValueHolder {

    public final LiveDataHolder valueState;

    public final ConverterPair typeConverter;
    public ScanTrack velocityVector;
    public long lastFrameTimeNanos;

    public long finishedTimeNanos;
    public boolean isRunning;

    public final Object getVelocity() {
        return ((gj4) typeConverter.fromVector).invoke(velocityVector);
    }

    @Override
    public final Object getValue() {
        return ((LazyHolder) valueState).getValue();
    }

    public AnimationState2(ConverterPair typeConverter, Object initialValue, ScanTrack velocityVector, int i) {
        // When i has the 4 bit set, the given vector is ignored and the main constructor derives
        // the velocity from the value. Both timestamps start at Long.MIN_VALUE and the state
        // starts not running.
        this(typeConverter, initialValue, (i & 4) != 0 ? null : velocityVector, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public AnimationState2(ConverterPair typeConverter, Object initialValue, ScanTrack initialVelocityVector, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        ScanTrack scanTrackInvoke;
        this.typeConverter = typeConverter;
        this.valueState = AtomicFlagFactory.create(initialValue);
        // A supplied vector is passed through DatabaseProvider.copyList. Otherwise toVector builds
        // a vector from the initial value, and reset is called on it before it becomes the
        // velocity.
        if (initialVelocityVector != null) {
            scanTrackInvoke = DatabaseProvider.copyList(initialVelocityVector);
        } else {
            scanTrackInvoke = (ScanTrack) ((gj4) typeConverter.toVector).invoke(initialValue);
            scanTrackInvoke.reset();
        }
        this.velocityVector = scanTrackInvoke;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    @Override
    public final String toString() {
        StringBuilder v = new StringBuilder("AnimationState(value=");
        v.append(((LazyHolder) valueState).getValue());
        v.append(", velocity=");
        v.append(getVelocity());
        v.append(", isRunning=");
        v.append(this.isRunning);
        v.append(", lastFrameTimeNanos=");
        v.append(this.lastFrameTimeNanos);
        v.append(", finishedTimeNanos=");
        return MathUtils.appendAndClose(v, this.finishedTimeNanos, ')');
    }
}
