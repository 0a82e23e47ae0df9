/*
 * Function reference that registers a select clause waiting for a job to finish. If the job is
 * already complete, the clause gets its result at once; otherwise a completion handler is attached
 * and stored on the clause.
 */
package unnamed;

public final class SelectOnJoinRegistrar extends FunctionReferenceBase implements Function3Lambda {
    /**
     * Shared instance with arity 3 that names registerSelectForOnJoin.
     */
    public static final SelectOnJoinRegistrar REGISTER_ON_JOIN = new SelectOnJoinRegistrar(3, JobStateHolder.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public SelectOnJoinRegistrar(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        JobStateHolder job = (JobStateHolder) obj;
        SelectRegistration select = (SelectRegistration) obj2;
        Object state;
        // Re-reads the state and tries to start the job until tryStart is no longer negative. A
        // non-incomplete state ends the loop with Unit.
        do {
            state = JobStateHolder.STATE_UPDATER.get(job);
            if (!(state instanceof IncompleteState)) {
                select.result = Unit.INSTANCE;
                return Unit.INSTANCE;
            }
        } while (job.tryStart(state) < 0);
        // The handle is kept on the clause so the handler can be disposed.
        select.disposable = JobHandles.invokeOnCompletion(job, true, new JoinSelectHandler(job, select, 1));
        return Unit.INSTANCE;
    }
}
