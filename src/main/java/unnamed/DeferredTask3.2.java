// Library cases of DeferredTask3 that no app code reaches (not compiled).
            case 18:
                Ne$b.b((ActionFunction) firstArg, (Ae) secondArg);
                break;
            case 19:
                Ne$b.c((ActionFunction) firstArg, (com.ironsource.ye) secondArg);
                break;
import com.ironsource.Ne$b;
            case 0:
                LevelPlayNativeAd.e((LevelPlayNativeAd) firstArg, (IronSourceError) secondArg);
                break;
            case 2:
                CameraStateSource source = (CameraStateSource) firstArg;
                CameraStateChangeCallback stateCallback = (CameraStateChangeCallback) secondArg;
                /**
                 * A null current state skips the callback, so a listener gets nothing from this
                 * step before any state exists.
                 */
                CameraStateResult stateResult = (CameraStateResult) ((ObservableValue) source.stateHolder).current();
                if (stateResult != null) {
                    stateCallback.onCameraState(stateResult.cameraState);
                }
                break;
            case 3:
                ((CameraStateChangeCallback) ((Map.Entry) firstArg).getKey()).onCameraState(((CameraStateResult) secondArg).cameraState);
                break;
            case 4:
                LocalTargetStore owner = (LocalTargetStore) firstArg;
                ByteString wireUpdate = (ByteString) secondArg;
                /**
                 * The getClass() calls act as null checks: a null exporter or update throws
                 * NullPointerException before pendingData is replaced and notifyChanged is called.
                 */
                ScanExporter exporter = (ScanExporter) owner.exporter;
                exporter.getClass();
                wireUpdate.getClass();
                exporter.pendingData = wireUpdate;
                exporter.notifyChanged();
                break;
            case 5:
                LocalTargetStore store = (LocalTargetStore) firstArg;
                /**
                 * For each target change, added keys are inserted into both sorted sets under that
                 * change's target id. The result of each insert and remove is stored back in the
                 * owner's fields.
                 */
                for (TargetViewChange change : ((ArrayList<TargetViewChange>) secondArg)) {
                    int targetId = change.targetId;
                    SortedKeySet added = change.addedKeys;
                    CacheOwner byTargetId = (CacheOwner) store.references;
                    for (Object entry : added) {
                        KeyedEntry reference = new KeyedEntry((Key) entry, targetId);
                        byTargetId.byKey = ((SortedKeySet) byTargetId.byKey).insert(reference);
                        byTargetId.byTarget = ((SortedKeySet) byTargetId.byTarget).insert(reference);
                    }
                    // Every removed key is dropped from the persistence layer's reference delegate
                    // before any removed key leaves the two sorted sets.
                    for (Object entry : change.removedKeys) {
                        Key key = (Key) entry;
                        ((PersistenceLayer) store.persistence).referenceDelegate().removeReference(key);
                    }
                    for (Object entry : change.removedKeys) {
                        KeyedEntry reference = new KeyedEntry((Key) entry, targetId);
                        byTargetId.byKey = ((SortedKeySet) byTargetId.byKey).remove(reference);
                        byTargetId.byTarget = ((SortedKeySet) byTargetId.byTarget).remove(reference);
                    }
                    // Only changes not served from cache update the record. The target must
                    // already be in targetsById, or the check fails with its id. The record is
                    // rebuilt with snapshotVersion passed twice, which per the message sets the
                    // limbo-free snapshot version; all other fields are copied.
                    if (!change.fromCache) {
                        SparseArray targetsById = (SparseArray) store.targetsById;
                        TargetRecord targetData = (TargetRecord) targetsById.get(targetId);
                        ArgumentChecks.check(targetData != null, "Can't set limbo-free snapshot version for unknown target: %s", Integer.valueOf(targetId));
                        targetsById.put(targetId, new TargetRecord(targetData.target, targetData.targetId, targetData.sequenceNumber, targetData.purpose, targetData.snapshotVersion, targetData.snapshotVersion, targetData.resumeToken));
                    }
                }
                break;
            case 7:
                /**
                 * Cases 7 through 11 each pass both arguments to a static EntryListener2 handler
                 * for one event type.
                 */
                EntryListener2.onTrackChange((EntryListener2) firstArg, (TrackChangeEvent) secondArg);
                break;
            case 8:
                EntryListener2.onNetworkEvent((EntryListener2) firstArg, (NetworkEvent) secondArg);
                break;
            case 9:
                EntryListener2.onPlaybackError((EntryListener2) firstArg, (PlaybackErrorEvent) secondArg);
                break;
            case 10:
                EntryListener2.onPlaybackMetrics((EntryListener2) firstArg, (PlaybackMetrics) secondArg);
                break;
            case 11:
                EntryListener2.onPlaybackState((EntryListener2) firstArg, (PlaybackStateEvent) secondArg);
                break;
            case 12:
                ((ConsentInfoConsumer) firstArg).accept((ConsentInfo) secondArg);
                break;
            case 13:
                CheckoutInfoImpl info = (CheckoutInfoImpl) firstArg;
                /**
                 * The listener receives the checkout info as its event.
                 */
                PayloadListener listener = (PayloadListener) secondArg;
                listener.onEvent(info);
                break;
            case 14:
                Surface surface = (Surface) firstArg;
                SurfaceTexture surfaceTexture = (SurfaceTexture) secondArg;
                /**
                 * The Surface is released before the SurfaceTexture it was built on.
                 */
                surface.release();
                surfaceTexture.release();
                break;
            case 15:
                Mf.b((com.ironsource.ng) firstArg, (com.ironsource.environment.thread.a) secondArg);
                break;
            case 16:
                Ne.k((Ie) firstArg, (Ne) secondArg);
                break;
            case 17:
                Ne.d((Ne) firstArg, (Ae) secondArg);
                break;
            case 20:
                NetworkTypeTracker tracker = (NetworkTypeTracker) firstArg;
                Context context = (Context) secondArg;
                /**
                 * The receiver is registered on the given context for connectivity-change
                 * broadcasts and carries the tracker.
                 */
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(new RegistrationReceiver(tracker, 3), intentFilter);
                break;
            case 21:
                RegistrationReceiver receiver = (RegistrationReceiver) firstArg;
                Context context2 = (Context) secondArg;
                NetworkTypeTracker tracker2 = (NetworkTypeTracker) receiver.tracker;
                /**
                 * network stays 0 when there is no ConnectivityManager or a SecurityException
                 * occurs, and becomes 1 when no network is connected. Otherwise the active type
                 * chooses the code. Example: type 1 gives 2, and type 0 with subtype 13 gives 5.
                 */
                ConnectivityManager cm = (ConnectivityManager) context2.getSystemService("connectivity");
                int network = 0;
                int connectionType = 3;
                if (cm != null) {
                    try {
                        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            int type = activeNetworkInfo.getType();
                            if (type == 0 || type == 4 || type == 5) {
                                // Types 0, 4 and 5 share this subtype table. Subtype 20 gives 9 on
                                // API 29 and above and 0 below it; unlisted subtypes give 6.
                                switch(activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        connectionType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        connectionType = 4;
                                        break;
                                    case 13:
                                        connectionType = 5;
                                        break;
                                    case 18:
                                        connectionType = 2;
                                        break;
                                    case 20:
                                        if (android.os.Build.VERSION.SDK_INT >= 29) {
                                            connectionType = 9;
                                        } else {
                                            connectionType = 0;
                                        }
                                        break;
                                    default:
                                        connectionType = 6;
                                }
                            } else if (type == 1) {
                                connectionType = 2;
                            } else if (type == 6) {
                                connectionType = 5;
                            } else if (type == 9) {
                                connectionType = 7;
                            } else {
                                // Any connected type not matched above gives 8.
                                connectionType = 8;
                            }
                            network = connectionType;
                        } else {
                            network = 1;
                        }
                    } catch (SecurityException e) {
                        network = 0;
                    }
                }
                /**
                 * On API 31 and above, code 5 is handed to TelephonyDisplayHelper's display
                 * callback instead of updateNetworkType.
                 */
                boolean useDisplayInfo = android.os.Build.VERSION.SDK_INT >= 31 && network == 5;
                if (useDisplayInfo) {
                    TelephonyDisplayHelper.registerDisplayCallback(context2, tracker2);
                } else {
                    tracker2.updateNetworkType(network);
                }
                break;
            case 24:
                CaptureCallback2 captureCallback = (CaptureCallback2) firstArg;
                ImageCaptureException imageCaptureException = (ImageCaptureException) secondArg;
                NewCameraXActivity captureActivity = (NewCameraXActivity) captureCallback.activity;
                try {
                    // The UI is touched only while the activity is not destroyed: both views are
                    // set to View.GONE, the error is logged, and a long toast appears only for a
                    // non-empty message. Any exception on this path is wrapped and logged.
                    if (!captureActivity.isDestroyed()) {
                        captureActivity.progressView.setVisibility(8);
                        captureActivity.captureOverlay.setVisibility(8);
                        Throwable th2 = NewCameraXActivity.wrapThrowable(imageCaptureException);
                        ErrorReporter.logErrorMessage(imageCaptureException.getMessage(), th2);
                        if (!TextUtils.isEmpty(imageCaptureException.getMessage())) {
                            Toast.makeText(ModuleAppConfig.instance, imageCaptureException.getMessage(), 1).show();
                        }
                    }
                } catch (Exception e2) {
                    Throwable th3 = NewCameraXActivity.wrapThrowable(e2);
                    ErrorReporter.logError(th3);
                }
                break;
            case 25:
                NfcTagSession nfcSession = (NfcTagSession) firstArg;
                Runnable callback = (Runnable) secondArg;
                try {
                    // Connects to the tag and polls every 250 ms until it disconnects. A security,
                    // interruption or I/O exception ends the wait without being reported, and
                    // callback runs afterwards in all three cases.
                    IsoDep isoDep = IsoDep.get(nfcSession.tag);
                    isoDep.connect();
                    while (isoDep.isConnected()) {
                        Thread.sleep(250L);
                    }
                } catch (SecurityException | InterruptedException | IOException unused) {
                }
                callback.run();
                break;
            case 26:
                NfcTagSession connectionSession = (NfcTagSession) firstArg;
                ResultCallback14 resultCallback = (ResultCallback14) secondArg;
                try {
                    // On success the open connection goes to the callback and is then closed. If
                    // the callback throws, the connection is closed, any close failure is added as
                    // suppressed, and the original is rethrown. An IOException from opening or
                    // from the callback then reaches the callback as a failure; other exceptions
                    // become an IOException naming IsoDepChannel.
                    Closeable connection = connectionSession.openConnection();
                    try {
                        resultCallback.invoke(new Outcome(connection, null));
                    } catch (Throwable th) {
                        try {
                            connection.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    connection.close();
                } catch (IOException e) {
                    resultCallback.invoke(Outcome.failure(e));
                } catch (Exception e2) {
                    resultCallback.invoke(Outcome.failure(new IOException("openConnection(" + IsoDepChannel.class.getSimpleName() + ") exception: " + e2.getMessage())));
                }
                break;
            case 28:
                Oe.j((com.ironsource.cf) firstArg, (Fe) secondArg);
                break;
                Oe.f((Fe) firstArg, (IronSourceError) secondArg);
// (app code builds kind 27 only: OcrActivity; kind 1 = a library request set/priority step over LockedSet, a merged library set)
            case 1:
                LockedSet lockedSet = (LockedSet) firstArg;
                PendingRequest pendingRequest = (PendingRequest) secondArg;
                Set priorities = new HashSet<>();
                if (lockedSet != null) {
                    priorities.addAll((LinkedHashSet) lockedSet.items);
                }
                ((RequestTarget) pendingRequest.target).getClass();
                break;
// (kinds 6, 22, 23 - no app code builds them; CropTaskRunner/ItemBatchHandler and the camera's flashControl exist nowhere)
            case 6:
                CropTaskRunner cropRunner = (CropTaskRunner) firstArg;
                ImageCropDialog dialog = (ImageCropDialog) secondArg;
                /**
                 * The result built from the dialog, the runner's options and 0 is stored in
                 * resultRef.
                 */
                cropRunner.resultRef.set(cropRunner.buildResult(dialog, cropRunner.options, 0));
                break;
            case 22:
                ItemBatchHandler.applyBatch((ItemBatchHandler) firstArg, (ArrayList) secondArg);
                break;
            case 23:
                NewCameraXActivity cameraActivity = (NewCameraXActivity) firstArg;
                ListenableFuture future = (ListenableFuture) secondArg;
                try {
                    // get() blocks until the future completes. Only an enabled result turns on
                    // flashControl and refreshes the camera control. Any failure is translated by
                    // the activity and logged.
                    BooleanHolder holder = (BooleanHolder) future.get();
                    if(holder.enabled) {
                        cameraActivity.flashControl.setEnabled(true);
                        cameraActivity.cameraControl.refresh();
                    }
                } catch (Exception e) {
                    Throwable th = cameraActivity.translateError(e);
                    ErrorLogger.log(th);
                }
                break;
