/*
 * Extends BaseState with three ints copied from an IntTripleSource and writes them into the base
 * byte form.
 */
package unnamed;

public final class IntTripleRecord
extends BaseState {
    public final int valueA;
    public final int valueB;
    public final int valueC;

    public IntTripleRecord(IntTripleSource source) {
        super(source);
        this.valueA = source.valueA;
        this.valueB = source.valueB;
        this.valueC = source.valueC;
    }

    @Override
    public final byte[] toByteArray() {
        byte[] arrby = super.toByteArray();
        // Overwrites slots at offsets 16, 20 and 24 of the array built by the base class instead
        // of appending to it.
        CameraKeyMapper.writeInt(this.valueA, 16, arrby);
        CameraKeyMapper.writeInt(this.valueB, 20, arrby);
        CameraKeyMapper.writeInt(this.valueC, 24, arrby);
        return arrby;
    }
}
