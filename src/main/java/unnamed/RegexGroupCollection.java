/*
 * Read-only collection with two uses chosen by kind. With kind 0 it lists the groups of a regex
 * matcher, and getGroup builds a MatchGroup with its text and range. Any other kind lists the
 * values of a HashTrieMap. Size, contains, isEmpty and iteration each branch on kind and cast
 * source to the matching type.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class RegexGroupCollection extends BaseCollection {
    public final Object source;
    public final int kind;

    public RegexGroupCollection(Object source, int l) {
        super();
        this.kind = l;
        this.source = source;
    }

    /**
     * A group that did not take part in the match has start -1, so the range's first value is
     * negative and null is returned.
     */
    public MatchGroup getGroup(int index) {
        Matcher javaMatcher = ((RegexGroupsView) this.source).matcher;
        NumberRange info = CipherBase.until(javaMatcher.start(index), javaMatcher.end(index));
        if (info.first >= 0) {
            return new MatchGroup(Objects.requireNonNull(javaMatcher.group(index)), info);
        }
        return null;
    }

    @Override
    public final boolean contains(Object element) {
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0:
                boolean isGroup = element instanceof MatchGroup;
                // Null passes this check and reaches the superclass; any other non-MatchGroup
                // element gives false.
                if (element != null && !isGroup) {
                    return false;
                }
                return super.contains((MatchGroup) element);
            default:
                return ((HashTrieMap) obj).containsValue(element);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                // Group 0, the whole match, is always present, so this view is never empty.
                return false;
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final int getSize() {
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0:
                // Adds 1 for group 0: a pattern with two capturing groups gives size 3.
                return ((RegexGroupsView) obj)
                        .matcher.groupCount() + 1;
            default:
                HashTrieMap map = (HashTrieMap) obj;
                return map.count;
        }
    }

    @Override
    public final Iterator iterator() {
        int size;
        Object obj;
        switch (this.kind) {
            case 0:
                Object unused = NumberRange.EMPTY;
                size = size();
                // The index range 0 to size-1 is wrapped with a mapper built on this collection
                // and read through a sequence iterator.
                NumberRange info = new NumberRange(0, size - 1, 1);
                IterableHolder iterableHolder = new IterableHolder(info, 0);
                PlayerControls mapper = new PlayerControls(this, 16);
                SequenceIterator sequence = new SequenceIterator(new CompositeIterable(3, iterableHolder, mapper));
                return sequence;
            default:
                obj = this.source;
                TrieNode root = ((HashTrieMap) obj).root;
                // Eight value iterators are preallocated and passed to MapValuesIterator along
                // with the trie root.
                TrieNodeIterator[] iterators = new TrieNodeIterator[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new TrieValueIterator(2);
                }
                MapValuesIterator valuesIterator = new MapValuesIterator(root, iterators);
                return valuesIterator;
        }
    }
}
