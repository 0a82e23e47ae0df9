/*
 * Implements PairHolder with two mutable PairSlot fields, first and second, and no behaviour.
 */
package unnamed;

public final class FieldPair implements PairHolder {

    public PairSlot first;

    public PairSlot second;
}
