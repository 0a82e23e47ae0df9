/*
 * Exposes UI-thread timing: thread and task stats, plus max and total milliseconds.
 */
package unnamed;

import java.util.List;

public interface UiTimingStats {
    List getThreadStats();

    List getTaskStats();

    Long getMaxTimePerTaskInUiThreadMillis();

    Long getTotalTimeInUiThreadMillis();
}
