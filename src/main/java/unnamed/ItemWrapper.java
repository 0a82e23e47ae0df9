/*
 * A span lookup that passes its owner and span size straight to SpanLookupBase.
 */
package unnamed;

public final class ItemWrapper extends SpanLookupBase {

    public ItemWrapper(SpanOwner owner, int spanSize) {
        super(owner, spanSize);
    }

}
