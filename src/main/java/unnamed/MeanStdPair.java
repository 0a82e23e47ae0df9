package unnamed;

/**
 * Mean and standard deviation of one image patch, as CategoryDbUtils.cornerMeanStd returns them.
 */
public final class MeanStdPair {
    public final Object mean;
    public final Object stdDev;

    public MeanStdPair(Object mean, Object stdDev) {
        this.mean = mean;
        this.stdDev = stdDev;
    }
}
