/*
 * Holds an ordered list of Payload elements, where add stores only non-null ones. Equality and
 * hashing come from that list. write streams the elements, in insertion order, to the Writer held
 * in cp.value, and each element writes itself through its own write with the same cp.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray extends Payload implements Iterable {
    public final ArrayList values = new ArrayList();

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(1, this.values.iterator());
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final JsonArray self() {
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means only another JsonArray with an equal element list compares
        // equal.
        if (obj == null || JsonArray.class != obj.getClass()) {
            return false;
        }
        return this.values.equals(((JsonArray) obj).values);
    }

    @Override
    public final void write(LockedSet cp) throws IOException {
        Writer writer = (Writer) cp.value;
        writer.write(91);
        Iterator it = iterator();
        boolean first = true;
        // The loop asks the wrapped iterator's source for hasNext directly, but takes each element
        // through the wrapper's next.
        while (((Iterator) ((IndexedIterator) it).source).hasNext()) {
            Payload payload = (Payload) it.next();
            // A separator goes before every element except the first, so an empty array writes
            // only the opening and closing characters.
            if (!first) {
                writer.write(44);
            }
            payload.write(cp);
            first = false;
        }
        writer.write(93);
    }

    public final void add(Payload element) {
        if (element != null) {
            this.values.add(element);
            return;
        }
        // A null element is never stored; Preconditions3.fail reports it instead.
        Preconditions3.fail("value is null");
    }
}
