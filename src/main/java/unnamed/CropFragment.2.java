// CropFragment.bindView's delayed task: a Runnable that captures only the editor's Context (ContextRunnable kind 1, a class in
// no file; nothing but the context reaches it, so what it does is unknown); not compiled.
        expandButton.postDelayed(new ContextRunnable(context, 1), 600);
