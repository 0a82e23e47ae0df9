/*
 * Fills new byte arrays of the requested length from one shared SecureRandomGenerator, seeded once
 * at class load from the current time and free memory.
 */
package unnamed;

public abstract class RandomBytes {
    public static final SecureRandomGenerator generator;

    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        SecureRandomGenerator secureRandomGenerator = generator;
        // Locking the shared generator makes concurrent callers of randomBytes take turns on its
        // state.
        synchronized (secureRandomGenerator) {
            secureRandomGenerator.process(bytes, 0, length, bytes);
        }
        return bytes;
    }

    static {
        SecureRandomGenerator secureRandomGenerator = new SecureRandomGenerator(1);
        generator = secureRandomGenerator;
        byte[] bytes = (System.currentTimeMillis() + "+" + Runtime.getRuntime().freeMemory()).getBytes();
        secureRandomGenerator.seed(bytes.length, bytes);
    }
}
