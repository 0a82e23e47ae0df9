/*
 * Defines four named prefix-type constants, and toString gives the name. equals is not overridden,
 * so instances compare by identity and a new instance named TINK differs from the TINK constant.
 */
package unnamed;

public final class OutputPrefixType2
{
    public static final OutputPrefixType2 CRUNCHY;
    public static final OutputPrefixType2 LEGACY;
    public static final OutputPrefixType2 NO_PREFIX;
    public static final OutputPrefixType2 TINK;
    public final String name;
    
    static {
        CRUNCHY = new OutputPrefixType2("CRUNCHY");
        LEGACY = new OutputPrefixType2("LEGACY");
        NO_PREFIX = new OutputPrefixType2("NO_PREFIX");
        TINK = new OutputPrefixType2("TINK");
    }
    
    public OutputPrefixType2(final String name) {
        this.name = name;
    }
    
    @Override
    public final String toString() {
        return this.name;
    }
}
