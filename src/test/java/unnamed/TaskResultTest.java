/*
 * Drives TaskResult synchronously: call runs its body and completes the task with the returned
 * value or the thrown error. Passing Runnable::run as the executor makes continueWith run its
 * mapper inline, so each result can be checked on the next line. A continuation added before
 * completion waits and then runs once, when trySetResult completes the task.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.cv.docscanner.HostTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The background-job chain the screens run their work through (call, then continueWith). */
@RunWith(HostTestRunner.class)
public class TaskResultTest {

    @Test
    public void continuationGetsTheResultOrTheErrorOfItsTask() {
        TaskResult<Integer> ok = TaskResult.call(() -> 6 * 7);
        // The continuation runs on the calling thread, so next is finished here: 42 + 1 = 43.
        TaskResult<Object> next = ok.continueWith(task -> (Integer) task.getResult() + 1, Runnable::run);
        assertEquals(43, next.getResult());
        assertTrue(next.isSuccessful());

        TaskResult<Object> failed = TaskResult.call(() -> {
            throw new IOException("disk full");
        });
        assertTrue(failed.isFaulted());
        // A continuation still runs after a failure and receives the faulted task; here it turns
        // the error's message into its result.
        TaskResult<Object> afterFailure = failed.continueWith(task -> task.getError().getMessage(), Runnable::run);
        assertEquals("disk full", afterFailure.getResult());

        TaskResult<Object> mapperThrows = ok.continueWith(task -> {
            // An exception thrown by the mapper faults the continuation's task instead of
            // propagating to the caller.
            throw new IllegalStateException("bad page");
        }, Runnable::run);
        assertTrue(mapperThrows.isFaulted());
        assertEquals("bad page", mapperThrows.getError().getMessage());
    }

    @Test
    public void aTaskCompletesOnceAndThenRunsTheContinuationsWaitingForIt() {
        TaskResult<String> task = new TaskResult<>();
        List<Object> seen = new ArrayList<>();
        task.continueWith(t -> seen.add(t.getResult()), Runnable::run);
        assertTrue(seen.isEmpty());

        assertTrue(task.trySetResult("saved"));
        // Completion happens once: after a result is set, cancelling is refused and the task stays
        // successful.
        assertFalse(task.trySetCanceled());
        assertEquals("saved", task.getResult());
        assertFalse(task.isCancelled());
        assertEquals(1, seen.size());
        assertEquals("saved", seen.get(0));
    }
}
