/*
 * Encodes ASN values into this output node: every element, whether from an array or passed singly,
 * is turned into its DER form and encoded with this node and a true flag.
 */
package unnamed;

public final class ArrayVisitorNode extends AsnOutput {
    @Override
    public final void acceptAll(ResultProvider[] array) {
        for (ResultProvider resultProvider : array) {
            resultProvider.provide().toDerForm().encode(this, true);
        }
    }

    @Override
    public final void acceptAll(AsnPrimitive[] array) {
        for (AsnPrimitive asnPrimitive : array) {
            asnPrimitive.toDerForm().encode(this, true);
        }
    }

    @Override
    public final void accept(AsnPrimitive asnPrimitive) {
        asnPrimitive.toDerForm().encode(this, true);
    }

    @Override
    public final ArrayVisitorNode getSelf() {
        return this;
    }

    /**
     * Passes the output object and mode straight to AsnOutput.
     */
    public ArrayVisitorNode(Object output, int mode) {
        super(output, mode);
    }
}
