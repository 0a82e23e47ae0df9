/*
 * Write operations that emit start, end, marker, tag and typed values into a Sink, with overloads
 * for one to three ints, one or two longs, a Payload or a boolean.
 */
package unnamed;

public interface PrimitiveWriter {
    void writeStart(Sink sink);

    void writeEnd(Sink sink);

    void writeValue(Sink sink);

    void writeValue(Sink sink, int i);

    void writeValue(Sink sink, int i, int i2);

    void writeValue(Sink sink, int i, int i2, int i3);

    void writeValue(Sink sink, long j);

    void writeValue(Sink sink, long j, long j2);

    void writeValue(Sink sink, Payload payload);

    void writeValue(Sink sink, boolean z);

    void writeMarker(Sink sink);

    void writeTag(Sink sink);

    void writeTag(Sink sink, int i);
}
