/*
 * Background thread that runs the QueuedTask in each message; running is cleared on every send and
 * set after a task finishes.
 */
package unnamed;

public class TaskHandler extends BackgroundMessageThread {

    public volatile boolean running;

    public TaskHandler(String name, int rank) {
        super(name, rank);
    }

    @Override
    public void processMessage(int what, int seq, Object object) {
        ((QueuedTask) object).run();
        // This line is skipped if run throws, which leaves the flag false.
        running = true;
    }

    @Override
    public void sendMessage(int seq, int what, Object object) {
        running = false;
        super.sendMessage(seq, what, object);
    }
}
