/*
 * Callbacks for a task's start, progress as current of total, completion, pause and cancel.
 */
package unnamed;

public interface ProgressListener {
    void onStart();

    void onProgress(long current, long total);

    void onComplete();

    void onPause();

    void onCancel();
}
