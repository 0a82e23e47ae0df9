/*
 * Extends AdViewComponent with five Object-returning operations: two take a source, two take a
 * view and a continuation, and one takes an event.
 */
package unnamed;

import android.view.View;

public interface AdRenderer extends AdViewComponent {
    Object load(ads_mobile_sdk.q64 source);

    Object render(View view, ads_mobile_sdk.ty0 options, RenderContinuation continuation);

    Object attach(View view, ViewContinuation continuation);

    Object preload(ads_mobile_sdk.q64 source);

    Object handleEvent(ads_mobile_sdk.b01 event);
}
