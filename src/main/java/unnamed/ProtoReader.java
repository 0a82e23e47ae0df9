package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * Reads and decodes protocol message fields.
 */
public abstract class ProtoReader {

    public com.google.crypto.tink.shaded.protobuf.c inputStream;

    public int position;

    public int limit;

    public abstract String readString();

    public abstract String readStringRequireUtf8();

    public abstract d41 readBytes();

    /** Decodes and returns a zig-zag-encoded signed 32-bit integer. */
    public static int decodeZigZag32(int encoded) {
        return (encoded >>> 1) ^ -(encoded & 1);
    }

    /** Decodes and returns a zig-zag-encoded signed 64-bit integer. */
    public static long decodeZigZag64(long encoded) {
        return (encoded >>> 1) ^ -(encoded & 1);
    }

    public abstract int readTag();

    public abstract boolean readBool();

    public abstract int pushLimit(int byteLimit) throws InvalidProtocolBufferException;

    public abstract boolean isAtEnd();

    public abstract int getTotalBytesRead();
}
