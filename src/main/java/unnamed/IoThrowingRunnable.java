/*
 * A task whose run() may throw IOException, which Runnable can't declare.
 */
package unnamed;

import java.io.IOException;

public interface IoThrowingRunnable {
    void run() throws IOException;
}
