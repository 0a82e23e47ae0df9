/*
 * Holds a constant map from DocNameHolder keys to default float values, built once from
 * DefaultEntry pairs by MapUtils.toMap.
 */
package unnamed;

import java.util.Map;

public abstract class DefaultValueMap {
    /**
     * Six keys default to 1.0, k_2 and l default to 0.4, and i defaults to 0.01.
     */
    public static final Map DEFAULT_VALUES = MapUtils.toMap(new DefaultEntry[]{new DefaultEntry(DocNameHolder.j, Float.valueOf(1.0f)), new DefaultEntry(DocNameHolder.p, Float.valueOf(1.0f)), new DefaultEntry(DocNameHolder.o, Float.valueOf(1.0f)), new DefaultEntry(DocNameHolder.i, Float.valueOf(0.01f)), new DefaultEntry(DocNameHolder.q, Float.valueOf(1.0f)), new DefaultEntry(DocNameHolder.m, Float.valueOf(1.0f)), new DefaultEntry(DocNameHolder.n, Float.valueOf(1.0f)), new DefaultEntry(DocNameHolder.k_2, Float.valueOf(0.4f)), new DefaultEntry(DocNameHolder.l, Float.valueOf(0.4f))});
}
