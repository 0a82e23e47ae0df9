/*
 * Defines five ConverterKey constants with values 0 to 4 and four ClassPairConverter constants,
 * each pairing ConverterSource with one target class and a handler object.
 */
package unnamed;

public final class ConverterKey {
    public static final ConverterKey KIND_ZERO;
    public static final ConverterKey KIND_ONE;
    public static final ConverterKey KIND_TWO;
    public static final ConverterKey KIND_THREE;
    public static final ConverterKey KIND_FOUR;
    public final int value;
    public static final ClassPairConverter CONVERTER_KIND_ZERO;
    public static final ClassPairConverter CONVERTER_KIND_TWO;
    public static final ClassPairConverter CONVERTER_KIND_THREE;
    public static final ClassPairConverter CONVERTER_KIND_FOUR;

    static {
        // All nine constants are assigned here, once, when the class is first initialized, with
        // each key created just before its converter.
        KIND_ZERO = new ConverterKey(0);
        CONVERTER_KIND_ZERO = new ClassPairConverter(ConverterSource.class, TargetKindZero.class, new DismissCallback(2));
        KIND_ONE = new ConverterKey(1);
        KIND_TWO = new ConverterKey(2);
        CONVERTER_KIND_TWO = new ClassPairConverter(ConverterSource.class, TargetKindTwo.class, new MultiRoleDelegate(5));
        KIND_THREE = new ConverterKey(3);
        CONVERTER_KIND_THREE = new ClassPairConverter(ConverterSource.class, TargetKindThree.class, new Logger2(10));
        KIND_FOUR = new ConverterKey(4);
        CONVERTER_KIND_FOUR = new ClassPairConverter(ConverterSource.class, TargetKindFour.class, new Logger2(11));
    }

    /**
     * Stores the given integer as is; nothing limits it to the 0 to 4 used by the constants.
     */
    public ConverterKey(final int value) {
        this.value = value;
    }
}
