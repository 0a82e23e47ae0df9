/*
 * Advances a float animation by one frame: it turns the time elapsed since the previous frame into
 * a play time, asks state.a for the new value and velocity, and stores both in the shared state.
 * It then passes the change to the callback.
 */
package unnamed;

public final class AnimationSmoothingStep implements gj4 {
  public final swa state;
  public final float timeScale;
  public final gj4 callback;

  public AnimationSmoothingStep(swa state, float timeScale, gj4 callback) {
    this.state = state;
    this.timeScale = timeScale;
    this.callback = callback;
  }

  @Override
  public Object invoke(Object p1) {
    Float value;
    long frameTimeMs;
    swa state;

    frameTimeMs = (long) p1;
    state = this.state;
    // On the first frame the stored start equals the frame time, so the elapsed time is zero.
    if (state.b == Long.MIN_VALUE) {
      state.b = frameTimeMs;
    }

    final float oldValue = state.e;

    final pv position = new pv(oldValue);

    final float scaledTimeMs = this.timeScale;
    final pv velocity = swa.f;

    // without a time scale the play time comes from the spec itself
    final long nanos = scaledTimeMs == 0
        ? state.a.a(
        new pv(oldValue),
        velocity,
        state.c)
        : jj6.O((frameTimeMs - state.b) / scaledTimeMs);

    final float newValue = ((pv) state.a.m(
        nanos,
        position,
        velocity, state.c)).a;

    state.c = (pv) state.a.i(
        nanos,
        position,
        velocity, state.c);
    state.b = frameTimeMs;

    // This is the old value minus the new one. For example, 10 moving to 7 reports 3.
    final float difference = state.e - newValue;

    state.e = newValue;
    value = Float.valueOf(difference);

    this.callback.invoke(value);
    return gva.a;
  }
}
