/*
 * Holds an immutable pair of a name and an int index. The two static keys are the base-36 strings
 * "0" and "1".
 */
package unnamed;

public final class NamedIndex {
    public static final String FIELD_NAME;
    public static final String FIELD_INDEX;
    public final String name;
    public final int index;

    static {
        String str = StringTable.EMPTY;
        // Integer.toString with radix 36 turns 0 and 1 into "0" and "1".
        FIELD_NAME = Integer.toString(0, 36);
        FIELD_INDEX = Integer.toString(1, 36);
    }

    public NamedIndex(String str, int i) {
        this.name = str;
        this.index = i;
    }
}
