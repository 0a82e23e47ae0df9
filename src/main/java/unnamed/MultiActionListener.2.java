// library cases of MultiActionListener that no app code reaches (Media3 ListenerSet.Event: no app file builds the PlayerState variant); kept out of the build
    /**
     * Player-event variant: position carries the discontinuity reason, not a list index.
     */
    public MultiActionListener(PlayerState oldState, PlayerState newState, int position) {
        this.kind = 3;
        this.position = position;
        this.target = oldState;
        this.data = newState;
    }

    /**
     * Both listener overloads are called, the reason-only one first, so listeners implementing
     * either form are notified.
     */
    @Override
    public void invoke(Object listener) {
        PlayerState oldState = (PlayerState) this.target;
        PlayerState newState = (PlayerState) this.data;
        PlayerListener playerListener = (PlayerListener) listener;
        int reason = this.position;
        playerListener.onPositionDiscontinuity(reason);
        playerListener.onPositionDiscontinuity(oldState, newState, reason);
    }

