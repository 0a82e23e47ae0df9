/*
 * Time source with fixed answers: -1 for the time in millis, 0 for every offset lookup and
 * Integer.MIN_VALUE + 1 for the flags; the constructor value goes to TimestampBase.
 */
package unnamed;

public final class FixedLongSpec extends TimestampBase implements TimeSource {

    @Override
    public long getTimeMillis(){
        return -0x1;
    }

    public FixedLongSpec(long value) {
        super(value);
    }

    @Override
    public int getFlags(){
        return Integer.MIN_VALUE + 1;
    }

    @Override
    public long getAtOffset(long offset) {
        return 0x0;
    }
}
