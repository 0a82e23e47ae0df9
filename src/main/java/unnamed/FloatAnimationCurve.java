package unnamed;

/**
 * An animation curve over Float values, described by its duration and its value and
 * velocity at a given play time.
 */
public interface FloatAnimationCurve extends Converter {

  long timeFor(float initialValue, float targetValue, float initialVelocity);

  float valueAt(long playTime, float initialValue, float targetValue, float initialVelocity);

  float velocityAt(long playTime, float initialValue, float targetValue, float initialVelocity);

  @Override
  default VelocityResult convert(PlanSelection planSelection) {
    // Wraps this curve in a FeatureFlags object. planSelection is not used.
    return new FeatureFlags(this);
  }

  /**
   * Returns the value once the whole duration has been played.
   */
  default float evaluate(float initialValue, float targetValue, float initialVelocity) {
    // Evaluating at the full duration gives the settled value. A curve lasting 300 ms returns
    // valueAt(300, ...).
    long playTime = timeFor(initialValue, targetValue, initialVelocity);
    return valueAt(playTime, initialValue, targetValue, initialVelocity);
  }
}
