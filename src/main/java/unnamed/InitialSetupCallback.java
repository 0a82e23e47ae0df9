package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers the initial setup listener on the editor's event bus and posts nothing.
 */
public class InitialSetupCallback implements ModelActions {

  @Override
  public final void register(EventBus eventRegistry) {
    eventRegistry.register(new InitialSetupListener());
  }

  @Override
  public final void dispatch(EventBus eventRegistry) {}
}
