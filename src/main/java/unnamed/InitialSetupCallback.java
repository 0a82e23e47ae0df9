package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * A sticker model's actions after a restored state: registers nothing and posts nothing.
 */
public class InitialSetupCallback implements ModelActions {

  @Override
  public final void register(EventBus eventRegistry) {
    // The sticker listener registered here (InitialSetupListener) exists in no file and no subscriber
    // of it is known, so nothing is registered.
  }

  @Override
  public final void dispatch(EventBus eventRegistry) {}
}
