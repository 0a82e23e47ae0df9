// library cases of DispatchRunnable that no app code reaches; kept out of the build

    /**
     * Fixed to kind 15, which logs a report event through the owner's reporter; the int argument
     * is ignored.
     */
    public DispatchRunnable(ReportOwner reporter, int unused) {
        this.kind = 15;
        target = reporter;
    }

    /**
     * Loads emoji font data and reports to the processor's callback; returns early if no callback
     * is set, and always calls finish() after reporting success or failure.
     */
    private final void loadEmojiTypeface() {
        EmojiProcessor processor = (EmojiProcessor)target;
        synchronized (processor.lock) {
            if (processor.callback == null) {
                return;
            }
        }
        try {
            FontResult result = processor.fetchFonts();
            // Status 2 only takes and releases the lock; any nonzero status then fails below.
            if (result.statusCode == 2) {
                synchronized (processor.lock) {

                }
            }
            if (result.statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + result.statusCode + ")");
            }
            BannerFetchCallback metadataRepo;
            try {
                Method synthetic = ReflectionHelper.buildMethod;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                processor.config.getClass();
                Trace.beginSection(TraceLabels.truncate("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    // Only the single fetched font result is passed, with style 0.
                    typeface = TypefaceFactory.instance.createFromFontInfo(processor.context, new FontResult[] {result}, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = DocNameHolder.open(processor.context, result.path);
                // Both the mapped buffer and the typeface are required; either being null is
                // reported as a failure through onFailed.
                if (buffer != null && typeface != null) {
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        metadataRepo = new BannerFetchCallback(typeface, ThemeSettings.parse(buffer));
                    } finally {
                        Trace.endSection();
                    }
                } else {
                    throw new RuntimeException("Unable to open file.");
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock because it may have been cleared while
            // fonts were loading; if it is null, the result is dropped.
            synchronized (processor.lock) {
                ServiceLocator callback = processor.callback;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            processor.finish();
        } catch (Throwable th) {
            synchronized (processor.lock) {
                ServiceLocator callback = processor.callback;
                if (callback != null) {
                    callback.onFailed(th);
                }
            }
            processor.finish();
        }
    }

            case 0:
                ControllerActivity.b((ControllerActivity)this.target);
                return;

            case 3: {
                ReportController reportController = (ReportController)this.target;
                reportController.log(reportController.getSession(), 1028, new ReportEvent(21));
                reportController.sender.flush();
                return;
            }

            case 4: {
                PlaybackTracker playbackTracker = (PlaybackTracker)this.target;
                // Marks the state stalled only once lastUpdate reaches 300000, then resets it so
                // the flag is not set again until it grows back.
                if (playbackTracker.lastUpdate >= 300000L) {
                    ((PlayerState) playbackTracker.holder.state).stalled = true;
                    playbackTracker.lastUpdate = 0L;
                }
                return;
            }

            case 5: {
                androidx.fragment.app.h container = (androidx.fragment.app.h)target;
                // Verbose logging only when the fragment manager's log level 2 check passes.
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                for (Object operation : container.c) {
                    ((FragmentOperation) operation).effect.onComplete(container);
                }
                return;
            }

            case 6: {
                SnapshotCallback callback = (SnapshotCallback)target;
                callback.fail(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            }

            case 7:
                ((ResourceHolder)target).close();
                return;

            case 8: {
                FlagHolder flagHolder = (FlagHolder)target;
                flagHolder.ready = true;
                flagHolder.refresh();
                return;
            }

            case 9:
                ((TimerHolder)target).timer.stop();
                return;

            case 12: {
                FlagRunner flagRunner = (FlagRunner)this.target;
                flagRunner.enabled = true;
                flagRunner.refresh();
                return;
            }

            case 15: {
                ReportController reportController = ((ReportOwner) this.target).reporter;
                reportController.log(reportController.getSession(), 1034, new ReportEvent(13));
                return;
            }

            case 18:
                IntentHelper.handle((Intent)this.target);
                return;

            case 21:
                loadEmojiTypeface();
                return;

            case 22:
                for (BackStackChangeListener back : ((androidx.fragment.app.z) target).o) {
                    back.onBackStackChangeCancelled();
                }
                return;

            case 26: {
                CloseableResultHolder holder3 = (CloseableResultHolder)target;
                // The pending task is cleared first; a held closeable is detached under the lock,
                // then released.
                synchronized (holder3.lock) {
                    holder3.pendingTask = null;
                    CloseableTask bc = (CloseableTask)holder3.pendingCloseable;
                    if (bc == null) {
                        return;
                    }
                    holder3.pendingCloseable = null;
                    holder3.release(bc);
                }
                return;
            }
