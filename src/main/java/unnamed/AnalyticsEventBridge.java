/*
 * Hooks a breadcrumb handler to analytics measurement events: the constructor registers a listener
 * holding this bridge, then creates the empty event set.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class AnalyticsEventBridge {
    public final HashSet eventSet;
    public final BreadcrumbHandler callback;

    public AnalyticsEventBridge(AppMeasurementSdk analyticsConnector, BreadcrumbHandler breadcrumbHandler) {
        this.callback = breadcrumbHandler;
        analyticsConnector.registerOnMeasurementEventListener(new AnalyticsEventListener(this));
        this.eventSet = new HashSet();
    }
}
