package unnamed;

/**
 * The edge network EdgeDetector runs a 256x256 RGB frame through: input holds the frame as floats
 * (0..1, row by row, three channels); the result is one edge strength (0..1) per pixel.
 * configChanged is a one-element flag the backend may set.
 */
public interface EdgeBackend extends AutoCloseable {
    float[] run(float[] input, boolean[] configChanged) throws Exception;
}
