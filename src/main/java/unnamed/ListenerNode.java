/*
 * Singly linked node pairing a runnable with the executor to run it on; EMPTY holds neither.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerNode {
    public static final ListenerNode EMPTY = new ListenerNode(null, null);
    public final Executor executor;
    public ListenerNode next;
    public final Runnable runnable;

    public ListenerNode(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
