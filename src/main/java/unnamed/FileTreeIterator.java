/*
 * One iterator class with two behaviours chosen by the constructor: a depth-first file-tree walk
 * driven by a stack of nodes, and a lazy filter over another sequence's iterator. Both modes
 * compute the next element ahead into current and record in state whether it is ready, so repeated
 * hasNext calls do not advance. next consumes the ready element and resets state. pending holds
 * the mode's working data, either the node stack or the source iterator, and removal is refused in
 * both modes.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;

// mode 0 walks a file tree (state: 0 = not computed, 1 = ready, 2 = done, 3 = failed),
// mode 1 filters a sequence (state: -1 = not computed, 0 = done, 1 = ready)
public final class FileTreeIterator implements Iterator, MappedMarker {
    public final int mode;
    public final ItemSequence source;
    public int state;
    public final Object pending;
    public Object current;

    /**
     * The walk starts at the pair's first component: a directory gets a node built for the walk
     * direction, a plain file gets a leaf node, and a path that is neither ends the iterator at
     * once with state 2. Otherwise state keeps its default 0, so nothing is fetched until first
     * use.
     */
    public FileTreeIterator(CompositeIterable fileWalker) {
        this.mode = 0;
        this.source = fileWalker;
        ArrayDeque arrayDeque = new ArrayDeque();
        this.pending = arrayDeque;
        File file = (File) fileWalker.first;
        if (file.isDirectory()) {
            arrayDeque.push(newDirectoryNode(file));
            return;
        }
        if (file.isFile()) {
            arrayDeque.push(new FileLeafNode(file));
        } else {
            state = 2;
        }
    }

    public FileTreeIterator(PredicateFilterSequence filterSequence) {
        this.mode = 1;
        this.source = filterSequence;
        this.pending = filterSequence.source.iterator();
        // -1 means no lookahead has been done yet.
        this.state = -1;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                int i = state;
                if (i == 0) {
                    // Setting state to 3 before fetching means that if fetchNextFile throws, the
                    // iterator stays failed and a later hasNext throws instead of silently
                    // retrying.
                    state = 3;
                    fetchNextFile();
                    return state == 1;
                }
                if (i == 1) {
                    return true;
                }
                if (i == 2) {
                    return false;
                }
                CoroutineErrors.throwIllegalState("hasNext called when the iterator is in the FAILED state.");
                return false;

            default:
                if (this.state == -1) {
                    fetchNextMatch();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {

            case 0:
                if (state == 1) {
                    state = 0;
                    return current;
                }
                // When nothing is ready and the walk is not finished, next fetches on its own, so
                // it works without a prior hasNext.
                if (state != 2) {
                    this.state = 3;
                    fetchNextFile();
                    if (state == 1) {
                        state = 0;
                        return current;
                    }
                }
                IteratorErrors.throwNoSuchElement();
                return null;

            default:
                if (this.state == -1) {
                    fetchNextMatch();
                }
                // State 0 means the source ran out. Otherwise the held match is returned, current
                // is cleared so no reference is kept, and state goes back to -1 so the next call
                // searches again.
                if (this.state != 0) {
                    Object object = this.current;
                    this.current = null;
                    this.state = -1;
                    return object;
                }
                IteratorErrors.throwNoSuchElement();
                return null;
        }

    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

    }

    public void fetchNextMatch() {
        PredicateFilterSequence filter = (PredicateFilterSequence) this.source;
        Iterator it = (Iterator) this.pending;
        while (it.hasNext()) {
            Object next = it.next();
            // An element is kept when the predicate's result equals matchValue. With matchValue
            // false, elements the predicate rejects are the ones returned.
            if (((Boolean) filter.predicate.invoke(next)).booleanValue() == filter.matchValue) {
                this.current = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    /**
     * The top node's step yields its next file, and null means that node is exhausted and is
     * popped. A yielded file is returned if it is the node's own root, is not a directory, or the
     * stack has reached Integer.MAX_VALUE entries. Otherwise it is a subdirectory, so a node is
     * pushed for it and its contents are walked next. An empty stack ends the walk with state 2.
     */
    public void fetchNextFile() {
        File file;
        ArrayDeque stack = (ArrayDeque) this.pending;
        while (true) {
            FileNode peek = (FileNode) stack.peek();
            if (peek == null) {
                file = null;
                break;
            } else {
                file = peek.step();
                if (file == null) {
                    stack.pop();
                } else if ((file.equals(peek.root) || (!file.isDirectory())) || (stack.size() >= Integer.MAX_VALUE)) {
                    break;
                } else {
                    stack.push(newDirectoryNode(file));
                }
            }
        }
        if (file == null) {
            state = 2;
            return;
        }
        this.current = file;
        state = 1;
    }

    public DirectoryNode newDirectoryNode(File root) {
        // Only valid in walk mode, where source is the CompositeIterable whose second component
        // holds the direction; in filter mode this cast would fail.
        FileWalkDirection direction = (FileWalkDirection) ((CompositeIterable) this.source).second;
        switch (direction) {
            case TOP_DOWN:
                return new TopDownNode(root);
            case BOTTOM_UP:
                return new BottomUpNode(root);
        }
        AccessibilityActionHelper.noWhenBranchMatched();
        return null;
    }
}
