/*
 * Combines a registry of saveable values with a SaveableStateStore inside composition. Lookups,
 * registration through open and snapshot all go to the MultiBindingRegistry built from the
 * persisted map and the wrapped serializers. handle runs content through the state store for the
 * given value and registers a disposable effect keyed on that value. snapshot first drops every
 * key in trackedKeys from the store.
 */
package unnamed;

import java.util.Map;

public final class SaveableValueProvider implements PropertyStore, ResultHandler {
    public final MultiBindingRegistry registry;
    public final SaveableStateStore entries;
    public final KeySet trackedKeys;

    public SaveableValueProvider(PropertyStore serializers, Map persisted, SaveableStateStore saveableStates) {
        PlayerControls wrapped = new PlayerControls(serializers, 13);
        DefaultMarker canBeSaved = SharedDefaults.DEFAULT;
        this.registry = new MultiBindingRegistry(persisted, wrapped);
        this.entries = saveableStates;
        KeySet emptySet = DefaultHolder3.defaultInstance;
        this.trackedKeys = new KeySet();
    }

    @Override
    public final RegistryEntry open(String key, Function0 value) {
        return this.registry.open(key, value);
    }

    @Override
    public final void handle(Object value, ComposableFunction content, RenderState composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-858296452);
        // Each parameter gets 3 change bits, at offsets 1, 4 and 7 for value, content and this.
        // When the caller's bits are zero, changed() decides: 4, 32 or 256 if changed, and 2, 16
        // or 128 if unchanged.
        int i2 = (i & 6) == 0 ? i | (composerImpl.changed(value) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            i2 |= composerImpl.changed(content) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changed(this) ? 256 : 128;
        }
        // 146 is the all-unchanged pattern 2|16|128, so the second argument is false only when all
        // three are unchanged and bit 1 is clear.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // i2 & 126 passes on only the bits for value and content.
            this.entries.provideState(value, content, composerImpl, i2 & 126);
            boolean changed = composerImpl.changed(this) | composerImpl.changed(value);
            Object remembered = composerImpl.rememberedValue();
            // The effect object is rebuilt when this or value changed, or when nothing has been
            // remembered yet.
            if (changed || remembered == ComposerSentinel.EMPTY) {
                remembered = new IndexedLambda(16, this, value);
                composerImpl.updateRememberedValue(remembered);
            }
            FocusUtils.disposableEffect(value, (ActionFunction) remembered, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Captures the original flags i together with the arguments in the restart scope.
            scope.updateBlock = new RestartLambda(this, value, content, i, 2);
        }
    }


    @Override
    public final boolean contains(Object key) {
        return this.registry.contains(key);
    }

    @Override
    public final Map snapshot() {
        KeySet keySet = this.trackedKeys;
        Object[] elements = keySet.elements;
        long[] metadata = keySet.metadata;
        // Each metadata long covers 8 slots, one byte each. With fewer than two longs, lastIndex
        // is negative and nothing is scanned.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long slots = metadata[i];
                // skip groups that hold no element
                if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 for every group before lastIndex. At lastIndex, ~0 >>> 31 is 1,
                    // giving 7, and the loop ends after that group.
                    int slotCount = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < slotCount; j++) {
                        // A byte below 128 marks a filled slot, whose key sits at index group*8 +
                        // slot.
                        if ((slots & 0xffL) < 128L) {
                            Object key = elements[(i << 3) + j];
                            SaveableStateStore statesToSave = this.entries;
                            // A key is removed from savedStates only when registryHolders had no
                            // entry for it.
                            if (statesToSave.registryHolders.removeKey(key) == null) {
                                statesToSave.savedStates.remove(key);
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        return this.registry.snapshot();
    }

    @Override
    public final Object get(String key) {
        return this.registry.get(key);
    }
}
