/*
 * Handles a GMSG_LOG message: it passes text built from the map's "string" entry to a static
 * helper and returns the unit result without suspending.
 */
package unnamed;

import java.util.Map;

public final class ServiceHolder implements SuspendMapProcessor {

    @Override
    public final ads_mobile_sdk.u21 getType() {
        return ads_mobile_sdk.u21.GMSG_LOG;
    }

    @Override
    public final Object processSuspend(Map map, Continuation3 continuation) {
        EventDispatcher2 logger = ads_mobile_sdk.f11.a;
        ads_mobile_sdk.f11.b("Received log message: " + map.get("string"), null);
        return UnitResult.INSTANCE;
    }

}
