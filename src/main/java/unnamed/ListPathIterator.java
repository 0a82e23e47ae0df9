/*
 * Walks the items of a NodeList by position. Each element is named by its decimal index, and a key
 * string resolves back to that item.
 */
package unnamed;

import java.util.Objects;

public final class ListPathIterator extends TreeDecoderBase {
        public final NodeList list;
        public final int size;
        public int index;

        public ListPathIterator(PathContext scope, NodeList list) {
            super(Objects.requireNonNull(scope), null);
            this.list = list;
            // The size is captured once, so items added to the list later are not visited.
            this.size = list.items.size();
            this.index = -1;
        }

        @Override
        public final PathNode getChild(String key) {
            key.getClass();
            // A non-numeric key throws NumberFormatException; the key "2" returns the third item.
            int idx = Integer.parseInt(key);
            return (PathNode) this.list.items.get(idx);
        }

        @Override
        public final PathNode getNode() {
            return this.list;
        }

        @Override
        public final String getElementName(ElementDescriptor descriptor, int index) {
            descriptor.getClass();
            return String.valueOf(index);
        }

        @Override
        public final int advance(ElementDescriptor descriptor) {
            descriptor.getClass();
            // index starts at -1, so with size 3 the calls return 0, 1 and 2, and then -1 every
            // time after.
            if (index < size - 1) {
                index++;
                return index;
            } else {
                return -1;
            }
        }
    }
