// library cases of MultiCallbackAdapter that no app code reaches; kept out of the build

    /**
     * The event time argument is accepted but not stored.
     */
    public MultiCallbackAdapter(PlaybackEventTime eventTime, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((ResultCallback2) this.target).complete(CoroutineUnit.INSTANCE);
    }

    @Override
    public final void onSeek(long timeUs, ByteBuffer2 buffer) {
        CaptionUtil.consume(timeUs, buffer, ((CaptionTrackReader) this.target).outputs);
    }

    @Override
    public final long timeUsToSampleIndex(long timeUs) {
        AudioStreamInfo streamInfo = (AudioStreamInfo) this.target;
        // Converts microseconds to a sample index and clamps it to the valid range; at 44100 Hz,
        // 1000000 µs gives index 44100, and a time past the end gives sampleCount - 1.
        return NumberUtils.clamp(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.sampleCount - 1L);
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object owner = this.target;
        // Kinds 0 and 1 feed the metrics collector; 11, 12, 13 and the default forward player
        // events to a listener.
        switch (kind) {
            case 0: {
                PlaybackException error = (PlaybackException) owner;
                ((MetricsCollector) (AnalyticsCallback) listener).pendingPlayerError = error;
                return;
            }
            case 1: {
                FrameCounters counters = (FrameCounters) owner;
                MetricsCollector collector = (MetricsCollector) (AnalyticsCallback) listener;
                // Counters are added, not replaced, so totals build up across reports.
                collector.droppedFrames += counters.droppedBufferCount;
                collector.playedFrames += counters.renderedOutputBufferCount;
                return;
            }
            case 11: {
                MediaDetails mediaDetails = (MediaDetails) owner;
                PlayerEventListener eventListener = (PlayerEventListener) listener;
                int instanceId = PlayerCore.INSTANCE_ID;
                eventListener.onMediaMetadataChanged(mediaDetails);
                return;
            }
            case 12: {
                CueGroupData cues = (CueGroupData) owner;
                ((PlayerEventListener) listener).onCues(cues);
                return;
            }
            case 13: {
                PlayerHolder playerHolder = (PlayerHolder) owner;
                ((PlayerEventListener) listener).onMediaMetadataChanged(playerHolder.player.mediaMetadata);
                return;
            }
            default: {
                MetadataEntry metadata = (MetadataEntry) owner;
                ((PlayerEventListener) listener).onMetadata(metadata);
                return;
            }
        }
    }

    @Override
    public final void onValueAvailable(DeferredValue value) {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 21:
                // A non-null value here is rejected with ClassCastException.
                synchronized ((DeferredHolder) owner) {
                    if (value.get() != null) {
                        throw new ClassCastException();
                    }
                }
                return;
            default: {
                DeferredComponentHolder holder = (DeferredComponentHolder) owner;
                synchronized (holder) {
                    if (value.get() != null) {
                        throw new ClassCastException();
                    }
                    synchronized (holder) {
                        PendingAction pendingAction = holder.pendingAction;
                        if (pendingAction != null) {
                            synchronized (holder) {}
                            pendingAction.run();
                        }
                    }
                    // This path always ends by throwing once any pending action has run.
                    throw null;
                }
            }
        }
    }

    @Override
    public final ReadOnlyList createTrackInfos(int rendererIndex, TrackGroupInfo trackGroup, int[] supports) {
        TrackParameters parameters = (TrackParameters) this.target;
        ListBuilder builder = FixedList.builder();
        // supports is indexed by track position, so it must hold at least trackGroup.length
        // entries.
        for (int i = 0; i < trackGroup.length; i++) {
            builder.add(new TrackSelectionInfo(rendererIndex, trackGroup, i, parameters, supports[i]));
        }
        return builder.build();
    }

    @Override
    public final void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSyncWorker syncWorker = (TopicSyncWorker) result;
        // A sync is started right away only if there is a pending topic operation and no sync is
        // scheduled or running yet.
        if (firebaseMessaging.e.u() && syncWorker.topicStore.nextOperation() != null) {
            boolean syncScheduled;
            // Read under the worker lock so the flag matches the worker's own updates.
            synchronized (syncWorker) {
                syncScheduled = syncWorker.syncScheduledOrRunning;
            }
            if (!syncScheduled) {
                syncWorker.syncWithDelay(0L);
            }
        }
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.firestore.a reference = (com.google.firebase.firestore.a) this.target;
        com.google.firebase.firestore.model.a document = (com.google.firebase.firestore.model.a) task.getResult();
        // The last argument is true only when a document exists and document.e() holds.
        return new com.google.firebase.firestore.b(reference.b, reference.a, document, true, document != null && document.e());
    }
