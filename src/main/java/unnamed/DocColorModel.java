package unnamed;

import org.greenrobot.eventbus.EventBus;

/** DocColorState's actions after a restored state: the colour-filter preview is redrawn (MessageEvent). */
public class DocColorModel implements ModelActions {
    @Override
    public final void register(EventBus eventBus) {
    }

    @Override
    public final void dispatch(EventBus eventBus) {
        eventBus.post(new MessageEvent());
    }
}
