// CropFragment.bindView's delayed task: a Runnable that captures only the editor's Context (ContextRunnable kind 1, a class in
// no file; what it does cannot be read from the call site: nothing but the context reaches it); not compiled.
        expandButton.postDelayed(new ContextRunnable(context, 1), 600);
