/*
 * Records collection edits as a list of int opcodes with their int operands, plus a parallel list
 * of object operands, and later replays them onto an Applier. Each CollectionUpdater method
 * appends one opcode and its arguments. replay walks both lists with separate cursors, calls the
 * matching Applier method for each opcode, and clears both lists once every entry is consumed.
 * onEndChanges is called on the applier whether replay finishes or throws.
 */
package unnamed;

public final class CommandRecorder implements CollectionUpdater {
    /**
     * Each entry is an opcode followed by its int operands: moveRange(2, 5, 1) appends 3, 2, 5, 1,
     * while notifyChanged appends only 0.
     */
    public final IntList opcodes = new IntList();
    /**
     * Object operands in recording order; replay reads them with its own cursor, so the objects
     * pushed per opcode must match what replay consumes.
     */
    public final HitTestTarget objects = new HitTestTarget();
    public final Object root;

    public CommandRecorder(Object root) {
        this.root = root;
    }

    @Override // unnamed.CollectionUpdater
    public final void applyTo(Object obj, BinaryFunction block) {
        // The block is pushed before its target object, and case 7 of replay reads them in that
        // order.
        this.opcodes.add(7);
        HitTestTarget hitTestTarget = this.objects;
        hitTestTarget.add(block);
        hitTestTarget.add(obj);
    }

    @Override // unnamed.CollectionUpdater
    public final void clear() {
        this.opcodes.add(8);
    }

    // Plays the recorded operations back onto the applier, then empties the recording.
    public final void replay(Applier applier, PassportSizeUtils passportSizeUtils) {
        IntList intList = this.opcodes;
        int size = intList.size;
        // Collects applier.current for each clear replayed, so a failure can hand them to
        // ApplyFailure.
        HitTestTarget reusedNodes = new HitTestTarget();
        int index = 0;
        int objectIndex = 0;
        HitTestTarget hitTestTarget2 = this.objects;
        try {
            try {
                while (true) {
                    if (index >= size) {
                        // Both lists must be exhausted together; a leftover object means the
                        // recorded operand counts and the replay cases disagree.
                        if (objectIndex != hitTestTarget2.size) {
                            Assertions.fail("Applier operation size mismatch");
                        }
                        hitTestTarget2.clear();
                        // Resetting size empties the recording, so a second replay with nothing
                        // newly recorded applies nothing.
                        intList.size = 0;
                        return;
                    }
                    // index++ steps past the opcode; each case then reads its int operands in the
                    // order the recording method wrote them.
                    switch (intList.get(index++)) {
                        case 0:
                            applier.notifyChanged();
                            break;
                        case 1:
                            applier.removeItem(hitTestTarget2.get(objectIndex));
                            objectIndex++;
                            break;
                        case 2:
                            int start = intList.get(index++);
                            applier.removeRange(start, intList.get(index++));
                            break;
                        case 3:
                            int from = intList.get(index++);
                            int to = intList.get(index++);
                            applier.moveRange(from, to, intList.get(index++));
                            break;
                        case 4:
                            applier.reset();
                            break;
                        case 5:
                            applier.insertItem(intList.get(index++), hitTestTarget2.get(objectIndex));
                            objectIndex++;
                            break;
                        case 6:
                            int itemIndex = intList.get(index++);
                            // The object is cast before setItem, so an object of another type
                            // throws here and is wrapped in ApplyFailure.
                            androidx.compose.ui.node.b node = (androidx.compose.ui.node.b) hitTestTarget2.get(objectIndex);
                            objectIndex++;
                            applier.setItem(itemIndex, node);
                            break;
                        case 7:
                            int valueIndex = objectIndex + 1;
                            Object blockObj = hitTestTarget2.get(objectIndex);
                            PointDefaults.checkArity(2, blockObj);
                            BinaryFunction block = (BinaryFunction) blockObj;
                            objectIndex += 2;
                            applier.applyTo(hitTestTarget2.get(valueIndex), block);
                            break;
                        case 8:
                            Object obj = applier.current;
                            if (obj instanceof ViewStateListener) {
                                ViewStateListener viewStateListener = (ViewStateListener) obj;
                                // onShow runs only when the node was still in trackedNodes, so it
                                // is not repeated for a node already removed.
                                if (((NodeList2) passportSizeUtils.trackedNodes).remove(viewStateListener)) {
                                    viewStateListener.onShow();
                                }
                            }
                            reusedNodes.add(obj);
                            applier.clear();
                            break;
                    }
                }
            } catch (Exception e) {
                // index - 1 is the position of the last int read, so for opcodes with operands it
                // points at the last operand rather than the opcode.
                throw new ApplyFailure(hitTestTarget2, reusedNodes, intList, index - 1, e);
            }
        } finally {
            applier.onEndChanges();
        }
    }

    @Override // unnamed.CollectionUpdater
    public final Object getItems() {
        return this.root;
    }

    @Override // unnamed.CollectionUpdater
    public final void insertItem(int i, Object obj) {
        IntList intList = this.opcodes;
        intList.add(5);
        intList.add(i);
        this.objects.add(obj);
    }

    @Override // unnamed.CollectionUpdater
    public final void moveRange(int i, int i2, int i3) {
        IntList intList = this.opcodes;
        intList.add(3);
        intList.add(i);
        intList.add(i2);
        intList.add(i3);
    }

    @Override // unnamed.CollectionUpdater
    public final void notifyChanged() {
        this.opcodes.add(0);
    }

    @Override // unnamed.CollectionUpdater
    public final void removeItem(Object obj) {
        this.opcodes.add(1);
        this.objects.add(obj);
    }

    @Override // unnamed.CollectionUpdater
    public final void removeRange(int i, int i2) {
        IntList intList = this.opcodes;
        intList.add(2);
        intList.add(i);
        intList.add(i2);
    }

    @Override // unnamed.CollectionUpdater
    public final void setItem(int i, Object obj) {
        IntList intList = this.opcodes;
        intList.add(6);
        intList.add(i);
        this.objects.add(obj);
    }
}
