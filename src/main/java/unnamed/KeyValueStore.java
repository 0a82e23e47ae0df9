package unnamed;

import java.util.HashMap;

/** Values a screen keeps by key for as long as it lives (CompressedPDFActivity.dataBag). */
public final class KeyValueStore {
    public HashMap values;
}
