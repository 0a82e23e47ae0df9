/*
 * Holds a shared tag string built from "WorkerFactory" by ReaderCallback.prefixTag.
 */
package unnamed;

public abstract class WorkerTags {
    public static final String WORKER_TAG = ReaderCallback.prefixTag("WorkerFactory");
}
