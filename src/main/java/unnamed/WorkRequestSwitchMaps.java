/*
 * Builds lookup tables, indexed by ordinal, that turn WorkManager's WorkInfo.State, BackoffPolicy,
 * NetworkType and OutOfQuotaPolicy constants into fixed case numbers starting at 1. Each table is
 * sized to the enum's values().length when the class loads, and each assignment has its own
 * NoSuchFieldError guard, so a constant missing from the runtime enum is skipped while the rest
 * still load.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

public abstract class WorkRequestSwitchMaps {
    /**
     * A constant with no assignment, whether absent at run time or not listed below, maps to 0; a
     * runtime NetworkType constant not named here would read 0 and match none of the cases 1 to 5.
     */
    public static final int[] $SwitchMap$androidx$work$WorkInfo$State;
    public static final int[] $SwitchMap$androidx$work$BackoffPolicy;
    public static final int[] $SwitchMap$androidx$work$NetworkType;
    public static final int[] $SwitchMap$androidx$work$OutOfQuotaPolicy;

    static {
        // Example: with ENQUEUED at ordinal 0 and RUNNING at ordinal 1, states begins [1, 2], and
        // states[RUNNING.ordinal()] is 2 whatever order the enum declares.
        int[] states = new int[WorkInfo.State.values().length];
        try {
            states[WorkInfo.State.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[WorkInfo.State.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            states[WorkInfo.State.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            states[WorkInfo.State.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            states[WorkInfo.State.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$work$WorkInfo$State = states;
        int[] backoffPolicies = new int[BackoffPolicy.values().length];
        try {
            backoffPolicies[BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            backoffPolicies[BackoffPolicy.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$work$BackoffPolicy = backoffPolicies;
        int[] networkTypes = new int[NetworkType.values().length];
        try {
            networkTypes[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            networkTypes[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            networkTypes[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            networkTypes[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            networkTypes[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$work$NetworkType = networkTypes;
        int[] quotaPolicies = new int[OutOfQuotaPolicy.values().length];
        try {
            quotaPolicies[OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            quotaPolicies[OutOfQuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$work$OutOfQuotaPolicy = quotaPolicies;
    }
}
