/*
 * A BaseSession that also holds a list. The first ten constructor arguments go to BaseSession
 * unchanged, and items is stored as given and returned by getItems. getFooter and getResult return
 * null, and isReady returns false.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class SessionState extends BaseSession implements SessionContract {
    /**
     * The caller's list object itself, so later changes to it show through getItems.
     */
    public final List items;

    public SessionState(String id, String title, LinkedHashSet tags, String displayElapsedTime, LinkedHashMap eventsProperties, Bundle attrData, HashSet sessionReplayProps, HashSet sessionReplayInternalProps, LinkedHashMap lmtPlugin, String message, List items) {
        super(id, title, tags, displayElapsedTime, eventsProperties, attrData, sessionReplayProps, sessionReplayInternalProps, lmtPlugin, message);
        this.items = items;
    }

    @Override
    public final SessionFooter getFooter() {
        return null;
    }

    @Override
    public final SessionResult getResult() {
        return null;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final List getItems() {
        return this.items;
    }
}
