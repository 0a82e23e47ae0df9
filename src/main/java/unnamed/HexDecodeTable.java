package unnamed;

import java.util.Arrays;

public abstract class HexDecodeTable {
    // Maps ASCII digits and letters to the values 0..35, everything else to -1
    public static final byte[] decodeTable;

    static {
        // Indexed by char code, so it covers only 0..127 and callers must range-check first. For
        // example, 'f' gives 15 and 'Z' gives 35.
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);

        for (int i = 0; i < 10; i += 1) {
            table['0' + i] = (byte) i;
        }

        for (int i = 0; i < 26; i += 1) {
            table['A' + i] = (byte) (10 + i);
            table['a' + i] = (byte) (10 + i);
        }

        decodeTable = table;
    }
}
