/*
 * Forwards two kinds of callbacks to a PlayerListener. dispatchEvents passes the player's
 * eventPlayer together with the event flags wrapped in a KeyWrapper. invoke reports the player's
 * current availableCommands.
 */
package unnamed;

public final class PlayerListenerAdapter implements ListenerEvent, EventsCallback {
    public final ImageEditor player;

    public PlayerListenerAdapter(ImageEditor player) {
        this.player = player;
    }

    @Override
    public void dispatchEvents(Object listener, EventFlags events) {
        ((PlayerListener) listener).onEvents(player.eventPlayer, new KeyWrapper(events));
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerListener) listener).onAvailableCommandsChanged(player.availableCommands);
    }
}
