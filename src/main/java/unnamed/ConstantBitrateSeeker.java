package unnamed;

import java.math.BigInteger;

/**
 * {@link SeekMap} implementation using a {@link SeekTableInfo} to provide pairs of the requested time in
 * microseconds and the corresponding byte position to seek to.
 */
public final class ConstantBitrateSeeker implements SeekMap {

  public final SeekTableInfo source;

  /**
   * Creates a new instance.
   *
   * @param source The source which can generate arbitrary seek points.
   */
  public ConstantBitrateSeeker(SeekTableInfo source) {
    this.source = source;
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final long getDurationUs() {
    // Duration equals samples divided by sample rate; 441000 samples at 44100 Hz gives 10000000
    // us.
    return source.totalSamples * 1000000L / source.streamInfo.sampleRate;
  }

  @Override
  public final SeekPoints getSeekPoints(long timeUs) {
    // Converts the time to a sample index; 2 s at 44100 Hz gives sample 88200.
    long seekPosition = source.streamInfo.sampleRate * timeUs / 1000000L;
    long dataSize = source.dataEnd - source.dataStart;
    // BigInteger keeps samples times byte size from overflowing a long.
    BigInteger gg = BigInteger.valueOf(seekPosition).multiply(BigInteger.valueOf(dataSize));
    BigInteger ss = BigInteger.valueOf(source.totalSamples);
    long position = gg.divide(ss).longValue();
    // Land a little before the estimated byte position.
    long roughPosition = source.dataStart + position - 30000L;
    // Keeps the position within the data, ending one byte before dataEnd.
    long clampedPosition = MathUtil.constrainValue(roughPosition, source.dataStart, source.dataEnd - 1);
    SeekPoint point = new SeekPoint(/* timeUs= */ timeUs, clampedPosition);
    // A single point serves as both neighbours, so it is not exact.
    return new SeekPoints(point, point);
  }
}
