// Library cases of TaskRunner2 that no app code reaches (not compiled).

import com.vungle.ads.internal.persistence.FilePreferences;

  /**
   * This constructor sets up kind 1, with the database as payload and the callback as target.
   */
  public TaskRunner2(WorkDatabase workDatabase, WorkCallback callback) {
    this.taskId = 1;
    this.payload = workDatabase;
    this.target = callback;
  }

      /**
       * Kind 0 reports a single id: the UUID payload's string form is passed to the callback.
       */
      case 0:
        WorkNotifier.notify((WorkCallback) this.target, ((UUID) this.payload).toString());
        return;
      case 1:
        WorkDatabase workDatabase = (WorkDatabase) this.payload;
        WorkCallback callback = (WorkCallback) this.target;
        /**
         * Kind 1 notifies the callback once for each id the query returns, in the order returned;
         * an empty result notifies nothing.
         */
        WorkDao workDao = workDatabase.x();
        for (String id : (List<String>) CameraKeyMapper.queryStrings(workDao.query, true, false,
            new RowMapper(5))) {
          WorkNotifier.notify(callback, id);
        }
        return;

      /**
       * Kind 14 applies the rect payload to the target view through the static applyBounds.
       */
      case 14:
        View boundsView = (View) this.target;
        ViewBoundsHelper.applyBounds((Rect) this.payload, boundsView);
        return;

      case 28:
        FilePreferences.a((File) this.target, (HashMap) this.payload);
        return;

  /**
   * The helper argument is not stored; only the view and the rect are kept for kind 14.
   */
  public TaskRunner2(ViewBoundsHelper helper, View view, Rect rect) {
    this.taskId = 14;
    this.target = view;
    this.payload = rect;
  }

      case 5:
        ((EventDispatcher) this.target).dispatch((DispatchEvent) this.payload);
        return;

      /**
       * Kind 6 adds a lifecycle callback to the activity that carries both the back-press
       * dispatcher and the activity.
       */
      case 6:
        ComponentActivity componentActivity = (ComponentActivity) this.target;
        componentActivity
            .getLifecycle()
            .a(new LifecycleCallback(0, (BackPressDispatcher) this.payload, componentActivity));
        return;

      /**
       * Kind 7 provides the lazy value. Under the lock it takes the waiters out, clears them and
       * stores the supplier. The waiters are then completed outside the lock, so their callbacks
       * do not run while the lock is held.
       */
      case 7:
        LazyValue lazyValue = (LazyValue) this.target;
        ValueSupplier2 valueSupplier2 = (ValueSupplier2) this.payload;
        if (lazyValue.value == LazyValue.uninitializedSentinel) {
          CallbackHolder waiters;
          synchronized (lazyValue) {
            waiters = lazyValue.waiters;
            lazyValue.waiters = null;
            lazyValue.value = valueSupplier2;
          }
          waiters.complete(valueSupplier2);
        } else {
          // Any value other than the sentinel means a supplier was already provided, so a second
          // call fails instead of replacing it.
          InternalEvent.fail("provide() can be called only once.");
        }
        return;

      /**
       * Kind 8 adds a supplier to a lazily built set. If the set already exists, the supplier's
       * value is added at once; otherwise the supplier is kept in suppliers.
       */
      case 8:
        LazySetSupplier lazySetSupplier = (LazySetSupplier) this.target;
        ValueSupplier2 valueSupplier22 = (ValueSupplier2) this.payload;
        synchronized (lazySetSupplier) {
          Set set = lazySetSupplier.instances;
          if (set != null) {
            set.add(valueSupplier22.get());
          } else {
            lazySetSupplier.suppliers.add(valueSupplier22);
          }
        }
        return;

      /**
       * Kind 9 passes one event's value to every listener in list order; an exception from one
       * listener stops the rest from being called.
       */
      case 9:
        List list = (List) this.target;
        Event event = (Event) this.payload;
        for (Listener listener : (List<Listener>) list) {
          listener.onEvent(event.value);
        }
        return;

      case 10:
        io.opentelemetry.context.Context.g((io.opentelemetry.context.Context) this.target,
            (Runnable) this.payload);
        return;

      /**
       * Kind 15 goes through the controller's effects and, for each operation whose fragment has a
       * view, calls applyState with that view and the container; operations without a view are
       * skipped.
       */
      case 15:
        androidx.fragment.app.h controller = (androidx.fragment.app.h) this.target;
        ViewGroup viewGroup = (ViewGroup) this.payload;
        Iterator iterator = controller.c.iterator();
        while (iterator.hasNext()) {
          androidx.fragment.app.i0 operation = ((EffectsInfo) iterator.next()).operation;
          View fragmentView = operation.c.getView();
          if (fragmentView != null) {
            operation.a.applyState(fragmentView, viewGroup);
          }
        }
        return;

      /**
       * Kind 16 asks the output target for a surface on the holder's executor. It makes that
       * surface the current output and records it in surfaces, keyed by the target.
       */
      case 16:
        FlagHolder flagHolder = (FlagHolder) this.target;
        SurfaceOutputTarget outputTarget = (SurfaceOutputTarget) this.payload;
        Surface surface = outputTarget.provide(flagHolder.executor,
            new CallbackConsumer(1, flagHolder, outputTarget));
        flagHolder.output.setSurface(surface);
        flagHolder.surfaces.put(outputTarget, surface);
        return;

      /**
       * Kind 17 only queues the pending surface on the holder.
       */
      case 17:
        flagHolder = (FlagHolder) this.target;
        PendingSurface pendingSurface = (PendingSurface) this.payload;
        flagHolder.pending.add(pendingSurface);
        return;

      /**
       * Kind 18 builds an input surface from the output's texture id. pendingCount goes up first,
       * and the guards check the initialized flag and the GL thread before the id is used.
       */
      case 18:
        FlagHolder flagHolder2 = (FlagHolder) this.target;
        SurfaceInputRequest inputRequest = (SurfaceInputRequest) this.payload;
        flagHolder2.pendingCount++;
        SurfaceState surfaceState = flagHolder2.output;
        Guards.require((AtomicBoolean) surfaceState.initialized, true);
        Guards.check((Thread) surfaceState.glThread);
        int textureId = surfaceState.id;
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
        Size size = inputRequest.size;
        /**
         * The buffer size matches the request, so a 1920x1080 request gives a 1920x1080 buffer
         * before the Surface is created over it.
         */
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface inputSurface = new Surface(surfaceTexture);
        ExecutorHandle executorHandle = flagHolder2.executor;
        inputRequest.provide(executorHandle, new CallbackAdapter(23, flagHolder2, inputRequest));
        /**
         * The releaser receives the holder, the request, the texture and the surface, so all of
         * them are available together when the request's surface is released.
         */
        inputRequest.attach(inputSurface, executorHandle,
            new SurfaceTextureReleaser(flagHolder2, inputRequest, surfaceTexture, inputSurface));
        /**
         * New frames are reported to the holder as listener, on the holder's handler.
         */
        surfaceTexture.setOnFrameAvailableListener(flagHolder2, flagHolder2.handler);
        return;

      case 19:
        HeaderContainer headerContainer = (HeaderContainer) this.target;
        VideoDimensions videoSize = (VideoDimensions) this.payload;
        ((VideoComponent) headerContainer.content).listener.onVideoSizeChanged(videoSize);
        return;

      /**
       * Kind 20 blocks until the termination future finishes. On success it decrements the active
       * count and logs it together with the total.
       */
      case 20:
        TrackedSurface trackedSurface = (TrackedSurface) this.target;
        String str2 = (String) this.payload;
        try {
          trackedSurface.terminationFuture.get();
          trackedSurface.logTermination(TrackedSurface.activeCount.decrementAndGet(),
              TrackedSurface.totalCount.get(), "Surface terminated");
          return;
        } catch (Exception e4) {
          // On failure it logs the stack trace string carried as payload, then throws
          // IllegalArgumentException with the closed state and use count, keeping the original
          // exception as the cause.
          DebugFlags.warn("DeferrableSurface",
              "Unexpected surface termination for " + trackedSurface + "\nStack Trace:\n"
                  + str2);
          // The lock is held while closed and useCount are read, so the message shows one
          // consistent snapshot.
          synchronized (trackedSurface.lock) {
            String message = String.format(
                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                new Object[]{trackedSurface, trackedSurface.closed,
                    Integer.valueOf(trackedSurface.useCount)});
            throw new IllegalArgumentException(message, e4);
          }
        }

      /**
       * Kind 23 picks the front or back texture id from the request's front flag. The new
       * SurfaceTexture is kept in frontTexture or backTexture to match.
       */
      case 23:
        FlagRunner flagRunner = (FlagRunner) this.target;
        SurfaceInputRequest inputRequest2 = (SurfaceInputRequest) this.payload;
        flagRunner.counter++;
        RunnerState runnerState = flagRunner.state;
        boolean isFrontCamera = inputRequest2.isFrontCamera;
        Size size2 = inputRequest2.size;
        Guards.require((AtomicBoolean) runnerState.initialized, true);
        Guards.check((Thread) runnerState.glThread);
        int textureId2;
        if (isFrontCamera) {
          textureId2 = runnerState.frontId;
        } else {
          textureId2 = runnerState.backId;
        }
        SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId2);
        surfaceTexture2.setDefaultBufferSize(size2.getWidth(), size2.getHeight());
        Surface surface3 = new Surface(surfaceTexture2);
        inputRequest2.attach(surface3, flagRunner.executor,
            new RunnerTextureReleaser(flagRunner, surfaceTexture2, surface3));
        if (isFrontCamera) {
          flagRunner.frontTexture = surfaceTexture2;
        } else {
          flagRunner.backTexture = surfaceTexture2;
          // Only the back texture gets a frame listener, so frame callbacks come from the back
          // input alone.
          surfaceTexture2.setOnFrameAvailableListener(flagRunner, flagRunner.handler);
        }
        return;

      /**
       * Kind 24 matches kind 16 for the runner: a surface is provided, set on the runner's state,
       * and recorded by target.
       */
      case 24:
        flagRunner = (FlagRunner) this.target;
        SurfaceOutputTarget outputTarget2 = (SurfaceOutputTarget) this.payload;
        Surface surface4 = outputTarget2.provide(flagRunner.executor,
            new CallbackConsumer(2, flagRunner, outputTarget2));
        flagRunner.state.setSurface(surface4);
        flagRunner.surfaces.put(outputTarget2, surface4);
        return;

      case 25:
        ItemClickListener2 itemClickListener2 = (ItemClickListener2) this.target;
        ((CallbackConsumer) this.payload).accept((ClickedItem) itemClickListener2.clickedItem);
        return;
      /**
       * Kind 26 subtracts the event's delta from pendingCount and applies the new state only when
       * the result is zero. For example, a pending count of 2 with delta 1 leaves 1 and stops; the
       * next event with delta 1 reaches 0 and applies.
       */
      case 26:
        ImageEditor imageEditor = (ImageEditor) this.target;
        ImageEditorEvent imageEditorEvent = (ImageEditorEvent) this.payload;
        int remaining = imageEditor.pendingCount -= imageEditorEvent.delta;
        if (imageEditorEvent.hasSeek) {
          imageEditor.lastPosition = imageEditorEvent.seekPosition;
          imageEditor.hasPendingSeek = true;
        }
        if (remaining == 0) {
          PlayerState newState = (PlayerState) imageEditorEvent.state;
          MediaTimeline timeline = newState.timeline;
          // If the timeline goes from non-empty to empty, the pending window resets to -1 and the
          // pending position to 0.
          if (!imageEditor.playerState.timeline.isEmpty() && timeline.isEmpty()) {
            imageEditor.pendingWindow = -1;
            imageEditor.pendingPosition = 0L;
          }
          if (!timeline.isEmpty()) {
            List windows = Arrays.asList(((TimelineSnapshot) timeline).windows);
            // Each window of the new timeline replaces the timeline of the period holder at the
            // same index, and the check requires both lists to have the same size.
            ObjectUtils.checkState(windows.size() == imageEditor.periodHolders.size());
            for (int i11 = 0; i11 < windows.size(); i11++) {
              ((PeriodHolder) imageEditor.periodHolders.get(i11)).timeline =
                  (MediaTimeline) windows.get(i11);
            }
          }
          int windowIndex = -1;
          boolean discontinuity = true;
          // This literal equals Long.MIN_VALUE + 1 and is passed on as-is when no discontinuity
          // position is computed.
          long windowPosition = -9223372036854775807L;
          // A discontinuity is reported only after a seek, and not when both timelines are empty
          // or when both the period and the position are unchanged.
          if (imageEditor.hasPendingSeek) {
            boolean bothEmpty =
                newState.timeline.isEmpty() && imageEditor.playerState.timeline.isEmpty();
            boolean samePeriod = newState.periodId.equals(imageEditor.playerState.periodId);
            boolean samePosition = newState.position == imageEditor.playerState.currentPosition;
            if (bothEmpty || samePeriod && samePosition) {
              discontinuity = false;
            }
            if (discontinuity) {
              windowIndex = imageEditor.getCurrentWindowIndex();
              if (!timeline.isEmpty() && !newState.periodId.isAd()) {
                PeriodId periodId = newState.periodId;
                long position = newState.position;
                TimelinePeriod period = imageEditor.period;
                timeline.getPeriodByUid(periodId.uid, period);
                // For a non-ad period the position is shifted by the period's offset in its
                // window, so position 5000 in a period at positionInWindow 2000 gives 7000.
                windowPosition = position + period.positionInWindow;
              } else {
                windowPosition = newState.position;
              }
            }
          } else {
            windowPosition = -9223372036854775807L;
            windowIndex = -1;
            discontinuity = false;
          }
          // The seek flag is cleared in every path before the update, so the next event starts
          // without a pending seek.
          imageEditor.hasPendingSeek = false;
          imageEditor.updatePlaybackInfo(newState, 1, discontinuity, imageEditor.lastPosition,
              windowPosition, windowIndex);
        }
        return;
      /**
       * Kind 27 records the start time in milliseconds before running the action.
       */
      case 27:
        RetryTimer retryTimer = (RetryTimer) this.target;
        Action action = (Action) this.payload;
        retryTimer.startTime = new Date().getTime();
        action.run();
        return;

        /**
         * The task source is completed with the result of a(), or with any Exception that a()
         * throws.
         */
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
        try {
          taskCompletionSource.setResult(firebaseMessaging.a());
          return;
        } catch (Exception e8) {
          taskCompletionSource.setException(e8);
          return;
        }
