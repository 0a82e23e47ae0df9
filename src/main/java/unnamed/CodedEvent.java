/*
 * Immutable event that adds a numeric code, a millisecond time and a message to the two values it
 * passes to its superclass.
 */
package unnamed;

public final class CodedEvent extends CharArrayPool {
    public final int code;
    public final long timeMillis;
    public final String message;

    public CodedEvent(int i, String str, int i2, String str2, long j) {
        super(i, str);
        this.code = i2;
        this.timeMillis = j;
        this.message = str2;
    }
}
