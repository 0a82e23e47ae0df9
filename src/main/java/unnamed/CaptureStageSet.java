/*
 * Keeps a non-empty, read-only copy of a caller's list. The constructor wraps a new ArrayList of
 * the input in an unmodifiable list, and reports null or empty input as an illegal-argument error
 * through CoroutineErrors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptureStageSet
{
    public final List captureStages;
    
    public CaptureStageSet(final List list) {
        if (list != null && !list.isEmpty()) {
            this.captureStages = Collections.unmodifiableList(new ArrayList<>(list));
            return;
        }
        CoroutineErrors.throwIllegalArgumentMessage("Cannot set an empty CaptureStage list.");
        throw null;
    }
}
