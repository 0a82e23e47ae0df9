// Library cases of TaggedRunnable that no app code reaches (not compiled).
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

    /**
     * Keeps the registry, key and payload in first, second and third for run to cast back; the
     * factory argument is not stored, since run reaches RequestKeyFactory statically.
     */
    public TaggedRunnable(ResultRequestRegistry resultRequestRegistry, RequestKeyFactory requestKeyFactory, RequestKey requestKey, Object obj, int i) {
        this.tag = i;
        this.first = resultRequestRegistry;
        this.second = requestKey;
        this.third = obj;
    }

            /**
             * Forwards the three stored values unchanged, cast to the types this call takes.
             */
            case 1:
                AnalyticsClient.b((Sdk.SDKError.Reason) this.first, (String) this.second, (com.vungle.ads.internal.util.t) this.third);
                return;

            case 2:
                DocumentListenerHolder documentListenerHolder = (DocumentListenerHolder) this.first;
                Object value = this.second;
                FirebaseFirestoreException firebaseFirestoreException = (FirebaseFirestoreException) this.third;
                /**
                 * A muted holder drops the event and its error alike, so the listener gets nothing
                 * rather than a late callback.
                 */
                if (!documentListenerHolder.muted) {
                    documentListenerHolder.listener.onEvent(value, firebaseFirestoreException);
                    return;
                }
                return;

            case 3:
                AudioTrack audioTrack = (AudioTrack) this.first;
                Handler handler = (Handler) this.second;
                PendingRelease pendingRelease = (PendingRelease) this.third;
                /**
                 * The finally block runs even when flush or release throws, so the pending release
                 * is still handed on and the shared count still drops by one for this task.
                 */
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // Posts the follow-up only while the handler's looper thread is alive, since a
                    // message posted to a dead thread's handler would never run.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new PendingReleaseRunnable(pendingRelease, 15));
                    }
                    // The count and the executor reference change together under the lock, so two
                    // tasks ending at once cannot both see the same count and both shut it down.
                    synchronized (SharedExecutorHolder.lock) {
                        // The last user of the shared executor shuts it down
                        if (--SharedExecutorHolder.refCount == 0) {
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
                /**
                 * Starts the intent only when findTrustedPackageInfo finds a package for it;
                 * otherwise the nonce goes to the activity's own handler.
                 */
                try {
                    Context applicationContext = authActivity.getApplicationContext();
                    if (MediaUtilityBase.findTrustedPackageInfo(applicationContext, intent) != null) {
                        authActivity.startActivity(intent);
                    } else {
                        authActivity.b(stateNonce);
                    }
                } catch (ActivityNotFoundException e) {
                    // On a missing activity the screen closes and returns early, so pendingUrl
                    // keeps its old value and is only set after a launch attempt that did not
                    // throw.
                    Log.e("com.dropbox.core.android.AuthActivity", "Could not launch intent. User may have restricted profile", e);
                    authActivity.finish();
                    return;
                }
                AuthSessionStore.current.pendingUrl = stateNonce;
                return;

            case 13:
                ResultRequestRegistry resultRequestRegistry = (ResultRequestRegistry) this.first;
                RequestKey requestKey = (RequestKey) this.second;
                ResultCallbackPayload resultCallbackPayload = (ResultCallbackPayload) this.third;
                /**
                 * The stored key goes through RequestKeyFactory.create first, and the registry is
                 * then given that result together with the success payload.
                 */
                resultRequestRegistry.deliverResult(RequestKeyFactory.create(requestKey), resultCallbackPayload);
                return;

            case 14:
                ResultRequestRegistry resultRequestRegistry2 = (ResultRequestRegistry) this.first;
                RequestKey requestKey2 = (RequestKey) this.second;
                ErrorCallbackPayload errorCallbackPayload = (ErrorCallbackPayload) this.third;
                /**
                 * Mirrors the success case: the same key conversion, but the payload is routed to
                 * deliverError.
                 */
                resultRequestRegistry2.deliverError(RequestKeyFactory.create(requestKey2), errorCallbackPayload);
                return;

            case 16:
                WorkSpecHolder workSpecHolder = (WorkSpecHolder) this.third;
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String workTag = (String) this.second;
                /**
                 * Looks up the ids of the work specs that carry workTag and cancels each through
                 * the holder; when the query returns no ids, nothing is cancelled.
                 */
                WorkSpecQueries workSpecQueries = workDatabase.x();
                Iterator workSpecIds = ((List) CollectionUtils.queryAll(workSpecQueries.database, true, false, new ReplacementCallback(workTag, 14))).iterator();
                while (workSpecIds.hasNext()) {
                    CommonUtils.cancelWork(workSpecHolder, (String) workSpecIds.next());
                }
                return;

            case 21:
                CallHolder callHolder = (CallHolder) this.first;
                CallbackHolder callbackHolder = (CallbackHolder) this.second;
                CallResponse callResponse = (CallResponse) this.third;
                CallInstance callInstance = (CallInstance) callHolder.call;
                /**
                 * Checks cancellation at delivery time, so a response that arrives after the call
                 * was cancelled reaches the callback as an IOException("Canceled") failure instead
                 * of as a result.
                 */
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
                /**
                 * Ends the view's transition on the container first, so the container lets go of
                 * the view before the effect is passed on.
                 */
                viewGroup.endViewTransition(transitioningView);
                animationEffect.c.a.c(animationEffect);
                return;

            case 24:
                androidx.fragment.app.i0 firstOperation = (androidx.fragment.app.i0) this.first;
                androidx.fragment.app.i0 secondOperation = (androidx.fragment.app.i0) this.second;
                androidx.fragment.app.h transitionEffect = (androidx.fragment.app.h) this.third;
                Fragment firstFragment = firstOperation.c;
                Fragment secondFragment = secondOperation.c;
                /**
                 * Reads the enter transition callback from the second operation's fragment when
                 * the effect is a pop and from the first otherwise; the returned value is not
                 * used.
                 */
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
                    if (fontRequestResult == null) {
                        // Thrown inside the try, so a device without the font provider ends in the
                        // same catch as a load failure: onFailed, then executor shutdown.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader fontMetadataLoader = (FontMetadataLoader) fontRequestResult.fontLoader;
                    // The executor is set under the loader's lock so the loader never sees it
                    // half-assigned; on success the executor is left running for the result
                    // callback.
                    synchronized (fontMetadataLoader.lock) {
                        fontMetadataLoader.executor = loadExecutor;
                    }
                    ((EmojiFontHolder) fontRequestResult.fontLoader).load(new FontResultCallback(loaderCallback, loadExecutor));
                    return;
                } catch (Throwable loadFailure) {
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
                    // Takes the first entry whose sku equals productSku; for example, with entries
                    // for the skus a, b and a again, the earlier a entry wins.
                    for (ProductEntry productEntry : productEntries) {
                        if (SecurityUtils.equalObjects(productEntry.getSku(), productSku)) {
                            match = productEntry;
                            break;
                        }
                    }
                    ProductEntryHolder productEntryHolder = match;
                    // No matching entry, or an entry with no pending task, ends the run without
                    // setting a listener.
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
                /**
                 * The enabled flag is read once, when the task runs, and picks exactly one of the
                 * two actions to run on the current thread.
                 */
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
                /**
                 * The finally block completes the task with a null result even when handleIntent
                 * throws, so a waiter is always released while the exception still propagates.
                 */
                try {
                    firebaseMessagingService.handleIntent(messageIntent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }

// TaggedRunnable.run kinds 18 (colour-filter thumbnail) and 20 (editor share target): no file constructs them; ThumbnailViewHolder/ColorFilterModel/ShareTargetHolder/EditorComponent/ImageDataRepositoryHolder exist nowhere
            case 18:
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) this.first;
                ColorOptionEnum colorOptionEnum = ((ColorFilterModel) this.second).colorOption;
                Bitmap bitmap = (Bitmap) this.third;
                ImageView thumbnailImageView = thumbnailViewHolder.imageView;
                View thumbnailRoot = thumbnailViewHolder.rootView;
                try {
                    // The tag is compared by identity with the colour option, so a view already
                    // reused for another option keeps its image; for a match, a null bitmap leaves
                    // the view as it is.
                    if (thumbnailRoot != null && thumbnailRoot.getTag() != null && thumbnailRoot.getTag() == colorOptionEnum) {
                        if (bitmap != null) {
                            thumbnailImageView.setImageBitmap(bitmap);
                            return;
                        }
                        return;
                    }
                    // A root that is null, untagged or tagged for another option gets the option's
                    // icon in place of the bitmap.
                    thumbnailImageView.setImageDrawable(DrawableUtils.loadDrawable(colorOptionEnum.getIcon()));
                    return;
                } catch (Exception thumbnailError) {
                    ErrorLogger.log(thumbnailError);
                    return;
                }
            case 20:
                ShareTargetHolder shareTargetHolder = (ShareTargetHolder) this.first;
                EditorComponent editorComponent = (EditorComponent) this.second;
                Context context = (Context) this.third;
                try {
                    // Takes the image that the repository service currently holds, records its
                    // file path, hands it to the crop preview and posts that preview's refresh to
                    // its handler.
                    ImageDataModel currentImage = ((ImageDataRepositoryHolder) editorComponent.serviceLocator.getService(ImageDataRepositoryHolder.class)).currentImage;
                    shareTargetHolder.imagePath = currentImage.getFile().getPath();
                    CropPreviewHolder cropPreviewHolder = shareTargetHolder.cropPreview;
                    cropPreviewHolder.image = currentImage;
                    cropPreviewHolder.handler.post(cropPreviewHolder.refreshRunnable);
                    return;
                } catch (Exception loadError) {
                    // Any failure is logged, and whatever ErrorLogger.log returns is shown in a
                    // short toast (duration 0) on the given context.
                    Toast.makeText(context, ErrorLogger.log(loadError), 0).show();
                    return;
                }

// TaggedRunnable.run kind 11 (billing sku details answer): no file constructs it; SkuDetailsQueryResult exists nowhere
            case 11:
                com.android.billingclient.api.BillingResult skuResponse2 = (com.android.billingclient.api.BillingResult) this.first;
                PurchaseCallback purchaseCallback2 = (PurchaseCallback) this.second;
                SkuDetailsQueryResult skuDetailsResult = (SkuDetailsQueryResult) this.third;
                /**
                 * A missing billing result fails at once with a fixed message, before the code or
                 * the list is read.
                 */
                if (skuResponse2 == null) {
                    purchaseCallback2.onFailure(new GlobalException("Error : SkuDetailsResponse is empty", true));
                    return;
                }
                List skuDetailsList = null;
                if (skuDetailsResult != null) {
                    skuDetailsList = skuDetailsResult.skuDetails;
                }
                int responseCode = skuResponse2.getResponseCode();
                String debugMessage = skuResponse2.getDebugMessage();
                /**
                 * Succeeds only for code 0 with a non-empty list; code 0 with an empty or missing
                 * list still fails, through buildBillingError with code 0.
                 */
                if (responseCode == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    Log.i("BillingHelper", "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                    purchaseCallback2.onSuccess(skuDetailsList);
                    return;
                }
                purchaseCallback2.onFailure(BillingManager.buildBillingError(responseCode, 0, debugMessage));
                return;

// TaggedRunnable.run kind 6 (billing purchases answer): no file constructs it; BillingSessionHolder exists nowhere
            case 6:
                BillingSessionHolder billingSessionHolder = (BillingSessionHolder) this.first;
                PurchaseCallback purchaseCallback = (PurchaseCallback) this.second;
                List purchases = (List) this.third;
                ((InAppPurchaseView) ((AppHelperHub) billingSessionHolder.hub).second).onBillingResponse();
                if (purchaseCallback != null) {
                    purchaseCallback.onSuccess(purchases);
                    return;
                }
                return;

// TaggedRunnable.run kind 0 (response callback): no file constructs it; ResponseCallbackHolder exists nowhere
            case 0:
                Throwable error = (Throwable) this.first;
                ResponseCallbackHolder responseCallbackHolder = (ResponseCallbackHolder) this.second;
                List results = (List) this.third;
                /**
                 * A non-null error wins: the results are ignored, and onResult is called only when
                 * no error was given.
                 */
                if (error != null) {
                    responseCallbackHolder.first.onError(error);
                    return;
                } else {
                    responseCallbackHolder.first.onResult(results);
                    return;
                }
