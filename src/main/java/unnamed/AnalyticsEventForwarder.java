/*
 * Forwards measurement SDK events to the handler's listener as a Bundle holding the event name,
 * timestamp and parameters. Events with no origin, from the "crash" origin, or with a name in the
 * excluded set are dropped.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final AnalyticsEventHandler handler;

    public AnalyticsEventForwarder(AnalyticsEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        if (origin != null && !origin.equals("crash") && !EventFilters.EXCLUDED_EVENT_NAMES.contains(name)) {
            Bundle message = new Bundle();
            message.putString("name", name);
            message.putLong("timestampInMillis", timestampMillis);
            message.putBundle("params", params);
            // The message goes out with code 3 through the listener held by the handler.
            this.handler.listener.onMessageTriggered(3, message);
        }
    }
}
