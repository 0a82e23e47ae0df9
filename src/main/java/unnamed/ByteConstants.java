/*
 * Holds two shared byte-array constants, one of length zero and one holding a single 0 byte, built
 * once when the class loads.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

public abstract class ByteConstants implements CryptoPrimitive {
    public static final byte[] zeroByte;
    public static final byte[] emptyBytes;

    static {
        TinkFipsUtil.AlgorithmFipsCompatibility compatibility = TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
        emptyBytes = new byte[0];
        zeroByte = new byte[]{(byte) 0};
    }
}
