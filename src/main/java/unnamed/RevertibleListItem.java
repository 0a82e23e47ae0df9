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
}
