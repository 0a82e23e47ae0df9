/*
 * Produces an iterator from one stored source, and the int type chooses how. Type 0 casts the
 * source to Iterable, 1 builds a FieldIterator over this holder, 2 returns the source itself as
 * the Iterator, and any other value casts it to String for a CharIterator. If the source does not
 * match its type, the cast throws ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public final class IterableHolder implements Sequence {
    public final int switching_field;
    public final Object source;

    public IterableHolder(Object inputStream, int type) {
        this.switching_field = type;
        this.source = inputStream;
    }

    @Override
    public Iterator iterator() {
        switch(this.switching_field) {
            case 0: {
                return ((Iterable)this.source).iterator();
            }
            case 1: {
                return new FieldIterator(this);
            }
            case 2: {
                return (Iterator)this.source;
            }
            default: {
                return new CharIterator(((String)this.source));
            }
        }
    }
}
