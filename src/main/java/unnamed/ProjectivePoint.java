/*
 * Builds a curve point from an input holder using ten-limb field elements: X is secondary plus
 * primary, Y is secondary minus primary, and Z is z times one. copyLimbs multiplies by the copied
 * tertiary element.
 */
package unnamed;

public final class ProjectivePoint extends Gf25519Point {

    public final long[] precomputedY = new long[10];

    public ProjectivePoint(ProjectiveInput args) {
        super(new long[10], new long[10], new long[10]);

        FieldArithmetic.add(coordX, (long[]) args.holder.secondary, (long[]) args.holder.primary);
        FieldArithmetic.sub(coordY, (long[]) args.holder.secondary, (long[]) args.holder.primary);
        System.arraycopy((long[]) args.holder.tertiary, 0, precomputedY, 0, 10);
        FieldArithmetic.mul(coordZ, args.z, Curve25519Constants.ONE);
    }


    @Override
    public final void copyLimbs(long[] target, long[] source) {
        FieldArithmetic.mul(target, source, precomputedY);
    }
}
