/*
 * Applies a MappingConfig in one of two directions. Mode 0 runs forward and then clamps the result
 * to [min, max]; any other mode clamps the input first and then runs inverse.
 */
package unnamed;

public final class DoubleMapping implements DoubleFunction {
    public final int mode;
    public final MappingConfig owner;

    public DoubleMapping(MappingConfig owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final double apply(double d) {
        int i = this.mode;
        MappingConfig owner = this.owner;
        switch (i) {
            case 0:
                return CipherBase.clamp(owner.forward.apply(d), owner.min, owner.max);
            default:
                return owner.inverse.apply(CipherBase.clamp(d, owner.min, owner.max));
        }
    }
}
