/*
 * Keeps the ThreadUtil arguments as a fixed-size list backed by the passed array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class CompositeSource extends CompositeBase {
    public final List sources;

    public CompositeSource(ThreadUtil... threadUtilArr) {
        this.sources = Arrays.asList(threadUtilArr);
    }
}
