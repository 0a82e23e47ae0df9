package unnamed;

import java.util.HashSet;

/**
 * The StateHandler's set of member entries (created empty with the handler).
 */
public final class StateSet {
    public HashSet members;
}
