// the rename-dialog role of FinishCallback (ActivityCallback.onResume); BsMenuHandler's rename now uses ImageActivity.showRenameDialog(); not compiled.

    @Override
    public void onResume() {
        // Attach comes before reload so events raised while reloading can be received.
        StringBuilderHelper.attach(EventBus.getDefault());
        host.ImageActivity.reload();
    }
