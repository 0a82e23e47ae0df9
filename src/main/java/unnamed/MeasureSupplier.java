/*
 * Supplies a measurement of the owner's bounds, read anew at each invoke call: type 0 gives the
 * width, 1 gives the height, and any other type gives end minus start as a float, so a start of 10
 * and an end of 40 give 30.0.
 */
package unnamed;

public final class MeasureSupplier implements ValueSupplier {
    public final int type;
    public final DraggableNode owner;

    public MeasureSupplier(DraggableNode owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        DraggableNode owner = this.owner;
        switch (type) {
            case 0:
                return owner.bounds.getWidth();
            case 1:
                return owner.bounds.getHeight();
            default:
                return (float) (owner.bounds.getEnd() - owner.bounds.getStart());
        }
    }
}
