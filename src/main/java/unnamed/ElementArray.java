/*
 * A JSON array node that keeps its child elements in an ArrayList and exposes them by index, by
 * iteration and as a size. Every scalar conversion (number, boolean, string) applies only to a
 * one-element array: it goes through getSingleElement and delegates to that child, so [7].toInt()
 * gives 7, while an empty or longer array is reported as a failure. The add methods store
 * NullElement.INSTANCE in place of a Java null, and deepCopy rebuilds the tree child by child.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public final class ElementArray extends JsonElement implements Iterable
{
    /**
     * Holds the child JsonElement values in insertion order; equals, hashCode and iteration all
     * read this list directly.
     */
    public final ArrayList items;
    public ElementArray() {
        this.items = new ArrayList();
    }
    public ElementArray(final int n) {
        // n is only the initial capacity; the array still starts empty.
        this.items = new ArrayList(n);
    }
    @Override
    public final JsonElement deepCopy() {
        // Each child is copied with its own deepCopy into an array pre-sized to the same count; an
        // empty array simply yields a new empty one.
        final ArrayList items = this.items;
        if (!items.isEmpty()) {
            final ElementArray array = new ElementArray(items.size());
            final Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                array.addElement(((JsonElement)iterator.next()).deepCopy());
            }
            return array;
        }
        return new ElementArray();
    }

    @Override
    public final boolean equals(final Object o) {
        // Two arrays are equal when their lists hold equal elements in the same order, which
        // matches hashCode, the list's own hash.
        return o == this || (o instanceof ElementArray && ((ElementArray)o).items.equals(this.items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }

    @Override
    public final BigDecimal toBigDecimal() {
        return this.getSingleElement().toBigDecimal();
    }

    @Override
    public final boolean toBoolean() {
        return this.getSingleElement().toBoolean();
    }

    @Override
    public final byte toByte() {
        return this.getSingleElement().toByte();
    }

    @Override
    public final double toDouble() {
        return this.getSingleElement().toDouble();
    }

    @Override
    public final float toFloat() {
        return this.getSingleElement().toFloat();
    }

    @Override
    public final int toInt() {
        return this.getSingleElement().toInt();
    }

    @Override
    public final long toLong() {
        return this.getSingleElement().toLong();
    }

    @Override
    public final Number toNumber() {
        return this.getSingleElement().toNumber();
    }

    @Override
    public final String toStringValue() {
        return this.getSingleElement().toStringValue();
    }

    public final void addElement(JsonElement a) {
        if (a == null) {
            a = NullElement.INSTANCE;
        }
        this.items.add(a);
    }

    public final void addString(final String s) {
        JsonElement jsonPrimitive;
        if (s == null) {
            jsonPrimitive = NullElement.INSTANCE;
        }
        else {
            jsonPrimitive = new JsonPrimitive(s);
        }
        this.items.add(jsonPrimitive);
    }

    public final JsonElement getElement(final int n) {
        return (JsonElement)this.items.get(n);
    }

    /**
     * Returns the only child when size is exactly 1; for any other size, including 0, it passes a
     * message carrying the size to CoroutineUtils.fail and returns null if that call returns.
     */
    public final JsonElement getSingleElement() {
        final ArrayList items = this.items;
        final int size = items.size();
        if (size == 1) {
            return (JsonElement)items.get(0);
        }
        CoroutineUtils.fail(StringFormatter.concatIntPrefix(size, "Array must have size 1, but has size "));
        return null;
    }

    public final int size() {
        return this.items.size();
    }
}
