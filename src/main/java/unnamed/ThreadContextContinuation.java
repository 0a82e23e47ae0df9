/*
 * Continuation that resumes its caller directly on the current thread and keeps its thread-context
 * elements in step. The constructor makes sure the context carries ContextMarker and, when the
 * caller has no Dispatcher, records the thread state to restore. resumeDirect restores that
 * record, installs the caller's context, resumes the caller, and then puts the previous state
 * back, unless a continuation found for that context reports that it has taken over. The volatile
 * flag lets calls skip the thread-local when nothing was ever recorded.
 */
package unnamed;

public final class ThreadContextContinuation extends CoroutineResumer {

    public final ThreadLocal<PairHolder> threadLocal;
    private volatile boolean threadLocalIsSet;

    public ThreadContextContinuation(Continuation3 continuation3, Continuation4 continuation4) {
        super(continuation3, continuation4.get(ContextMarker.INSTANCE) == null ? continuation4.plus(ContextMarker.INSTANCE) : continuation4);
        this.threadLocal = new ThreadLocal<>();
        // Update followed by an immediate restore captures the prior thread value without leaving
        // the new one installed.
        if (!(continuation3.getContext().get(ValueConverters.THREE) instanceof Dispatcher)) {
            Object updateContext = ThreadContextUtils.updateContext(continuation4, null);
            ThreadContextUtils.restoreContext(continuation4, updateContext);
            setThreadContext(continuation4, updateContext);
        }
    }

    @Override
    public final void onCancelled() {
        restoreThreadContext();
    }

    public final boolean isContextCleared() {
        // Returns false only when a state was once recorded but this thread's slot is already
        // empty, and the caller then skips its own restore; the slot is cleared in every case.
        boolean z = this.threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        return !z;
    }

    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            PairHolder pairHolder = this.threadLocal.get();
            if (pairHolder != null) {
                ThreadContextUtils.restoreContext((Continuation4) pairHolder.context, pairHolder.value);
            }
            this.threadLocal.remove();
        }
    }

    public final void setThreadContext(Continuation4 continuation4, Object obj) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new PairHolder(continuation4, obj));
    }

    @Override
    public final void resumeDirect(Object obj) {
        restoreThreadContext();
        Object unwrapValue = CommonUtils2.unwrapValue(obj);
        Continuation3 continuation3 = this.callerContinuation;
        Continuation4 context = continuation3.getContext();
        ThreadContextContinuation threadContextContinuation = null;
        Object updateContext = ThreadContextUtils.updateContext(context, null);
        if (updateContext != ThreadContextUtils.NO_THREAD_ELEMENTS) {
            threadContextContinuation = ObjectUtils.findContinuationForContext(continuation3, context, updateContext);
        }
        try {
            continuation3.resumeWith(unwrapValue);
        } finally {
            if (threadContextContinuation == null || threadContextContinuation.isContextCleared()) {
                ThreadContextUtils.restoreContext(context, updateContext);
            }
        }
    }
}
