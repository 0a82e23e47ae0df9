/*
 * Result callback that posts to the supplied bus: three events in a fixed order on success, one
 * MiscHelper event on failure.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class ComponentRegistrar2 implements ResultCallback11 {
    @Override
    public final void onSuccess(EventBus bus) {
        bus.post(new FocusResetEvent());
        bus.post(new RedrawEvent());
        bus.post(new CropChangedEvent(18));
    }

    @Override
    public final void onFailure(EventBus bus) {
        bus.post(new MiscHelper((byte) 0, 19));
    }
}
