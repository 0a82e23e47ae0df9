/*
 * Saves and restores per-thread state for the elements of a context. updateContext returns an
 * old-state token that is later passed, with the same context, to restoreContext. The token is
 * NO_THREAD_ELEMENTS when there are no elements, the single element's previous value, or a
 * ContextStateHolder filled by folding the context.
 */
package unnamed;

public abstract class ThreadContextUtils {

    public static final Checksum NO_THREAD_ELEMENTS = new Checksum("NO_THREAD_ELEMENTS", 13, false);

    public static final ValueConverter COUNT_KEY = new ValueConverter(21);

    public static final ValueConverter UPDATE_KEY = new ValueConverter(22);

    public static final ValueConverter RESTORE_KEY = new ValueConverter(23);

    public static final void restoreContext(Continuation4 context, Object oldState) {
        // The sentinel from updateContext means nothing was changed, so there is nothing to undo.
        if (oldState == NO_THREAD_ELEMENTS) {
            return;
        }
        if (!(oldState instanceof ContextStateHolder)) {
            // slow-path for one element
            Object u = context.fold(null, UPDATE_KEY);
            ((ContextStateElement) u).restoreThreadContext(context, oldState);
            return;
        }
        ContextStateHolder threadState = (ContextStateHolder) oldState;
        ContextStateElement[] elements = threadState.elements;
        // Walks from the last element to the first, so with three elements indices 2, 1 and 0 are
        // restored, each with the value saved at that index.
        int size = elements.length - 1;
        if (size < 0) {
            return;
        }
        // Restore in reverse order of update.
        do {
            int index = size - 1;
            ContextStateElement element = elements[size];
            element.restoreThreadContext(context, threadState.values[size]);
            if (index < 0) {
                return;
            } else {
                size = index;
            }
        } while (true);
    }

    public static final Object getThreadElementCount(Continuation4 context) {
        Object fold = context.fold(0, COUNT_KEY);
        return fold;
    }

    public static final Object updateContext(Continuation4 context, Object countOrElement) {
        // Null means the count is not known yet, so it is computed by folding the context with
        // COUNT_KEY.
        if (countOrElement == null) {
            countOrElement = getThreadElementCount(context);
        }
        // A count of 0 maps straight to the sentinel without folding again.
        if (countOrElement == Integer.valueOf(0)) {
            countOrElement = NO_THREAD_ELEMENTS;
        } else if (countOrElement instanceof Integer) {
            Object fold = context.fold(new ContextStateHolder(((Number) countOrElement).intValue(), context), RESTORE_KEY);
            return fold;
        } else {
            Object updateThreadContext = ((ContextStateElement) countOrElement).updateThreadContext(context);
            return updateThreadContext;
        }
        return countOrElement;
    }
}
