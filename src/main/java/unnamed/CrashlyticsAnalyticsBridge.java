/*
 * Adapts an AnalyticsDeferredProxy to three callback interfaces. Forwarded events and breadcrumb
 * handler registrations go to the proxy's static helpers, while logEvent drops its input.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

public final class CrashlyticsAnalyticsBridge
    implements BreadcrumbSource, AnalyticsEventLogger, EventForwarder {

  public final AnalyticsDeferredProxy deferredProxy;

  public CrashlyticsAnalyticsBridge(AnalyticsDeferredProxy deferredProxy) {
    this.deferredProxy = deferredProxy;
  }

  /**
   * Does nothing, so events arriving through this method never reach the proxy.
   */
  @Override
  public void logEvent(String name, Bundle params) {
  }

  @Override
  public void forwardEvent(ValueSupplier2 event) {
    AnalyticsDeferredProxy.a(deferredProxy, event);
  }

  @Override
  public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    AnalyticsDeferredProxy.c(deferredProxy, handler);
  }
}
