package unnamed;

/**
 * Registers the initial setup listener when attached and does nothing when detached.
 */
public class InitialSetupCallback implements AttachCallback {

  @Override
  public final void onAttached(EventRegistry eventRegistry) {
    eventRegistry.register(new InitialSetupListener());
  }

  @Override
  public final void onDetached(EventRegistry eventRegistry) {}
}
