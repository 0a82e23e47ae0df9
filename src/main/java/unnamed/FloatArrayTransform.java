/*
 * Declares a closable transform that maps a float array and a boolean array to a float array.
 */
package unnamed;

public interface FloatArrayTransform extends AutoCloseable{
    float[] transform(float[] inputValues, boolean[] registration);
}
