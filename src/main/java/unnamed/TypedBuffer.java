/*
 * Pairs an int type tag with a ByteBuffer in two final fields.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TypedBuffer {
    public final int type;
    public final ByteBuffer data;

    public TypedBuffer(int type, ByteBuffer data) {
        this.type = type;
        this.data = data;
    }
}
