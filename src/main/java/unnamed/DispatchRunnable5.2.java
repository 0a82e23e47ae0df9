// Library cases of DispatchRunnable5 that no app code reaches (not compiled).
            case 2:
                /**
                 * obj2 holds the popup to show, and obj holds the host that tracks the active and
                 * pending requests.
                 */
                OverflowPopup overflowPopup = (OverflowPopup) obj2;
                PopupHost popupHost = (PopupHost) obj;
                MenuModel menuModel = popupHost.menu;
                /**
                 * The menu's dismiss callback fires before any new popup is shown; if the menu or
                 * its callback is null, that step is skipped.
                 */
                if (menuModel != null) {
                    MenuListener menuListener = menuModel.callback;
                    if (menuListener != null) {
                        menuListener.onMenuDismissed(menuModel);
                    }
                }
                View view = (View) popupHost.anchorView;
                /**
                 * The popup is considered only when the anchor view exists and is attached to a
                 * window, which a non-null window token indicates.
                 */
                if (view != null && view.getWindowToken() != null) {
                    // A popup that is not ready is shown at offset 0,0 only if it has an anchor,
                    // and only then becomes the pending request; a ready popup becomes pending
                    // without another show call.
                    if (!overflowPopup.isReady()) {
                        if (overflowPopup.anchor != null) {
                            overflowPopup.show(0, 0, false, false);
                            popupHost.pendingRequest = overflowPopup;
                        }
                    } else {
                        popupHost.pendingRequest = overflowPopup;
                    }
                }
                /**
                 * The active request is cleared on every path, whether or not a popup was made
                 * pending.
                 */
                popupHost.activeRequest = null;
                return;
            case 5:
                Object argument = obj;
                Object receiver = obj2;
                try {
                    // The stop method that takes a reason string is preferred; the two-argument
                    // form is used only when the reflected three-argument method is null.
                    Method method = ActivityStopReflection.stopMethodWithReason;
                    if (method != null) {
                        Boolean bool = Boolean.FALSE;
                        method.invoke(receiver, new Object[]{argument, bool, "AppCompat recreation"});
                        return;
                    }
                    ActivityStopReflection.stopMethod.invoke(receiver, new Object[]{argument, Boolean.FALSE});
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses, null messages and other messages are swallowed here.
                    if (e.getClass() != RuntimeException.class || e.getMessage() == null || !e.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw e;
                } catch (Throwable e) {
                    // Any other failure of the reflective call is logged, and the runnable returns
                    // normally.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                    return;
                }
            case 7:
                ((NetworkMonitor) obj).connectivityManager.unregisterNetworkCallback((NetworkStateCallback) obj2);
                return;
            case 8:
                ((NetworkMonitor) obj).context.unregisterReceiver((NetworkStateReceiver) obj2);
                return;
            case 9:
                ListUpdate listUpdate = (ListUpdate) obj;
                ListRegistry registry = listUpdate.registry;
                /**
                 * The update applies only when its version equals the registry's size field; a
                 * mismatching update is dropped without notifying anyone.
                 */
                if (registry.size == listUpdate.version) {
                    List list = listUpdate.list;
                    registry.pending = list;
                    // pending holds the list itself, while snapshot is a read-only view over that
                    // same list, so later changes to the list show through the snapshot.
                    registry.snapshot = Collections.unmodifiableList(list);
                    ((PendingSink) obj2).accept(registry.defaultState);
                    listUpdate.registry.notifyListeners();
                    return;
                }
                return;
            case 11:
                try {
                    ((RequestQueueHolder) obj).queue.put((BaseVolleyRequest) obj2);
                    return;
                } catch (InterruptedException e) {
                    // put can block; if the wait is interrupted, the request is not queued and the
                    // thread's interrupt flag is restored so code further up can still see it.
                    Thread.currentThread().interrupt();
                    return;
                }
            case 12:
                TypefaceCallbackHolder typefaceHolder = (TypefaceCallbackHolder) obj2;
                Typeface typeface = (Typeface) obj;
                DrawableLoader drawableLoader = (DrawableLoader) typefaceHolder.delegate;
                /**
                 * Without a loader delegate, the typeface is dropped.
                 */
                if (drawableLoader != null) {
                    drawableLoader.setTypeface(typeface);
                    return;
                }
                return;
            case 13:
                CameraHolder cameraHolder = (CameraHolder) obj;
                CameraPreview cameraPreview = (CameraPreview) ((PreviewHost) cameraHolder.host).preview;
                Camera camera = (Camera) obj2;
                int cameraId = cameraHolder.cameraId;
                /**
                 * A null camera gives the preview a null handle; otherwise the camera is paired
                 * with the holder's camera id.
                 */
                cameraPreview.setupCameraPreview(camera != null ? new CameraHandle(camera, cameraId) : null);
                return;
            case 14:
                try {
                    ForwardingFuture forwardingFuture = (ForwardingFuture) obj;
                    // awaitResult waits on the input future; its failures are split below into
                    // cancellation and execution errors.
                    Object value = BitmapDecoder.awaitResult((Future2) obj2);
                    ResultHandler resultHandler = forwardingFuture.resultHandler;
                    // A missing handler discards the result, yet the finally block still clears
                    // pendingInput.
                    if (resultHandler == null) {
                        return;
                    }
                    resultHandler.onResult(value);
                    return;
                } catch (CancellationException e) {
                    ((ForwardingFuture) obj).cancel(false);
                    return;
                } catch (ExecutionException e) {
                    // The handler gets the unwrapped cause, not the ExecutionException wrapper.
                    Throwable cause = e.getCause();
                    ResultHandler resultHandler = ((ForwardingFuture) obj).resultHandler;
                    if (resultHandler != null) {
                        resultHandler.onError(cause);
                    }
                    return;
                } finally {
                    ((ForwardingFuture) obj).pendingInput = null;
                }
            case 17:
                ((Presenter) obj).emit(ScreenEvent.BASE.withText(((StringBuilder) obj2).toString()), true);
                return;
            case 18:
                Presenter trap = (Presenter) obj;
                ScreenEvent screenEvent = (ScreenEvent) obj2;
                /**
                 * The close code and description are unpacked from the event and passed as
                 * separate arguments.
                 */
                trap.listener.onClose(screenEvent.code, screenEvent.description);
                return;
            case 19:
                Presenter trap2 = (Presenter) obj;
                trap2.listener.onMessage(obj2);
                return;
            case 22:
                /**
                 * This fails with the given message unless the managed channel's shutdown flag is
                 * already set.
                 */
                StateChecks.checkState("Channel must have been shut down", ((io.grpc.internal.ManagedChannelImpl) ((ChannelHolder) obj).parent.channel).shutdown.get());
                return;
            case 23:
                ContentStreamProvider seLocationChangeListener = (ContentStreamProvider) obj;
                /**
                 * Cases 23 to 27 each forward one stream event to the provider's listener, chosen
                 * by the case number: headers, message, signal, trailer, then close.
                 */
                seLocationChangeListener.listener.onHeaders((StreamHeaders) obj2);
                return;
            case 24:
                ContentStreamProvider seLocationChangeListener2 = (ContentStreamProvider) obj;
                seLocationChangeListener2.listener.onMessage((StreamMessage) obj2);
                return;
            case 25:
                ContentStreamProvider seLocationChangeListener3 = (ContentStreamProvider) obj;
                seLocationChangeListener3.listener.onSignal((StreamSignal) obj2);
                return;
            case 26:
                ContentStreamProvider seLocationChangeListener4 = (ContentStreamProvider) obj;
                seLocationChangeListener4.listener.onTrailer((StreamTrailer) obj2);
                return;
            case 27:
                ContentStreamProvider seLocationChangeListener5 = (ContentStreamProvider) obj;
                seLocationChangeListener5.listener.onClose((ScreenEvent) obj2);
                return;
            case 28:
                ((CallObserver) ((ListenerRelay) obj).target).onStatus((StatusUpdate) obj2);
                return;
// --- moved later:
// (the app builds only kind 15, CollageView; moved: the EventDispatcher ctor/kind 10 event-bus poster, 0 Guava future callback, 3/4 lifecycle-callback holder, 20/21 DeferredSubject relay, default listener relay, kind 0's toString)
    public DispatchRunnable5(EventDispatcher dispatcher) {
        // Kind 10 pairs the dispatcher with a new CacheOwner, the two types that case 10 casts its
        // objects to.
        this.kind = 10;
        this.target = dispatcher;
        this.payload = new CacheOwner(3, false);
    }

            case 0:
                FutureResultListener futureResultListener = (FutureResultListener) obj;
                Object result;
                try {
                    // getDone reads the future's outcome; only its ExecutionException is unwrapped
                    // below.
                    result = BitmapDecoder.getDone((Future) obj2);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    // When the execution failure has no cause, the ExecutionException itself is
                    // reported, so onFailure is not given a null here.
                    if (cause == null) {
                        futureResultListener.onFailure(e);
                        return;
                    }
                    futureResultListener.onFailure(cause);
                    return;
                } catch (RuntimeException | Error e) {
                    futureResultListener.onFailure(e);
                    return;
                }
                /**
                 * onSuccess is called outside the try, so an exception it throws is not turned
                 * into an onFailure call.
                 */
                futureResultListener.onSuccess(result);
                return;

            case 3:
                ((ValueHolder) obj2).value = obj;
                return;
            case 4:
                ((Application) obj2).unregisterActivityLifecycleCallbacks((ValueHolder) obj);
                return;

            case 10:
                EventDispatcher dispatcher = (EventDispatcher) obj;
                /**
                 * One queued post is taken per run; an empty queue is reported through
                 * reportMissing instead of being passed on.
                 */
                QueuedPost pendingPost = ((CacheOwner) obj2).pollPending();
                if (pendingPost != null) {
                    dispatcher.deliver(pendingPost);
                    return;
                } else {
                    CoroutineUtils.reportMissing("No pending post available");
                    return;
                }

            case 20:
                ((DeferredSubject) obj).delegate.onError((MediaItemInfo) obj2);
                return;
            case 21:
                ((DeferredSubject) obj).delegate.onNext(obj2);
                return;
            default:
                ((CallObserver) ((ListenerRelay) obj).target).onItem((MediaItemInfo) obj2);
                return;


    @Override
    public final String toString() {
        // Only kind 0 has a custom string, naming the class and the listener target; every other
        // kind uses the inherited toString.
        if (this.kind != 0) {
            return super.toString();
        }
        return DispatchRunnable5.class.getSimpleName() + "," + ((FutureResultListener) this.target);
    }
// --- moved later:
// kinds 1 (GlRenderView render-thread wait), 6 (addView of a LockedSet value), 16 (copy-paste sticker: StickerRequest/SaveContext/EditorHost): no app code builds these kinds and their target classes exist nowhere
            case 1:
                GlRenderView glRenderView = (GlRenderView) obj;
                /**
                 * This busy-waits on surfaceReady with no sleep or timeout; the loop ends only
                 * when the flag becomes true.
                 */
                while (!glRenderView.surfaceReady) {
                }
                /**
                 * The calling thread is recorded as the render thread before the runnable is
                 * queued.
                 */
                glRenderView.renderThread = Thread.currentThread();
                glRenderView.queueEvent((Runnable) obj2);
                /**
                 * A render is requested only when the view is not already dirty.
                 */
                if (!glRenderView.dirty) {
                    glRenderView.requestRender();
                    return;
                }
                return;
            case 6:
                ((ViewGroup) obj2).addView((AttachedView) ((LockedSet) obj).value);
                return;

            case 16:
                /**
                 * fromAssets is set false because the sticker's source is the given file.
                 */
                StickerModel stickerModel = new StickerModel((File) obj2);
                stickerModel.fromAssets = false;
                StickerRequest stickerRequest = new StickerRequest(stickerModel, StickerOpenMode.COPY_PASTE);
                SaveContext saveContext = (SaveContext) ((HeaderContainer) obj).host;
                ((ScreenStackController) ((EditorHost) saveContext.editor).services.get(ScreenStackController.class)).pushScreen(stickerRequest);
                /**
                 * The success toast uses the save context's context and appears after the screen
                 * push.
                 */
                Toast.makeText((Context) saveContext.context, R.string.saved_successfully, 0).show();

                return;
