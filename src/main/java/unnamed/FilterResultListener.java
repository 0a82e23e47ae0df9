/*
 * Callback for a filter: onResult receives the result list, and onCleared signals that results
 * were cleared.
 */
package unnamed;

import java.util.List;

public interface FilterResultListener {
    void onCleared();

    void onResult(final List p0);
}
