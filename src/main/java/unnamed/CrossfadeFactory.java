package unnamed;

import coil.decode.DataSource;

/**
 * Creates a {@link CrossfadeImageTransition} for successful results that did not come from the
 * memory cache, and a {@link NoOpTransition} otherwise.
 */
public final class CrossfadeFactory implements TransitionFactory {

  /**
   * Crossfade length in milliseconds; must be greater than zero.
   */
  public final int durationMillis;

  /**
   * @param durationMillis The duration of the crossfade in milliseconds.
   */
  public CrossfadeFactory(int durationMillis) {
    this.durationMillis = durationMillis;
    // The field is set before the check, but a non-positive value still fails construction.
    if (durationMillis <= 0) {
      CoroutineErrors.throwError("durationMillis must be > 0.");
      throw null;
    }
  }

  @Override
  public ImageTransition create(TransitionTarget target, RequestResult result) {
    // Failures and memory-cache hits get no animation, so images already in memory show at once.
    if (!(result instanceof SuccessfulResult) || ((SuccessfulResult) result).dataSource == DataSource.MEMORY_CACHE) {
      return new NoOpTransition(target, result);
    } else {
      return new CrossfadeImageTransition(target, result, durationMillis);
    }
  }

  @Override
  public boolean equals(Object other) {
    // Check for reference equality.
    if (this == other) return true;
    // Check for type equality.
    if (!(other instanceof CrossfadeFactory)) return false;

    CrossfadeFactory that = (CrossfadeFactory) other;
    return this.durationMillis == that.durationMillis;
  }

  @Override
  public int hashCode() {
    int result = durationMillis;
    // The false term is a constant, so the hash depends only on the duration, as equals does.
    result = 31 * result + Boolean.hashCode(false);
    return result;
  }
}
