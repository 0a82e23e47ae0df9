/*
 * Single-method interface for anything that can hand out an ExecutorService.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider2 {
    ExecutorService getExecutorService();
}
