// Library cases of BackPressHandler that no app code reaches (not compiled).
// (kind 2: the Compose BackHandler holder ScanHolder, which only library copies construct)

            // Kind 2 forwards to the holder's action; its constructor starts the callback
            // disabled, so the owner must enable it.
            case 2: {
                ((ScanHolder) target).backAction.invoke();
                return;
            }

    /**
     * Starts disabled, unlike the activity constructor, which starts enabled.
     */
    public BackPressHandler(ScanHolder scanHolder) {
        super(false);
        kind = 2;
        target = scanHolder;
    }
