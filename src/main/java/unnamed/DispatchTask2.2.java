// Library cases of DispatchTask2 that no app code reaches (not compiled).
import com.ironsource.ac$a;

    /**
     * The kind is always 2, so running this task takes case 2; the capacity is stored in arg and
     * the task key in payload.
     */
    public DispatchTask2(ConsumerDispatcher dispatcher, ConsumerKeyFactory consumer, ConsumerKey task, int capacity) {
        this.kind = 2;
        this.target = dispatcher;
        this.payload = task;
        this.arg = capacity;
    }

            /**
             * Each case casts target and payload to the types stored for that kind, so a task
             * whose kind and fields do not match fails with ClassCastException.
             */
            case 0:
                ((com.google.common.util.concurrent.c) this.target).v(this.arg, (Future2) this.payload);
                return;

            case 2:
                ConsumerDispatcher consumerDispatcher = (ConsumerDispatcher) this.target;
                /**
                 * A new consumer is built from the stored key on every run and dispatched with the
                 * capacity kept in arg.
                 */
                consumerDispatcher.dispatch(ConsumerKeyFactory.create((ConsumerKey) this.payload), this.arg);
                return;

            case 4:
                ((ComponentResultRegistry) this.target).dispatchResult(this.arg, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.payload));
                return;

            case 5:
                ((com.inmobi.media.h80) this.target).onGreatestScrollPercentageIncreased(this.arg, (Bundle) this.payload);
                return;

            case 6:
                ConsumerHolder consumerHolder = (ConsumerHolder) this.target;
                ((IndexedConsumer) consumerHolder.consumer).accept(this.arg, this.payload);
                return;

            case 8:
                AssetFileDescriptorStub assetFileDescriptorStub = (AssetFileDescriptorStub) this.target;
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) this.payload;
                EvaluationSession serviceHolder = assetFileDescriptorStub.serviceHolder;
                ResultCompleter listener = assetFileDescriptorStub.listener;
                /**
                 * The listener is removed from the pending set before reading, so it no longer
                 * counts as pending even when the read fails below.
                 */
                serviceHolder.removePending(listener);
                String message;
                try {
                    message = CoroutineContextCheck.readString(assetFileDescriptor, serviceHolder.sizeLimit, true);
                } catch (IOException | UnsupportedOperationException e) {
                    // A read failure completes the listener exceptionally with the cause's message
                    // after the prefix, and no error is reported.
                    listener.setException(new JavaScriptException(StringBuilderHelper.appendMessage(e, new StringBuilder("Retrieving error failed: "))));
                    return;
                } catch (LengthLimitExceededException e2) {
                    CoroutineUtils.fail("unreachable");
                    return;
                }
                /**
                 * Only a successful read reaches here; the text read is passed on with the code
                 * kept in arg.
                 */
                serviceHolder.reportError(listener, this.arg, message);
                return;

            case 10:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) this.target;
                ListenerEvent action = (ListenerEvent) this.payload;
                /**
                 * Iterating a CopyOnWriteArraySet walks a snapshot, so registrations added or
                 * removed inside invoke do not change this pass.
                 */
                for (ListenerHolder registration : (CopyOnWriteArraySet<ListenerHolder>) copyOnWriteArraySet) {
                    if (!registration.done) {
                        int flag = this.arg;
                        // -1 means no flag to record
                        if (flag != -1) {
                            registration.handler.add(flag);
                        }
                        // The registration is marked notified before its subscriber runs.
                        registration.notified = true;
                        action.invoke(registration.subscriber);
                    }
                }
                return;

            case 11:
                ac$a.d((F2) this.target, this.arg, (String) this.payload);
                return;

            case 12:
                com.vungle.ads.internal.util.i.a((com.vungle.ads.internal.util.j) this.target, (Bitmap) this.payload, this.arg);
                return;

            case 13:
                com.inmobi.media.lo.a((com.inmobi.media.d70) this.target, (com.inmobi.media.lo) this.payload, this.arg);
                return;

            case 3:
                ResultRegistry resultRegistry = (ComponentResultRegistry) this.target;
                UiDelegate delegate = (UiDelegate) this.payload;
                int requestCode = this.arg;
                Serializable value = (Serializable) delegate.target;
                /**
                 * An unknown request code has no key, and the value is dropped.
                 */
                String key = (String) resultRegistry.keysByRequestCode.get(requestCode);
                if (key != null) {
                    RegistryEntry entry = (RegistryEntry) resultRegistry.entriesByKey.get(key);
                    // With no callback registered, the value is kept as a pending result under the
                    // key, and any parsed result stored earlier is removed.
                    if ((entry != null ? entry.callback : null) == null) {
                        resultRegistry.parsedPendingResults.remove(key);
                        resultRegistry.pendingResults.put(key, value);
                        return;
                    }
                    DialogCallback4 resultCallback = entry.callback;
                    // The callback gets the value only if the key was still marked launched;
                    // removing it means a second result for the same launch is not delivered.
                    if (resultRegistry.launchedKeys.remove(key)) {
                        resultCallback.onResult(value);
                        return;
                    }
                    return;
                }
                return;

                com.inmobi.media.p6.a((com.inmobi.media.p6) this.target, (com.inmobi.media.d70) this.payload, this.arg);
