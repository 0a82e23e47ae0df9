package unnamed;

public abstract class BitRunWeightTable {

    public static final float[][] weightTable;

    static {
        weightTable = new float[2787][8];

        for (int i = 0; i < 2787; i++) {
            int pattern = CaptureSessionStore.patterns[i];

            int lastBit = pattern & 0x1;

            // Eight runs of equal bits, read from the lowest bit, stored from the last slot backwards
            for (int j = 7; j >= 0; j--) {
                int runValue = 0;

                while (true) {
                    int currentBit = pattern & 0x1;
                    if (currentBit != lastBit) break;
                    runValue++;
                    pattern >>= 1;
                }

                weightTable[i][j] = runValue / 17.0f;
                lastBit = pattern & 0x1;
            }
        }
    }
}
