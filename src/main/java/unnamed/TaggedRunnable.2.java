// library cases of TaggedRunnable that no app code reaches; kept out of the build
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

    /**
     * requestKeyFactory is not stored. Only the registry, the key and the payload are kept, and
     * tags 13 and 14 build the final key through RequestKeyFactory.create when they run.
     */
    public TaggedRunnable(ResultRequestRegistry resultRequestRegistry, RequestKeyFactory requestKeyFactory, RequestKey requestKey, Object obj, int i) {
        this.tag = i;
        this.first = resultRequestRegistry;
        this.second = requestKey;
        this.third = obj;
    }

            case 1:
                AnalyticsClient.b((Sdk.SDKError.Reason) this.first, (String) this.second, (com.vungle.ads.internal.util.t) this.third);
                return;

            case 2:
                DocumentListenerHolder documentListenerHolder = (DocumentListenerHolder) this.first;
                Object value = this.second;
                FirebaseFirestoreException firebaseFirestoreException = (FirebaseFirestoreException) this.third;
                // A muted holder drops the event, even one posted before it was muted.
                if (!documentListenerHolder.muted) {
                    documentListenerHolder.listener.onEvent(value, firebaseFirestoreException);
                    return;
                }
                return;

            case 3:
                AudioTrack audioTrack = (AudioTrack) this.first;
                Handler handler = (Handler) this.second;
                PendingRelease pendingRelease = (PendingRelease) this.third;
                // The finally block runs even if flush or release throws. The pending release is
                // still posted and the shared count still drops.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // Skips posting when the handler's thread is no longer alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new PendingReleaseRunnable(pendingRelease, 15));
                    }
                    synchronized (SharedExecutorHolder.lock) {
                        // The last user of the shared executor shuts it down
                        if (--SharedExecutorHolder.refCount == 0) {
                            // Each decrement must match an earlier increment. If the count ever
                            // passes zero going down, it never equals zero again and the executor
                            // is never shut down.
                            ExecutorService executorToShutDown = SharedExecutorHolder.sharedExecutor;
                            executorToShutDown.shutdown();
                            SharedExecutorHolder.sharedExecutor = null;
                        }
                    }
                }

            case 4:
                AuthActivity authActivity = (AuthActivity) this.first;
                Intent intent = (Intent) this.second;
                String stateNonce = (String) this.third;
                Log.d("com.dropbox.core.android.AuthActivity", "running startActivity in handler");
                try {
                    Context applicationContext = authActivity.getApplicationContext();
                    // The intent starts only if it resolves to a trusted package. Otherwise
                    // authActivity.b receives the nonce instead.
                    if (MediaUtilityBase.findTrustedPackageInfo(applicationContext, intent) != null) {
                        authActivity.startActivity(intent);
                    } else {
                        authActivity.b(stateNonce);
                    }
                } catch (ActivityNotFoundException e) {
                    Log.e("com.dropbox.core.android.AuthActivity", "Could not launch intent. User may have restricted profile", e);
                    authActivity.finish();
                    return;
                }
                // Reached after either the launch or the fallback call, but never after the
                // exception path.
                AuthSessionStore.current.pendingUrl = stateNonce;
                return;

            case 13:
                ResultRequestRegistry resultRequestRegistry = (ResultRequestRegistry) this.first;
                RequestKey requestKey = (RequestKey) this.second;
                ResultCallbackPayload resultCallbackPayload = (ResultCallbackPayload) this.third;
                resultRequestRegistry.deliverResult(RequestKeyFactory.create(requestKey), resultCallbackPayload);
                return;

            case 14:
                ResultRequestRegistry resultRequestRegistry2 = (ResultRequestRegistry) this.first;
                RequestKey requestKey2 = (RequestKey) this.second;
                ErrorCallbackPayload errorCallbackPayload = (ErrorCallbackPayload) this.third;
                resultRequestRegistry2.deliverError(RequestKeyFactory.create(requestKey2), errorCallbackPayload);
                return;

            case 16:
                WorkSpecHolder workSpecHolder = (WorkSpecHolder) this.third;
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String workTag = (String) this.second;
                WorkSpecQueries workSpecQueries = workDatabase.x();
                Iterator workSpecIds = ((List) CollectionUtils.queryAll(workSpecQueries.database, true, false, new ReplacementCallback(workTag, 14))).iterator();
                // Each id from the query is cancelled through workSpecHolder in turn. An empty
                // result cancels nothing.
                while (workSpecIds.hasNext()) {
                    CommonUtils.cancelWork(workSpecHolder, (String) workSpecIds.next());
                }
                return;

            case 21:
                CallHolder callHolder = (CallHolder) this.first;
                CallbackHolder callbackHolder = (CallbackHolder) this.second;
                CallResponse callResponse = (CallResponse) this.third;
                CallInstance callInstance = (CallInstance) callHolder.call;
                // Cancellation is checked at delivery time. A call cancelled after its response
                // arrived reports an IOException instead of the response.
                if (callInstance.delegate.isCanceled()) {
                    callbackHolder.onFailure(callInstance, new IOException("Canceled"));
                    return;
                } else {
                    callbackHolder.onResponse(callInstance, callResponse);
                    return;
                }

            case 22:
                ((CallbackHolder) this.third).onFailure((CallInstance) ((CallHolder) this.second).call, (Throwable) this.first);
                return;

            case 23:
                ViewGroup viewGroup = (ViewGroup) this.first;
                View transitioningView = (View) this.second;
                androidx.fragment.app.d animationEffect = (androidx.fragment.app.d) this.third;
                viewGroup.endViewTransition(transitioningView);
                animationEffect.c.a.c(animationEffect);
                return;

            case 24:
                androidx.fragment.app.i0 firstOperation = (androidx.fragment.app.i0) this.first;
                androidx.fragment.app.i0 secondOperation = (androidx.fragment.app.i0) this.second;
                androidx.fragment.app.h transitionEffect = (androidx.fragment.app.h) this.third;
                Fragment firstFragment = firstOperation.c;
                Fragment secondFragment = secondOperation.c;
                boolean isPop = transitionEffect.o;
                if (isPop) {
                    secondFragment.getEnterTransitionCallback();
                    return;
                } else {
                    firstFragment.getEnterTransitionCallback();
                    return;
                }

            case 27:
                EmojiInitTask emojiInitTask = (EmojiInitTask) this.first;
                CommonUtils loaderCallback = (CommonUtils) this.second;
                ThreadPoolExecutor loadExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontRequestResult fontRequestResult = FontProviderLoader.createLoader(emojiInitTask.context);
                    // A missing provider is thrown into the catch below, so it reaches onFailed
                    // like any other load failure.
                    if (fontRequestResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader fontMetadataLoader = (FontMetadataLoader) fontRequestResult.fontLoader;
                    // The executor is assigned under the loader's lock before loading starts.
                    synchronized (fontMetadataLoader.lock) {
                        fontMetadataLoader.executor = loadExecutor;
                    }
                    ((EmojiFontHolder) fontRequestResult.fontLoader).load(new FontResultCallback(loaderCallback, loadExecutor));
                    return;
                } catch (Throwable loadFailure) {
                    // On any failure the callback is told and the executor is shut down.
                    loaderCallback.onFailed(loadFailure);
                    loadExecutor.shutdown();
                    return;
                }

            case 15:
                ArrayList<ProductEntry> productEntries = (ArrayList) this.first;
                ValueConsumer valueConsumer = (ValueConsumer) this.second;
                String productSku = (String) this.third;
                try {
                    ProductEntry match = null;
                    // The first entry whose SKU equals productSku wins. With no match or no
                    // pending task, the consumer is never attached.
                    for (ProductEntry productEntry : productEntries) {
                        if (SecurityUtils.equalObjects(productEntry.getSku(), productSku)) {
                            match = productEntry;
                            break;
                        }
                    }
                    ProductEntryHolder productEntryHolder = match;
                    if (productEntryHolder == null) {
                        return;
                    }
                    PendingTask task = productEntryHolder.getTask();
                    if (task == null) {
                        return;
                    }
                    task.setListener(valueConsumer);
                    return;
                } catch (IllegalArgumentException ignored) {
                    return;
                }
            case 19:
                ((BiConsumer) this.first).accept((String) this.second, (ResultData) this.third);
                return;
            case 25:
                RunnableDispatcherState runnableDispatcherState = (RunnableDispatcherState) this.first;
                Runnable enabledAction = (Runnable) this.second;
                Runnable disabledAction = (Runnable) this.third;
                // enabled is read when the action runs, not when it was posted.
                if (runnableDispatcherState.enabled) {
                    enabledAction.run();
                    return;
                } else {
                    disabledAction.run();
                    return;
                }
            case 26:
                RunnableDispatcher runnableDispatcher = (RunnableDispatcher) this.first;
                Runnable readyAction = (Runnable) this.second;
                Runnable fallbackAction = (Runnable) this.third;
                // enabled is read when the action runs, not when it was posted.
                if (runnableDispatcher.enabled) {
                    readyAction.run();
                    return;
                } else {
                    fallbackAction.run();
                    return;
                }
            case 28:
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.first;
                Intent messageIntent = (Intent) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                try {
                    firebaseMessagingService.handleIntent(messageIntent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
