// library cases of MultiActionListener that no app code reaches (Media3 ListenerSet.Event: no app file builds the PlayerState variant); not compiled.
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

// onProgressChanged (no caller; kinds 0 and the default: SeekState, SeekHost, SeekValue exist in
// no file) and execute() (Executable2: only DispatchRunnable4's default, a datatransport Uploader copy outside the
// closure, runs it; OutputHost, OutputBuffer exist in no file); MultiActionListener no longer implements Executable2.
    /**
     * Stores the new value on the row's model and redraws only that one row; kind 0 is the only
     * kind taking the first cast.
     */
    public void onProgressChanged(int progress) {
        int kind = this.kind;
        int position = this.position;
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0:
                SeekState seekState = (SeekState) target;
                FastAdapter fastAdapter = (FastAdapter) data;
                seekState.progress = progress;
                fastAdapter.notifyAdapterItemRangeChanged(position, 1);
                return;
            default:
                SeekHost seekHost = (SeekHost) target;
                SeekValue seekValue = (SeekValue) data;
                seekValue.progress = progress;
                ((androidx.recyclerview.widget.RecyclerView.Adapter) seekHost.adapter).notifyItemRangeChanged(position, 1);
                return;
        }
    }
    /**
     * Selection index is one past the stored position.
     */
    @Override
    public Object execute() {
        OutputHost outputHost = (OutputHost) this.target;
        OutputBuffer outputBuffer = (OutputBuffer) this.data;
        ((SelectionController) outputHost.selection).toggleSelection(outputBuffer, this.position + 1, false);
        return null;
    }
