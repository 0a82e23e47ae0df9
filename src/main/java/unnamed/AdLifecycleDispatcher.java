/*
 * Sends each lifecycle callback to every listener held in data, a Map from String keys to
 * ListenerHolder values. Each callback walks the map and passes ads_mobile_sdk.sy3.a the TaskScope
 * from source plus a new a1 holding the key, the holder and that callback's own int code. The
 * codes are 0 for create, 1 stop, 2 custom, 6 load, 7 destroy, 8 pause, 9 onEvent9 and 10 resume.
 * With an empty map a callback does nothing, and entries are handled in the map's iteration order.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class AdLifecycleDispatcher extends BaseRequest implements AdLifecycleListener {
    /**
     * Every callback casts source to TaskScope and data to Map. Values of other types in those
     * fields throw ClassCastException on the first event.
     */
    public AdLifecycleDispatcher(TaskScope taskScope, Map map, ads_mobile_sdk.kh3 options) {
        super(taskScope, map, options);
    }

    @Override
    public final void onEvent9() {
        // One a1 is built per entry, so each listener gets its own task object carrying its own
        // key.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.data).entrySet()) {
            ads_mobile_sdk.sy3.a((TaskScope) this.source, null, new ads_mobile_sdk.a1((String) entry.getKey(), (ListenerHolder) entry.getValue(), null, 9), 3);
        }
    }

    @Override
    public final void onCreateEvent() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.data).entrySet()) {
            ads_mobile_sdk.sy3.a((TaskScope) this.source, null, new ads_mobile_sdk.a1((String) entry.getKey(), (ListenerHolder) entry.getValue(), null, 0), 3);
        }
    }

    @Override
    public final void onCustomEvent() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.data).entrySet()) {
            ads_mobile_sdk.sy3.a((TaskScope) this.source, null, new ads_mobile_sdk.a1((String) entry.getKey(), (ListenerHolder) entry.getValue(), null, 2), 3);
        }
    }

    @Override
    public final void onLoadEvent() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.data).entrySet()) {
            ads_mobile_sdk.sy3.a((TaskScope) this.source, null, new ads_mobile_sdk.a1((String) entry.getKey(), (ListenerHolder) entry.getValue(), null, 6), 3);
        }
    }

    @Override
    public final void onDestroy() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.data).entrySet()) {
            ads_mobile_sdk.sy3.a((TaskScope) this.source, null, new ads_mobile_sdk.a1((String) entry.getKey(), (ListenerHolder) entry.getValue(), null, 7), 3);
        }
    }

    @Override
    public final void onPause() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.data).entrySet()) {
            ads_mobile_sdk.sy3.a((TaskScope) this.source, null, new ads_mobile_sdk.a1((String) entry.getKey(), (ListenerHolder) entry.getValue(), null, 8), 3);
        }
    }

    @Override
    public final void onResume() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.data).entrySet()) {
            ads_mobile_sdk.sy3.a((TaskScope) this.source, null, new ads_mobile_sdk.a1((String) entry.getKey(), (ListenerHolder) entry.getValue(), null, 10), 3);
        }
    }

    @Override
    public final void onStop() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.data).entrySet()) {
            ads_mobile_sdk.sy3.a((TaskScope) this.source, null, new ads_mobile_sdk.a1((String) entry.getKey(), (ListenerHolder) entry.getValue(), null, 1), 3);
        }
    }
}
