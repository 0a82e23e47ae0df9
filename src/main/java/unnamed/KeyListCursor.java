/*
 * Walks the keys of an ObjectNode as a flat sequence of positions in which each key is followed by
 * its value. advance steps the shared position, resolveNode uses its parity to return either the
 * key as a primitive node or the mapped value, and getKey maps a position back to its key.
 */
package unnamed;

import java.util.List;

public final class KeyListCursor extends TreeDecoder {
    public final ObjectNode model;
    public final List keys;
    // Keys and values alternate, so every key takes two positions.
    public final int count;
    public int position;

    public KeyListCursor(TreeFormat response, ObjectNode model) {
        super(response, model, null, 12);
        response.getClass();
        this.model = model;
        this.keys = CollectionUtils.toList((Iterable) this.model.content.keySet());
        this.count = this.keys.size() * 2;
        this.position = -1;
    }

    @Override
    public final ElementNode getRootNode() {
        return this.model;
    }

    @Override
    public final ObjectNode getDataSource() {
        return this.model;
    }

    @Override
    public final void onStart(ElementDescriptor descriptor) {
        descriptor.getClass();
    }

    @Override
    public final int advance(ElementDescriptor descriptor) {
        descriptor.getClass();
        int nextPosition = this.position;
        // Returns each position from 0 to count - 1 once, then -1 from then on; with three keys it
        // yields 0 through 5 and stops.
        if (nextPosition < this.count - 1) {
            nextPosition++;
            this.position = nextPosition;
            return nextPosition;
        }
        return -1;
    }

    @Override
    public final ElementNode resolveNode(String tag) {
        tag.getClass();
        // Even positions stand for the key itself, odd ones for its value.
        if (this.position % 2 == 0) {
            return ElementNodes.primitive(tag);
        }
        return (ElementNode) MapUtils.requireEntry(tag, this.model);
    }

    @Override
    public final String getKey(ElementDescriptor descriptor, int i) {
        descriptor.getClass();
        // Halving maps both positions of a pair to one key: index 5 gives keys.get(2).
        return (String) this.keys.get(i / 2);
    }
}
