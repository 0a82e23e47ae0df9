/*
 * Constant size tokens built from fixed float values by tx8.a. The static block also builds a dd3
 * for each of the same values and stores only the 0.0 one, in SPACING_ZERO.
 */
package unnamed;

public abstract class DimenTokens {
    public static final sx8 SIZE_48 = tx8.a(48.0f);
    public static final sx8 SIZE_28 = tx8.a(28.0f);
    public static final sx8 SIZE_32 = tx8.a(32.0f);
    public static final sx8 SIZE_4 = tx8.a(4.0f);
    public static final sx8 SIZE_16 = tx8.a(16.0f);
    public static final sx8 SIZE_20 = tx8.a(20.0f);
    public static final sx8 SIZE_12 = tx8.a(12.0f);
    public static final sx8 SIZE_8 = tx8.a(8.0f);
    public static final dd3 SPACING_ZERO;

    static {
        new dd3(48.0f);
        new dd3(28.0f);
        new dd3(32.0f);
        new dd3(4.0f);
        new dd3(16.0f);
        new dd3(20.0f);
        new dd3(12.0f);
        SPACING_ZERO = new dd3(0.0f);
        new dd3(8.0f);
    }
}
