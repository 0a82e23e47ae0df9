/*
 * Keeps per-editor undo histories: each editor id has a stack of HistoryEntry snapshots and a
 * selected index, read through getClampedIndex. saveState snapshots the given state types and,
 * when they differ from the selected entry, drops the entries after it before appending.
 * captureStates fills missing types into the selected entry, and undo and redo move editor 0 and
 * restore the chosen entry. Changes are announced on the event bus.
 */
package unnamed;

import android.util.SparseIntArray;

import java.util.Map;

public class StateStackManager extends BindableSetting {
  /**
   * Selected position for each editor id; an absent id reads as 0.
   */
  public final SparseIntArray selectedIndices;
  public final StateStackArray stacks;
  public final HistoryEntry emptyEntry;

  public StateStackManager() {
    this.selectedIndices = new SparseIntArray();
    this.stacks = new StateStackArray(this);
    this.emptyEntry = new HistoryEntry(this);
  }

  /**
   * A missing editor defaults to 0, and the result is clamped to -1..size-1: -1 is the start, before
   * the first entry (the empty entry), where an empty stack always is.
   */
  public final int getClampedIndex(int editorId) {
    int index = selectedIndices.get(editorId, 0);
    return Math.min(Math.max(index, -1), stacks.get(editorId).size() - 1);
  }

  public final void clearAll() {
    // Only editor 0's entry at index 0 is restored before clearing, and only when it exists.
    StateStackList primaryStack = stacks.get(0);
    HistoryEntry entry = primaryStack.get(0);
    if (entry != null) {
      entry.restore();
      getEventBus().post(new SelectionClearedEvent());
    }

    // Only stacks of editors that have a selected index are cleared; any other stack keeps its
    // entries.
    for (int i = 0; i < selectedIndices.size(); i++) {
      int editorId = selectedIndices.keyAt(i);
      stacks.get(editorId).clear();
    }
    selectedIndices.clear();
  }

  public final void saveState(int editorId, Class... stateTypes) {
    StateStackList targetStack = stacks.get(editorId);
    int selectedIndex = targetStack.editorId;
    StateStackManager owner = targetStack.owner;
    HistoryEntry newEntry = new HistoryEntry(owner);

    for (Class stateType : stateTypes) {
      LayerBase state = (LayerBase) owner.getStateModel(stateType);
      RevertibleSnapshot snapshot = state.createSaveState();
      newEntry.states.put(stateType, snapshot);
    }

    HistoryEntry currentEntry = targetStack.get(owner.getClampedIndex(selectedIndex));
    boolean hasChanges = false;
    // Any snapshot type absent from the current entry, or differing from it, counts as a change.
    // With no stateTypes the loop never runs, so no entry is added.
    for (Object item : newEntry.states.entrySet()) {
      Map.Entry entry = (Map.Entry) item;
      RevertibleSnapshot currentState = (RevertibleSnapshot) currentEntry.states.get(entry.getKey());
      if (currentState == null || currentState.differsFrom((RevertibleSnapshot) entry.getValue())) {
        hasChanges = true;
        break;
      }
    }

    int newIndex = -1;
    if (hasChanges) {
      // Entries after the selected one are dropped before appending. For example, with size 3 and
      // selection 1, insertIndex is 2, range 2..3 is removed, and the new entry becomes index 2.
      int insertIndex = owner.getClampedIndex(selectedIndex) + 1;
      int currentSize = targetStack.size();
      if (currentSize > 0 && currentSize >= insertIndex) {
        targetStack.removeRange(insertIndex, currentSize);
      }
      targetStack.add(newEntry);
      // The stored index is the new size, one past the new entry, which getClampedIndex then reads
      // as size-1, the new entry.
      newIndex = targetStack.size();
    }

    if (newIndex >= 0) {
      selectedIndices.append(editorId, newIndex);
      // A step after a save is not saved.
      ((BitmapUtils) getStateModel(BitmapUtils.class)).saved = false;
      getEventBus().post(new HistoryChangedEvent());
    }

    ((BitmapUtils) getStateModel(BitmapUtils.class)).dirty = false;
  }

  public final void captureStates(int editorId, Class... stateTypes) {
    StateStackList targetStack = stacks.get(editorId);
    StateStackManager manager = targetStack.owner;
    HistoryEntry currentEntry = targetStack.get(manager.getClampedIndex(targetStack.editorId));

    for (Class stateType : stateTypes) {
      // Snapshots already in the selected entry are kept; only missing state types are captured
      // from the live models.
      if (!currentEntry.states.containsKey(stateType)) {
        LayerBase state = (LayerBase) manager.getStateModel(stateType);
        RevertibleSnapshot snapshot = state.createSaveState();
        currentEntry.states.put(stateType, snapshot);
      }
    }
    // Posted even when every type was already present.
    getEventBus().post(new HistoryChangedEvent());
  }

  /** Steps the main history (editor 0) one entry back and restores it, to the start (-1) after the first; nothing at the start. */
  public final void undo() {
    moveTo(0, getClampedIndex(0) - 1);
  }

  /** Steps the main history (editor 0) one entry forward and restores it; nothing at the last entry. */
  public final void redo() {
    moveTo(0, getClampedIndex(0) + 1);
  }

  private void moveTo(int editorId, int index) {
    StateStackList stack = stacks.get(editorId);
    // This range check is what stops undo and redo at the ends; -1 passes and is given to get.
    if (index < -1 || index >= stack.size()) {
      return;
    }
    // The new position is stored before restore runs.
    selectedIndices.put(editorId, index);
    stack.get(index).restore();
    getEventBus().post(new HistoryRestoredEvent());
  }
}
