/*
 * A base for a provided value whose default is created lazily from a supplier; subclasses turn a
 * value into an entry through lookup. reconcile updates a dynamic holder in place for dynamic
 * entries and keeps a static holder whose value equals the new effective value.
 */
package unnamed;

public abstract class ValueStore {
    public final LazyHolder store;

    public ValueStore(ValueSupplier valueSupplier) {
        this.store = new LazyHolder(valueSupplier);
    }

    public abstract ProvidedEntry lookup(Object value);

    public HeldValue getStore() {
        return this.store;
    }

    // Reuses the previous holder when it still fits the entry, otherwise creates a new one
    public final HeldValue reconcile(ProvidedEntry entry, HeldValue previous) {
        Object value = entry.value;
        boolean dynamic = entry.dynamic;
        boolean isDynamicHolder = previous instanceof DynamicHolder;
        HeldValue reused = null;
        // A dynamic holder meeting a non-dynamic entry is not reused and is replaced by a static
        // holder.
        if (isDynamicHolder) {
            if (dynamic) {
                DynamicHolder holder = (DynamicHolder) previous;
                reused = holder;
                StateView state = holder.state;
                Object effective = entry.effectiveValue();
                ((WritableState) state).setValue(effective);
            }
        } else if (previous instanceof StaticHolder && (entry.explicitNull || value != null) && !dynamic) {
            // Reached only with a static holder and a non-dynamic entry that has a value or an
            // explicit null; the holder is reused only when the values are equal.
            Object effective = entry.effectiveValue();
            StaticHolder holder = (StaticHolder) previous;
            if (ObjectUtils.areEqual(effective, holder.value)) {
                reused = holder;
            }
        }
        if (reused == null) {
            if (dynamic) {
                MutationPolicy policy = (MutationPolicy) entry.policy;
                // A null policy falls back to DownloadResult.defaultPolicy; the new state starts
                // from the raw value, not from effectiveValue.
                MutationPolicy effectivePolicy = policy == null ? DownloadResult.defaultPolicy : policy;
                ObservableState state = new ObservableState<>(value, effectivePolicy);
                return new DynamicHolder(state);
            }
            Object effective = entry.effectiveValue();
            return new StaticHolder(effective);
        }
        return reused;
    }
}
