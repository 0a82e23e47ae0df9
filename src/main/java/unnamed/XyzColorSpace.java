/*
 * Converts between a three-component space and ColorSpace2 values using two 3x3 matrices with a
 * per-channel power step between them. convertColor applies the first matrix, a cube root, then
 * the second. toPackedXyz and toLuminance clamp, then apply the inverse of the second matrix, a
 * cube, and the inverse of the first.
 */
package unnamed;

public final class XyzColorSpace extends ColorSpace2 {
    /**
     * Each multiplication reads indexes 0, 3 and 6 as the weights of the first output, 1, 4 and 7
     * of the second, and 2, 5 and 8 of the third.
     */
    public static final float[] rgbToXyzMatrix;
    public static final float[] xyzToRgbMatrix;
    public static final float[] rgbToXyzInverse;
    public static final float[] xyzToRgbInverse;

    static {
        // The fixed table is combined through mul3x3 with the chromaticAdaptation result for the
        // two three-element vectors, so the inverse below also undoes that adaptation.
        rgbToXyzMatrix = DebugFlags.mul3x3(
                new float[]{
                        0.818933f, 0.032984544f, 0.0482003f,
                        0.36186674f, 0.9293119f, 0.26436627f,
                        -0.12885971f, 0.03614564f, 0.6338517f
                },
                DebugFlags.chromaticAdaptation(
                        Illuminants.adaptation.transform,
                        new float[]{0.964212f, 1f, 0.8251883f},
                        new float[]{0.95042855f, 1f, 1.0889004f}
                )
        );
        xyzToRgbMatrix = new float[]{
                0.21045426f, 1.9779985f, 0.025904037f,
                0.7936178f, -2.4285922f, 0.78277177f,
                -0.004072047f, 0.4505937f, -0.80867577f
        };
        // These lines must follow both assignments above, since each inverse is taken of a matrix
        // already built.
        rgbToXyzInverse = DebugFlags.inverse3x3(rgbToXyzMatrix);
        xyzToRgbInverse = DebugFlags.inverse3x3(xyzToRgbMatrix);
    }

    @Override
    public float getMaxValue(int component) {
        // Component 0 spans 0 to 1 and the other two span -0.5 to 0.5; the conversions below clamp
        // to these same bounds.
        return (component == 0) ? 1.0f : 0.5f;
    }

    @Override
    public float getMinValue(int component) {
        return (component == 0) ? 0.0f : -0.5f;
    }

    @Override
    public long toPackedXyz(float x, float y, float z) {
        // Example: input (1.3, -0.7, 0.2) is clamped to (1.0, -0.5, 0.2) before any matrix is
        // applied.
        x = (x < 0.0f) ? 0.0f : x;
        x = (x > 1.0f) ? 1.0f : x;
        y = (y < -0.5f) ? -0.5f : y;
        y = (y > 0.5f) ? 0.5f : y;
        z = (z < -0.5f) ? -0.5f : z;
        z = (z > 0.5f) ? 0.5f : z;
        float rl = x * xyzToRgbInverse[0] + y * xyzToRgbInverse[3] + z * xyzToRgbInverse[6];
        float gl = x * xyzToRgbInverse[1] + y * xyzToRgbInverse[4] + z * xyzToRgbInverse[7];
        float bl = x * xyzToRgbInverse[2] + y * xyzToRgbInverse[5] + z * xyzToRgbInverse[8];
        // Cubing each channel undoes the cube root that convertColor takes.
        rl *= rl * rl;
        gl *= gl * gl;
        bl *= bl * bl;
        // Only the first two results are packed: the first's raw bits fill the high 32 bits and
        // the second's the low 32. The mask stops a negative second value from sign-extending over
        // the first.
        return ((long) Float.floatToRawIntBits(rl * rgbToXyzInverse[0] + gl * rgbToXyzInverse[3] + bl * rgbToXyzInverse[6])) << 32 |
                ((long) Float.floatToRawIntBits(rl * rgbToXyzInverse[1] + gl * rgbToXyzInverse[4] + bl * rgbToXyzInverse[7])) & 4294967295L;
    }

    @Override
    public float toLuminance(float x, float y, float z) {
        x = (x < 0.0f) ? 0.0f : x;
        x = (x > 1.0f) ? 1.0f : x;
        y = (y < -0.5f) ? -0.5f : y;
        y = (y > 0.5f) ? 0.5f : y;
        z = (z < -0.5f) ? -0.5f : z;
        z = (z > 0.5f) ? 0.5f : z;
        float rl = x * xyzToRgbInverse[0] + y * xyzToRgbInverse[3] + z * xyzToRgbInverse[6];
        float gl = x * xyzToRgbInverse[1] + y * xyzToRgbInverse[4] + z * xyzToRgbInverse[7];
        float bl = x * xyzToRgbInverse[2] + y * xyzToRgbInverse[5] + z * xyzToRgbInverse[8];
        // After the same clamp, inverse and cube steps, only the third output is returned, as a
        // plain float.
        return rl * rl * rl * rgbToXyzInverse[2] + gl * gl * gl * rgbToXyzInverse[5] + bl * bl * bl * rgbToXyzInverse[8];
    }

    @Override
    public long convertColor(float x, float y, float z, float alpha, ColorSpace2 colorSpace) {
        float rl = x * rgbToXyzMatrix[0] + y * rgbToXyzMatrix[3] + z * rgbToXyzMatrix[6];
        float gl = x * rgbToXyzMatrix[1] + y * rgbToXyzMatrix[4] + z * rgbToXyzMatrix[7];
        float bl = x * rgbToXyzMatrix[2] + y * rgbToXyzMatrix[5] + z * rgbToXyzMatrix[8];
        rl = CompositeBase.cubeRoot(rl);
        gl = CompositeBase.cubeRoot(gl);
        bl = CompositeBase.cubeRoot(bl);
        float r = rl * xyzToRgbMatrix[0] + gl * xyzToRgbMatrix[3] + bl * xyzToRgbMatrix[6];
        float g = rl * xyzToRgbMatrix[1] + gl * xyzToRgbMatrix[4] + bl * xyzToRgbMatrix[7];
        float b = rl * xyzToRgbMatrix[2] + gl * xyzToRgbMatrix[5] + bl * xyzToRgbMatrix[8];
        return ColorFactory.createColor(r, g, b, alpha, colorSpace);
    }

    public XyzColorSpace(int id, long flags, String name) {
        super(id, flags, name);
    }
}
