/*
 * Byte segment whose kind selects its behaviour: kind 1 lays out and writes a string as bytes, and
 * kind 0 holds an OffsetHolder that receives the segment's offset on resolve.
 */
package unnamed;

public final class MappedValue extends ByteSegment {

    public final Object value;

    public final int kind;

    public MappedValue(Object value, int kind) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void layout(int[] indexData) {
        switch (kind) {
            case 1:
                // Takes the running cursor as this segment's offset and advances it by the string
                // length, e.g. cursor 10 and "abc" give offset 10 and cursor 13.
                offset = indexData[0];
                indexData[0] += ((String) value).length();
                return;
        }
        super.layout(indexData);
    }

    @Override
    public void write(byte[] data) {
        switch (kind) {
            case 1:
                String value = (String) this.value;
                for (int i = 0; i < value.length(); ++i) {
                    char c = value.charAt(i);
                    // Keeps only the low byte of each char, so the string fills exactly one byte
                    // per char, as layout reserved.
                    data[offset + i] = (byte) (c & 255);
                }
                return;
        }
    }

    @Override
    public void resolve() {
        switch (kind) {
            case 0:
                ((OffsetHolder) value).offset = offset;
                return;
        }
    }
}
