package unnamed;

/**
 * One layer of a revertible layer list inside a RevertibleSnapshot: the layer itself and, for a
 * revertible layer (LayerBase), its own state at the time, so undo restores both the list and each
 * layer's settings.
 */
public final class RevertibleListItem {
    public final EffectChain.Effect layer;
    public final RevertibleSnapshot snapshot;

    public RevertibleListItem(EffectChain.Effect layer) {
        this.layer = layer;
        this.snapshot = layer instanceof LayerBase ? ((LayerBase) layer).createSaveState() : null;
    }

    /** The same layer, with the same settings: two snapshots of an unchanged list compare equal. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RevertibleListItem) || ((RevertibleListItem) other).layer != layer) {
            return false;
        }
        RevertibleSnapshot otherSnapshot = ((RevertibleListItem) other).snapshot;
        return snapshot == null ? otherSnapshot == null : otherSnapshot != null && !snapshot.differsFrom(otherSnapshot);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(layer);
    }
}
