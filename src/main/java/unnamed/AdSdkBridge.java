/*
 * Contract for an ad integration: it reports an ad unit id, creates an adapter, native ads and ad
 * views as PendingAdResult values, forwards input events, and exposes its renderer and adapter
 * future.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public interface AdSdkBridge {
    String getAdUnitId();

    PendingAdResult createAdapter(Context context);

    PendingAdResult createNativeAd(
            Context context, String adUnitId, View renderedView, Activity containerActivity);

    PendingAdResult createAdView(
            Context context, String adUnitId, View renderedView, Activity containerActivity);

    void handleInputEvent(InputEvent inputEvent);

    ads_mobile_sdk.wb getRenderer();

    Future2 getAdapter();
}
