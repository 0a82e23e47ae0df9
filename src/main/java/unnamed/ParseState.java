/*
 * Holds a fixed size limit, closed and flushed flags, and a data buffer.
 */
package unnamed;

public final class ParseState {
    public final int maxSize;
    public boolean closed;
    public boolean flushed;
    public DataBuffer data;

    public ParseState(int maxSize) {
        this.maxSize = maxSize;
    }
}
