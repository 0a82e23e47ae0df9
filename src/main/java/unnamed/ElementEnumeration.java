/*
 * Walks the elements array of an EncodableSequence in order, handing out one element per
 * nextElement call and keeping its place in counter.
 */
package unnamed;

import java.util.Enumeration;

public final class ElementEnumeration implements Enumeration {
    public final EncodableSequence asArray;
    public int counter = 0;

    public ElementEnumeration(EncodableSequence array) {
        this.asArray = array;
    }

    @Override // java.util.Enumeration
    public final boolean hasMoreElements() {
        return this.counter < this.asArray.elements.length;
    }

    @Override // java.util.Enumeration
    public final Object nextElement() {
        int i = this.counter;
        ResultProvider[] resultProviderArr = this.asArray.elements;
        if (i < resultProviderArr.length) {
            this.counter = i + 1;
            return resultProviderArr[i];
        }
        // Past the end it hands off to ElementErrors.throwNoSuchElement; the null after it is only
        // reached if that call returns.
        ElementErrors.throwNoSuchElement();
        return null;
    }
}
