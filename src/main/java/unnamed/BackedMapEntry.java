/*
 * Map entry whose setValue first calls put on the f held in backingMap with this entry's key and
 * the new value, then updates the entry itself and returns the previous value.
 */
package unnamed;

import java.util.AbstractMap;

public final class BackedMapEntry extends AbstractMap.SimpleEntry {
    public final com.google.common.collect.f backingMap;

    public BackedMapEntry(com.google.common.collect.f backingMap, Object key, Object value) {
        this.backingMap = backingMap;
        super(key, value);
    }

    @Override
    public final Object setValue(Object value) {
        this.backingMap.put(getKey(), value);
        return super.setValue(value);
    }
}
