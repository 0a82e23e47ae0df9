/*
 * Function object whose invoke does one of four things, chosen by selector. Each branch uses the
 * stored cutoffTime. Selector 0 resumes a pending continuation with the result of calling a
 * callback on cutoffTime. Selector 1 reads work specs enqueued at or after cutoffTime from the
 * workspec table and maps each row to a WorkSpecEntry. Other selectors hand cutoffTime and the
 * argument to external library calls. Any Throwable from any branch leaves unwrapped through
 * rethrowUnchecked.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class WorkInfoLoader implements ActionFunction {

    /**
     * Values 0, 1 and 2 pick their own branch in invoke; any other value takes the default branch.
     */
    public final int selector;
    /**
     * Branch 0 uses this as the callback's argument and branch 1 as the lower bound on
     * last_enqueue_time; the constructor takes it before selector.
     */
    public final long cutoffTime;

    public WorkInfoLoader(long cutoffTime, int selector) {
        this.selector = selector;
        this.cutoffTime = cutoffTime;
    }

    @Override
    public final Object invoke(Object arg) {
        // The wrapper lets checked exceptions from the branches escape with their original type,
        // since invoke declares none.
        try {
            switch (this.selector) {
                case 0:
                    // A wrong argument type fails this cast with ClassCastException, which is
                    // rethrown as it is.
                    PendingResume pending = (PendingResume) arg;
                    ActionFunction callback = pending.callback;
                    // If either the callback or the continuation is null, nothing runs and only
                    // the unit value is returned.
                    if (callback != null) {
                        Continuation continuation = pending.continuation;
                        if (continuation != null) {
                            Object result;
                            try {
                                // The long is boxed to a Long for the generic callback.
                                result = callback.invoke(this.cutoffTime);
                            } catch (Throwable e) {
                                // A failing callback is turned into a Failure result, so the
                                // continuation is still resumed exactly once; only exceptions from
                                // resumeWith itself propagate.
                                result = new Failure(e);
                            }

                            continuation.resumeWith(result);
                        }
                    }

                    // The unit value is returned whether or not anything was resumed.
                    return CoroutineUnit.INSTANCE;
                case 1: {
                    SqlConnection connection = (SqlConnection) arg;
                    // The list order matches the query: newest enqueue first, limited to state
                    // codes 2, 3 and 5.
                    SqlStatement statement = connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                    ArrayList list;
                    try {
                        // Parameter indexes start at 1, matching the single placeholder in the
                        // query.
                        statement.bindLong(1, this.cutoffTime);
                        // Every column index is resolved by name once before stepping. A missing
                        // column throws before any row is read, and the finally block still closes
                        // the statement.
                        int idColumn = StatementColumns.columnIndexOrThrow(statement, "id");
                        int stateColumn = StatementColumns.columnIndexOrThrow(statement, "state");
                        int workerClassNameColumn = StatementColumns.columnIndexOrThrow(statement, "worker_class_name");
                        int inputMergerClassNameColumn = StatementColumns.columnIndexOrThrow(statement, "input_merger_class_name");
                        int inputColumn = StatementColumns.columnIndexOrThrow(statement, "input");
                        int outputColumn = StatementColumns.columnIndexOrThrow(statement, "output");
                        int initialDelayColumn = StatementColumns.columnIndexOrThrow(statement, "initial_delay");
                        int intervalDurationColumn = StatementColumns.columnIndexOrThrow(statement, "interval_duration");
                        int flexDurationColumn = StatementColumns.columnIndexOrThrow(statement, "flex_duration");
                        int runAttemptCountColumn = StatementColumns.columnIndexOrThrow(statement, "run_attempt_count");
                        int backoffPolicyColumn = StatementColumns.columnIndexOrThrow(statement, "backoff_policy");
                        int backoffDelayDurationColumn = StatementColumns.columnIndexOrThrow(statement, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = StatementColumns.columnIndexOrThrow(statement, "last_enqueue_time");
                        int minimumRetentionDurationColumn = StatementColumns.columnIndexOrThrow(statement, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = StatementColumns.columnIndexOrThrow(statement, "schedule_requested_at");
                        int runInForegroundColumn = StatementColumns.columnIndexOrThrow(statement, "run_in_foreground");
                        int outOfQuotaPolicyColumn = StatementColumns.columnIndexOrThrow(statement, "out_of_quota_policy");
                        int periodCountColumn = StatementColumns.columnIndexOrThrow(statement, "period_count");
                        int generationColumn = StatementColumns.columnIndexOrThrow(statement, "generation");
                        int nextScheduleTimeOverrideColumn = StatementColumns.columnIndexOrThrow(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = StatementColumns.columnIndexOrThrow(statement, "next_schedule_time_override_generation");
                        int stopReasonColumn = StatementColumns.columnIndexOrThrow(statement, "stop_reason");
                        int traceTagColumn = StatementColumns.columnIndexOrThrow(statement, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = StatementColumns.columnIndexOrThrow(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = StatementColumns.columnIndexOrThrow(statement, "required_network_type");
                        int requiredNetworkRequestColumn = StatementColumns.columnIndexOrThrow(statement, "required_network_request");
                        int requiresChargingColumn = StatementColumns.columnIndexOrThrow(statement, "requires_charging");
                        int requiresDeviceIdleColumn = StatementColumns.columnIndexOrThrow(statement, "requires_device_idle");
                        int requiresBatteryNotLowColumn = StatementColumns.columnIndexOrThrow(statement, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = StatementColumns.columnIndexOrThrow(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = StatementColumns.columnIndexOrThrow(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = StatementColumns.columnIndexOrThrow(statement, "trigger_max_content_delay");
                        int contentUriTriggersColumn = StatementColumns.columnIndexOrThrow(statement, "content_uri_triggers");
                        // The list is created only after all lookups succeed; a query with no rows
                        // returns this empty list.
                        list = new ArrayList<>();
                        // step returns false once the rows run out, which ends the loop.
                        while (statement.step()) {
                            String id = statement.getText(idColumn);
                            // States and policies are stored as integers; the long is narrowed to
                            // int before WorkTypeConverter maps it to the enum.
                            WorkInfo.State state = WorkTypeConverter.intToState((int) statement.getLong(stateColumn));
                            String workerClassName = statement.getText(workerClassNameColumn);
                            String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                            byte[] inputBlob = statement.getBlob(inputColumn);
                            WorkData empty = WorkData.EMPTY;
                            // The input and output blobs are each deserialised into their own
                            // WorkData.
                            WorkData input = WorkDataSerializer.fromByteArray(inputBlob);
                            WorkData output = WorkDataSerializer.fromByteArray(statement.getBlob(outputColumn));
                            long initialDelay = statement.getLong(initialDelayColumn);
                            long intervalDuration = statement.getLong(intervalDurationColumn);
                            long flexDuration = statement.getLong(flexDurationColumn);
                            int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                            BackoffPolicy backoffPolicy = WorkTypeConverter.intToBackoffPolicy((int) statement.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                            // Boolean flags are stored as integers: 0 gives false and any other
                            // value gives true.
                            boolean runInForeground = (int) statement.getLong(runInForegroundColumn) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverter.intToOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) statement.getLong(periodCountColumn);
                            int generation = (int) statement.getLong(generationColumn);
                            long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) statement.getLong(stopReasonColumn);
                            // trace_tag may be SQL NULL, so it is checked before reading and comes
                            // back as a Java null rather than text.
                            boolean traceTagIsNull = statement.isNull(traceTagColumn);
                            Boolean backoffOnSystemInterruptions = null;
                            String traceTag = traceTagIsNull ? null : statement.getText(traceTagColumn);
                            Number interruptionsFlag;
                            // This column has three states: SQL NULL gives a null Boolean, 0 gives
                            // false and any other value gives true.
                            if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                                interruptionsFlag = null;
                            } else {
                                interruptionsFlag = (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                            }
                            if (interruptionsFlag != null) {
                                backoffOnSystemInterruptions = interruptionsFlag.intValue() != 0;
                            }
                            // The network type and request, together with the charging, idle,
                            // battery, storage and content-trigger columns below, are read only to
                            // build the WorkConstraints.
                            NetworkType networkType = WorkTypeConverter.intToNetworkType((int) statement.getLong(requiredNetworkTypeColumn));
                            NetworkRequestHolder networkRequest = WorkTypeConverter.toNetworkRequest(statement.getBlob(requiredNetworkRequestColumn));
                            boolean requiresCharging = (int) statement.getLong(requiresChargingColumn) != 0;
                            boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleColumn) != 0;
                            boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowColumn) != 0;
                            boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowColumn) != 0;
                            long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                            long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                            LinkedHashSet contentUriTriggers = WorkTypeConverter.byteArrayToTriggers(statement.getBlob(contentUriTriggersColumn));
                            // The constraint values are grouped into one object, which is passed
                            // as a single argument to the entry below.
                            WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle,
                                    requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            // The arguments are positional and must match the WorkSpecEntry
                            // constructor order exactly; many neighbours share a type, so a swap
                            // would still compile.
                            list.add(new WorkSpecEntry(id, state, workerClassName, inputMergerClassName, input, output, initialDelay,
                                    intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration,
                                    lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy,
                                    periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason,
                                    traceTag, backoffOnSystemInterruptions));
                        }
                    } finally {
                        // The finally block closes the statement even when reading or mapping
                        // throws part way; the connection itself is left open for the caller.
                        statement.close();
                    }
                    // The list is fully built before the statement closes, so it does not depend
                    // on the closed statement.
                    return list;
                }
                case 2:
                    // The argument is cast to the library type and passed on with cutoffTime; the
                    // library result is returned unchanged.
                    return com.inmobi.media.r.a(this.cutoffTime, (com.inmobi.media.b8) arg);
                default:
                    // Every selector value other than 0, 1 and 2 lands here, and the argument must
                    // be the cast type.
                    return com.ironsource.x6.d(this.cutoffTime, (com.ironsource.x6) arg);
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally; the throw keyword here only satisfies the
            // compiler's flow check.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
        // as it is without wrapping.
        throw (T) thrown;
    }
}
