/*
 * Function object whose kind selects one of two actions on the argument passed to invoke, and both
 * return Unit. Kind 0 receives a composition: while a scope record still carries token hash, it
 * removes each tracked instance whose stored value differs from hash from the composition's
 * observation maps and from the record's map. Any other kind places a measured child along the
 * vertical or horizontal axis, offset by a scroll value capped at hash.
 */
package unnamed;

public final class SlotCleanupAction implements UnaryFunction {
    public final int kind;
    public final Object owner;
    public final int hash;
    public final Object argument;

    public SlotCleanupAction(Object owner, int hash, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.hash = hash;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object argument = this.argument;
        int i2 = this.hash;
        Object owner = this.owner;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                RecomposeScopeRecord record = (RecomposeScopeRecord) owner;
                TrackedInstanceMap instances = (TrackedInstanceMap) argument;
                CompositionBase composition = (CompositionBase) obj;
                // Cleanup runs only if the record still has this token and this same instance map,
                // and only for an ObserverComposition; otherwise nothing changes.
                if (record.currentToken == i2 && ObjectUtils.areEqual(instances, record.trackedInstances) && (composition instanceof ObserverComposition)) {
                    long[] metadata = instances.metadata;
                    // The loop visits metadata words 0 through metadata.length - 2; the last word
                    // is never read.
                    int length = metadata.length - 2;
                    if (length >= 0) {
                        int i3 = 0;
                        while (true) {
                            long j = metadata[i3];
                            // scan each 8-slot group for occupied entries
                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Every group before the last visited one has 8 slots; on the last
                                // one, i3 - length is 0, so (~0) >>> 31 is 1 and i4 becomes 7,
                                // e.g. with length 2 and i3 = 2.
                                int i4 = 8 - ((~(i3 - length)) >>> 31);
                                for (int i5 = 0; i5 < i4; i5++) {
                                    // A low byte below 128 marks an occupied slot; j is shifted
                                    // right by 8 after each slot, so each slot's byte reaches the
                                    // bottom in turn.
                                    if ((255 & j) < 128) {
                                        // Slot index is group times 8 plus offset, e.g. group 2,
                                        // offset 3 gives slot 19.
                                        int i6 = (i3 << 3) + i5;
                                        Object instance = instances.keys[i6];
                                        // Only instances whose stored value differs from hash are
                                        // dropped; those still matching hash are kept.
                                        boolean z = instances.values[i6] != i2;
                                        if (z) {
                                            ObserverComposition observerComposition = (ObserverComposition) composition;
                                            ScopeMap observations = observerComposition.observations;
                                            AtomicFlagFactory.removeFromScopeMap(observations, instance, record);
                                            if (instance instanceof DerivedStateObject) {
                                                DerivedStateObject derivedState = (DerivedStateObject) instance;
                                                // The derived state leaves the composition's
                                                // derived-state set only when the observation map no
                                                // longer contains it.
                                                if (!observations.contains(derivedState)) {
                                                    AtomicFlagFactory.removeFromKeySet(observerComposition.derivedStateObservations, derivedState);
                                                }
                                                ScopeMap derivedStates = record.derivedStates;
                                                if (derivedStates != null) {
                                                    derivedStates.remove(instance);
                                                }
                                            }
                                        }
                                        if (z) {
                                            // The map entry is removed only after the observation
                                            // maps have been updated for that instance.
                                            instances.removeValueAt(i6);
                                        }
                                    }
                                    j >>= 8;
                                }
                                // A short group means the last visited word has been processed, so
                                // scanning stops.
                                if (i4 != 8) {
                                    break;
                                }
                            }
                            if (i3 == length) {
                                break;
                            }
                            i3++;
                        }
                    }
                }
                return unit;
            default:
                DimensionHolder dimensionHolder = (DimensionHolder) owner;
                Measured measured = (Measured) argument;
                PlacementHost placementHost = (PlacementHost) obj;
                int i7 = dimensionHolder.scrollState.valueState.getIntValue();
                if (i7 < 0) {
                    i7 = 0;
                }
                // The offset is minus the smaller of the clamped scroll and hash, e.g. scroll 150
                // with hash 100 gives -100, and scroll 40 gives -40.
                int i8 = -(i7 <= i2 ? i7 : i2);
                boolean z2 = dimensionHolder.isVertical;
                // isPlacing is true only for the duration of the placeRelative call.
                placementHost.isPlacing = true;
                // The offset goes on y for a vertical holder and on x otherwise.
                PlacementHost.placeRelative(placementHost, measured, z2 ? 0 : i8, z2 ? i8 : 0);
                placementHost.isPlacing = false;
                return unit;
        }
    }
}
