/*
 * Wraps an int code as a ConstantKey; six shared constants each hold the number written in their
 * own name, and the public constructor lets other codes be made.
 */
package unnamed;

public final class IntCodeConstant implements ConstantKey {
    public final int value;

    public IntCodeConstant(int v) {
        value = v;
    }

    public static final IntCodeConstant code897 = new IntCodeConstant(897);
    public static final IntCodeConstant code1039 = new IntCodeConstant(1039);
    public static final IntCodeConstant code1184 = new IntCodeConstant(1184);
    public static final IntCodeConstant code1349 = new IntCodeConstant(1349);
    public static final IntCodeConstant code1455 = new IntCodeConstant(1455);
    public static final IntCodeConstant code1847 = new IntCodeConstant(1847);

}
