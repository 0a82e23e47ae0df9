package unnamed;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D$Strategy;

/**
 * An implementation of a velocity tracker algorithm that considers only one dimensional velocity.
 *
 * Can be configured for either differential axes (ie the reference frame can be moving which will
 * result in differential velocity)
 *
 * or for non-differential axes.
 *
 * Multiple calls to calculateVelocity will result in the same results as no new datapoints are
 * added or removed in between calls.
 *
 * @property isDataDifferential the data points are differential to each other (not mapped to absolute axis values)
 * @property strategy the strategy to be used when calculating the velocity based on past points
 *
 *
 */
public final class VelocityTracker1D {

  // minimum number of samples needed for calculating the velocity.
  public final int minSamples;
  public final boolean differentialAxes;
  public final VelocityTracker1D$Strategy strategy;
  // Circular buffer; current sample at head.
  public final TimedSample[] samples = new TimedSample[20];
  /**
   * Scratch arrays filled newest first. times holds negated ages in ms, so the newest sample sits
   * at 0.
   */
  public final float[] positions = new float[20];
  public final float[] times = new float[20];
  /**
   * Receives the fit result. Index 1 is read as the velocity.
   */
  public final float[] calulatedVelocity = new float[3];
  /**
   * Index of the newest sample. It starts at 0, and the first add moves it to 1.
   */
  public int head;

  /**
   * Creates a differential VelocityTracker1D with Impulse velocity strategy
   */
  public VelocityTracker1D() {
    this(true, VelocityTracker1D$Strategy.Impulse);
  }

  public VelocityTracker1D(boolean isDataDifferential, VelocityTracker1D$Strategy strategy) {
    this.differentialAxes = isDataDifferential;
    this.strategy = strategy;
    // Checked before the switch, so differential Lsq2 throws even though Lsq2 itself is accepted
    // below.
    if (isDataDifferential && strategy.equals(VelocityTracker1D$Strategy.Lsq2)) {
      ThrowHelper.throwIllegalStateMessage("Lsq2 not (yet) supported for differential axes");
      throw null;
    }
    // Impulse needs two samples for one segment. Lsq2 needs three.
    int minSampleCount = 2;
    switch (strategy) {
      case Impulse:
        break;
      case Lsq2:
        minSampleCount = 3;
        break;
      default:
        WhenErrors.noMatch();
        throw null;
    }
    this.minSamples = minSampleCount;
  }

  /**
   * Adds a data point for velocity calculation at a given time. The data points are
   * kept in a circular buffer of 20; once it is filled, the oldest one gets replaced.
   *
   * @param eventTimeMillis time at which a movement happened
   * @param dataPoint new data point (in the direction of the tracked movement)
   */
  public final void addDataPoint(long eventTimeMillis, float dataPoint) {
    // head is advanced first, so it always points at the newest sample. The 21st add overwrites
    // the slot of the 1st.
    head = (head + 1) % 20;
    TimedSample dataPointAtTime = samples[head];
    // Each slot gets a sample object once, which is then reused on later wraps.
    if (dataPointAtTime == null) {
      dataPointAtTime = new TimedSample();
      dataPointAtTime.time = eventTimeMillis;
      dataPointAtTime.value = dataPoint;
      samples[head] = dataPointAtTime;
    } else {
      dataPointAtTime.time = eventTimeMillis;
      dataPointAtTime.value = dataPoint;
    }
  }

  /**
   * Calculates the current velocity to be displayed for given maximum velocity allowed.
   *
   * Returns 0 velocity if there are fewer usable data points than the strategy needs,
   * or if the calculated result is NaN.
   *
   * The returned velocity gets capped by the [maximumVelocity]
   *
   * @param maximumVelocity maximum velocity that can be returned as a result
   */
  public final float calculateVelocity(
      float maximumVelocity
  ) {
    if (!(maximumVelocity > 0f)) {
      // Explicitly use an inequality affirming a positive result so that NaNs will also fail.
      final String invalidMaxVelocityMessage =
          "maximumVelocity should be a positive value. You specified="
              + maximumVelocity;
      ArgumentErrors.fail(invalidMaxVelocityMessage);
    }
    float velocity = 0f;
    TimedSample newestSample = samples[head];
    // Without a sample at head the velocity stays 0
    if (newestSample != null) {
      int sampleCount = 0;
      int index = head;
      // Collect samples before the latest sample at head
      TimedSample previousSample = newestSample;
      // The loop starts at head, so the newest sample is entry 0 with age 0.
      do {
        TimedSample olderSample = samples[index];
        if (olderSample == null) break;
        float age = (float) (newestSample.time - olderSample.time);
        // For non-differential Impulse, previousSample is reset to the newest each time, so delta
        // equals the age.
        float delta = (float) Math.abs(olderSample.time - previousSample.time);
        previousSample =
            strategy != VelocityTracker1D$Strategy.Lsq2 && !differentialAxes
                ? newestSample
                : olderSample;
        // With the newest at 200 ms, samples at 170, 120 and 90 are 30, 80 and 110 old. 90 fails
        // the age limit. When previousSample tracks each older sample, 120 already fails on its 50
        // ms gap.
        if (age > 100f || delta > 40f) {
          // If the difference between two data points or the age of a data point is too big,
          // stop adding more information to the dataset as it seems the pointer paused
          break;
        }
        positions[sampleCount] = olderSample.value;
        times[sampleCount] = -age;
        // index will iterate over all possible elements in samples
        index = index == 0 ? 20 - 1 : index - 1;
        sampleCount++;
      } while (sampleCount < 20);

      if (sampleCount >= minSamples) {
        switch (strategy) {
          case Impulse: {
            float work = 0f;
            // Walks from the oldest to the newest, since the arrays are filled newest first.
            int i = sampleCount - 1;
            float currentTime = times[i];
            while (i > 0) {
              float previousTime = times[i - 1];
              // Equal timestamps are skipped, which avoids dividing by zero.
              if (currentTime != previousTime) {
                // Calculate the work between data points
                float vPrev = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                // Differential data holds the change itself; otherwise take the change in position
                float dy = differentialAxes ? -positions[i - 1] : positions[i] - positions[i - 1];
                float vCurr = dy / (currentTime - previousTime);
                work += (vCurr - vPrev) * Math.abs(vCurr);
                // Halving the first segment makes work = v·|v|/2, so sqrt(2·|work|) gives back v.
                // For example, v = 2 gives work 2, then 2 again.
                if (i == sampleCount - 1) {
                  work *= 0.5f;
                }
              }
              i--;
              currentTime = previousTime;
            }
            velocity = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
            break;
          }
          case Lsq2:
            velocity = 0f;
            try {
              LeastSquares.fit(times, positions, sampleCount, calulatedVelocity);
              velocity = calulatedVelocity[1];
            } catch (IllegalArgumentException e) {
              // If the fit fails, the velocity stays 0.
            }
            break;
          default:
            WhenErrors.noMatch();
            return 0f;
        }

        // Times are in milliseconds, so this turns units per ms into units per second.
        velocity *= 1000;
      }
    }

    // NaN becomes 0 rather than being clamped. Other values are clamped with their sign kept: with
    // a maximum of 8000, -9000 becomes -8000.
    if (velocity == 0f || Float.isNaN(velocity)) {
      velocity = 0f;
    } else if (velocity > 0) {
      if (velocity > maximumVelocity) {
        velocity = maximumVelocity;
      }
    } else {
      if (velocity < -maximumVelocity) {
        velocity = -maximumVelocity;
      }
    }

    return velocity;
  }
}
