/*
 * One class with two behaviours, chosen by which constructor ran. The marker constructor sets
 * variant 0, where invoke renders the delimiter list through DelimiterComposables. The
 * one-argument constructor sets variant 1, where invoke treats the receiver as text and the second
 * argument as a start index. It finds the earliest position at or after that index where any
 * delimiter begins and returns a pair of that index and the matched delimiter's length, or null
 * when nothing matches.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class IndexOfFirstMatch implements CoroutineFunction {
    // 0 renders the delimiters; any other value searches a text for the first delimiter
    public final int variant;
    public final List $delimiters;

    public IndexOfFirstMatch(List $delimiters) {
        variant = 1;
        this.$delimiters = $delimiters;
    }

    /**
     * marker is ignored; only the choice of overload matters.
     */
    public IndexOfFirstMatch(List $delimiters, int marker) {
        variant = 0;
        this.$delimiters = $delimiters;
    }

    @Override
    public Object invoke(Object receiver2, Object p2) {
        int variant = this.variant;
        List $delimiters = this.$delimiters;
        switch (variant) {
            case 0: {
                RenderState $this$null = (RenderState)receiver2;
                DelimiterComposables.render($delimiters, $this$null, DelayUtils.updateChangedFlags(9));

                return UnitValue.INSTANCE;
            }
            default: {
                CharSequence text = (CharSequence) receiver2;
                int startIndex = (Integer) p2;
                // Delimiters are cast to String one by one, so any other element type throws
                // ClassCastException.
                Collection strings = (Collection) $delimiters;
                ValuePair result = null;
                ValuePair match;
                search: {
                    // A single delimiter uses one substring search from startIndex; two or more
                    // are checked position by position.
                    if (strings.size() == 1) {
                        Iterable iterable = (Iterable) strings;
                        Object single;
                        if (iterable instanceof List) {
                            single = CollectionHelpers.single((List) iterable);
                        } else {
                            Iterator iterator = iterable.iterator();
                            if (!iterator.hasNext()) {
                                ElementErrors.noSuchElement("Collection is empty.");
                                return result;
                            }
                            single = iterator.next();
                            if (iterator.hasNext()) {
                                ArgumentErrors.illegalArgument("Collection has more than one element.");
                                return result;
                            }
                        }
                        String string = (String) single;
                        int index = TextSearch.indexOf(text, string, startIndex, false, 4);
                        if (index >= 0) {
                            Integer found = index;
                            match = new ValuePair(found, string);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0; a start past the text length leaves
                        // the range empty, so the result is null.
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        // The range ends at text.length() inclusive, so the position just past the
                        // end is also tried, where only an empty delimiter can match.
                        kotlin.ranges.IntProgression indices = new kotlin.ranges.IntRange(startIndex, text.length());
                        int step = indices.getStep();
                        int last = indices.getLast();
                        if (text instanceof String) {
                            // Step is 1 for this range, so the loop visits start, start+1 and so
                            // on up to last, stopping at the first position where any delimiter
                            // matches.
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    String matched = null;
                                    // Candidates are tried in list order at each position, so when
                                    // two start at the same index the earlier one wins even if
                                    // shorter: ["a", "ab"] on "xab" from 0 fails at 0 and then
                                    // matches "a" at 1, giving (1, 1).
                                    for (Object candidate : strings) {
                                        String string = (String) candidate;
                                        // String.regionMatches returns false, not an exception,
                                        // when the delimiter would run past the end of the text.
                                        if (string.regionMatches(0, (String) text, startIndex, string.length())) {
                                            matched = string;
                                            break;
                                        }
                                    }
                                    if (matched != null) {
                                        Integer found = startIndex;
                                        match = new ValuePair(found, matched);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                            }
                            match = null;
                        } else {
                            // Same scan for CharSequences that are not Strings, done through
                            // TextSearch.regionMatches.
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    String matched = null;
                                    for (Object candidate : strings) {
                                        String string = (String) candidate;
                                        if (TextSearch.regionMatches(string, 0, text, startIndex, string.length(), false)) {
                                            matched = string;
                                            break;
                                        }
                                    }
                                    if (matched != null) {
                                        Integer found = startIndex;
                                        match = new ValuePair(found, matched);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                            }
                            match = null;
                        }
                    }
                }
                if (match != null) {
                    Object first = match.first;
                    // The caller gets the start index and the delimiter's length, not the
                    // delimiter itself, so ", " found at 7 yields (7, 2).
                    Integer length = ((String) match.second).length();
                    result = new ValuePair(first, length);
                }
                return result;
            }
        }
    }

}
