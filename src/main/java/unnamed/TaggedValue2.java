/*
 * Holder pairing an object with an int tag, both fixed at construction.
 */
package unnamed;

public final class TaggedValue2 extends ValueHolderBase {
    public final Object value;

    public final int tag;
    public TaggedValue2(Object obj, int i) {
        this.value = obj;
        this.tag = i;
    }

}
