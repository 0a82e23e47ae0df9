package unnamed;

import org.greenrobot.eventbus.EventBus;

/** EffectChain's actions after a restored state: the layer views resync with the restored effects. */
public class EffectChainActions implements ModelActions {
    @Override
    public final void register(EventBus eventBus) {
    }

    @Override
    public final void dispatch(EventBus eventBus) {
        eventBus.post(new ChainChangedEvent());
    }
}
