/*
 * Fans out start, stop and collect signals to every entry in a map of named listener holders held
 * by BaseRequest. Each method walks the map and passes sy3.a the inherited scope, the event name,
 * its holder and a code that differs per method: 6 for start, 9 for stop and 11 for collect.
 */
package unnamed;

import java.util.Map;

public final class EventMapDispatcher extends BaseRequest implements ScopedDispatcher {

    @Override
    public Object dispatchCollect(Continuation3 continuation3) {
        // Entries are visited in the map's own iteration order. An empty map makes the call do
        // nothing except return the unit result.
        for (Map.Entry<String, ListenerHolder> eventHolder : ((Map<String, ListenerHolder>) entries).entrySet()) {
            String event = eventHolder.getKey();
            ads_mobile_sdk.sy3.a(
                    (CoroutineScope) scopeHolder,
                    null,
                    new ads_mobile_sdk.b3(event, eventHolder.getValue(), null, 11),
                    3
            );
        }
        return UnitResult.INSTANCE;
    }

    @Override
    public void dispatchStop(SuspendLambda suspendLambda) {
        for (Map.Entry<String, ListenerHolder> eventHolder : ((Map<String, ListenerHolder>) entries).entrySet()) {
            String event = eventHolder.getKey();
            ads_mobile_sdk.sy3.a(
                    (CoroutineScope) scopeHolder,
                    null,
                    new ads_mobile_sdk.b3(event, eventHolder.getValue(), null, 9),
                    3
            );
        }
    }

    @Override
    public void dispatchStart(SuspendLambda suspendLambda) {
        for (Map.Entry<String, ListenerHolder> eventHolder : ((Map<String, ListenerHolder>) entries).entrySet()) {
            String event = eventHolder.getKey();
            ads_mobile_sdk.sy3.a(
                    (CoroutineScope) scopeHolder,
                    null,
                    new ads_mobile_sdk.b3(event, eventHolder.getValue(), null, 6),
                    3
            );
        }
    }

    /**
     * Passes all three arguments straight to BaseRequest. The dispatch methods later cast its
     * scopeHolder to CoroutineScope and its entries to a map of String to ListenerHolder.
     */
    public EventMapDispatcher(CoroutineScope scope, Map map, ads_mobile_sdk.kh3 config) {
        super(scope, map, config);
    }
}
