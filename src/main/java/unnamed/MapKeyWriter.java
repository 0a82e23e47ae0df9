/*
 * Builds a map element from putElement calls that alternate key and value. The first call of each
 * pair must be a primitive, whose content becomes the key. The second call stores its element
 * under that key in the target LinkedHashMap, so insertion order is kept.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapKeyWriter extends TreeWriter {
    public String tag;
    public boolean expectingKey = true;

    public MapKeyWriter(Writer lexer, Function1 config, int i) {
        super(lexer, config, i);
    }

    @Override
    public final Element getCurrent() {
        return new MapElement((LinkedHashMap) this.target);
    }

    @Override
    public final void putElement(Element value, String tag) {
        if (this.expectingKey) {
            if (value instanceof PrimitiveElement) {
                this.tag = ((PrimitiveElement) value).content();
                this.expectingKey = false;
                return;
            } else if (value instanceof MapElement) {
                // Map and list elements cannot be keys, and IllegalLoad reports which kind was
                // given.
                throw IllegalLoad.invalidKeyKind(Mode.descriptor);
            } else {
                if (value instanceof ListElement) {
                    throw IllegalLoad.invalidKeyKind(ListMode.descriptor);
                }
                Branches.unreachable();
                return;
            }
        }
        Map map = (LinkedHashMap) this.target;
        String str2 = this.tag;
        if (str2 == null) {
            ComparisonUtils.throwUninitialized("tag");
            throw null;
        }
        map.put(str2, value);
        // Resets for the next pair, and a repeated key overwrites the earlier value.
        this.expectingKey = true;
    }
}
