// onMenuToggle of CompressedPdfListener (the OnItemSelectedListener role): nothing calls it (FitTypeHandler.listener is never invoked; the compress screen's layout has no toolbar or footer view); not compiled.
    @Override
    public final void onMenuToggle() {
        // 8 is View.GONE and 0 is View.VISIBLE, so i is the hide value used for every view this
        // method hides.
        int i = 8;
        CompressedPDFActivity compressedPDFActivity = activity;
        // The toggle runs only when the screen was not opened from the document viewer; the
        // handler checks the same condition again before it touches any view.
        if (!compressedPDFActivity.actionHandler.isCalledFromDocViewer()) {
            CompressedPdfActionHandler compressedPdfActionHandler = compressedPDFActivity.actionHandler;
            BottomMenuHost bottomMenuHost = compressedPdfActionHandler.optionsSheet;
            CompressedPDFActivity compressedPDFActivity2 = compressedPdfActionHandler.activity;
            if (!compressedPdfActionHandler.isCalledFromDocViewer()) {
                BMBaseView bMBaseView = (BMBaseView) bottomMenuHost.menuView;
                // A non-empty item list is taken to mean the menu is showing, so this branch hides
                // the menu, the toolbar and the toolbar spacer; otherwise the menu and toolbar are
                // shown again.
                if (!bMBaseView.items.isEmpty()) {
                    bMBaseView.hideMenu();
                    compressedPDFActivity2.toolbarLayout.setVisibility(i);
                    View findViewById = compressedPDFActivity2.findViewById(R.id.base_toolbar_height_view);
                    if (findViewById != null) {
                        findViewById.setVisibility(i);
                    }
                } else {
                    bMBaseView.showMenu();
                    compressedPDFActivity2.toolbarLayout.setVisibility(0);
                    // MenuRunnable kind 1 is posted on the menu view and runs 500 ms after the
                    // menu is shown.
                    bMBaseView.postDelayed(new MenuRunnable(compressedPdfActionHandler, 1), 500);
                }
                // The footer flips between visible and gone only when the model is not locked and
                // the screen has a footer view.
                if (!compressedPdfActionHandler.model.isLocked()) {
                    View view = compressedPDFActivity2.footerView;
                    if (view != null) {
                        boolean bl = view.getVisibility() == 0;
                        if (bl) {
                            compressedPDFActivity2.footerView.setVisibility(i);
                        } else {
                            compressedPDFActivity2.footerView.setVisibility(0);
                        }
                    }
                }
            }
        }
    }


