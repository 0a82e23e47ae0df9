// Library cases of ExecutorTask that no app code reaches (not compiled).
// (the app builds only kind 4, ImportExportDialogs; moved: 1 Box SDK request send, 2/3 a pooled-resource release,
// 6 androidx loader background load, default Play Billing client setup internals)
import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zziy;
import com.google.android.gms.internal.play_billing.zzja;
import com.google.android.gms.internal.play_billing.zzjb;
import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.gms.internal.play_billing.zzjf;
import com.google.android.gms.internal.play_billing.zzkl;
import com.google.android.gms.internal.play_billing.zzkn;
import com.google.android.gms.internal.play_billing.zzks;
import com.google.android.gms.internal.play_billing.zzku;
            /**
             * Sends the Box request on the calling thread and wraps the outcome in one
             * BoxResponse: on success result holds what send() returned and exception stays null;
             * on failure result stays null and exception holds the cause.
             */
            case 1: {
                com.box.androidsdk.content.requests.BoxRequest request = (com.box.androidsdk.content.requests.BoxRequest) value;
                BoxObject result = null;
                Exception exception = null;
                // Failures are returned inside the result instead of thrown, so the caller always
                // gets a BoxResponse.
                try {
                    result = request.send();
                } catch (Exception ex) {
                    exception = ex;
                }
                return new com.box.androidsdk.content.requests.BoxResponse(result, exception);
            }

            /**
             * Releases a pooled resource under the resource's own monitor, so other code that
             * synchronizes on the same object cannot interleave with the release and reset. With a
             * null handle there is nothing to release and the step returns null at once.
             */
            case 2:{
                ManagedResource g = (ManagedResource) this.value;
                synchronized (g) {
                    ManagedResource processor = (ManagedResource) this.value;
                    if (processor.handle != null) {
                        processor.release();
                        // Only a resource that is idle after the release is reset and has its
                        // count zeroed, so a resource still in use keeps its count.
                        if (((ManagedResource) this.value).isIdle()) {
                            ((ManagedResource) this.value).reset();
                            ((ManagedResource) this.value).count = 0;
                        }
                    }
                }
                return null;
            }

            /**
             * Same steps as case 2 for a pooled connection: release under the connection's
             * monitor, then reset and zero the count only when it is idle.
             */
            case 3:{
                ManagedConnection f = (ManagedConnection) this.value;
                synchronized (f) {
                    ManagedConnection processor = (ManagedConnection) this.value;
                    if (processor.handle != null) {
                        processor.release();
                        if (((ManagedConnection) this.value).isIdle()) {
                            ((ManagedConnection) this.value).reset();
                            ((ManagedConnection) this.value).count = 0;
                        }
                    }
                }
                return null;
            }

            case 6: {
                LoadTask loader = (LoadTask) this.value;
                Object result = null;
                AtomicBoolean cancellationSignal = loader.cancelled;

                // The started flag is set before any loading. The cancellation flag is read
                // through the loader's own AtomicBoolean, so a cancel from another thread is seen
                // here.
                loader.started.set(true);
                try {
                    // Background priority keeps the load from competing with the UI thread for
                    // CPU.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    try {
                        result = loader.loader.onLoadInBackground();
                    } catch (OperationCanceledException ex) {
                        // A cancellation is swallowed only when the cancel flag is already set,
                        // leaving result null. Otherwise it propagates as a real failure.
                        if (!cancellationSignal.get()) {
                            throw ex;
                        }
                    }
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    // On any failure the cancel flag is set and the result, possibly null, is
                    // still posted in the finally block before the throwable propagates, so the
                    // loader hears back on every path.
                    try {
                        cancellationSignal.set(true);
                        throw th;
                    } finally {
                        loader.postResult(result);
                    }
                }
                // hands the loaded result back to the loader
                loader.postResult(result);
                return result;
            }
            /**
             * Billing setup check. The client's state is read under its lock: state 3 ends the
             * task at once. State 1 is kept as isSub, which later picks the event type to log and
             * is passed to reportResult.
             */
            default: {
                BillingSetupTask request = (BillingSetupTask) this.value;
                BillingClientImpl flow = request.client;
                boolean isSub;
                synchronized (flow.lock) {
                    if (flow.state == 3) {
                        return null;
                    }
                    isSub = flow.state == 1;
                }
                Bundle accountIdExtras = null;
                if (!TextUtils.isEmpty(null)) {
                    accountIdExtras = new Bundle();
                    accountIdExtras.putString("accountName", null);
                    zzc.zzc(accountIdExtras, flow.versionName, flow.versionCode, flow.sdkInfo);
                }
                // Starts unspecified and is replaced when the subscription or in-app probe finds
                // no supported level. The in-app check runs second, so its reason wins if both
                // fail. It is reported only when the final code is nonzero.
                zzjd supportCode = zzjd.REASON_UNSPECIFIED;
                zzap service;
                synchronized (flow.lock) {
                    // The service is read under the lock and then used outside it, so every call
                    // below goes to this one snapshot.
                    service = flow.service;
                }
                BillingClientImpl impl = request.client;
                // No service: state goes back to 0, the failure is logged with the attempt number,
                // and the caller is finished with SERVICE_DISCONNECTED.
                if (service == null) {
                    impl.setState(0);
                    zzjd reason = zzjd.SERVICE_RESET_TO_NULL;
                    BillingResult errorResult = BillingConstants.SERVICE_DISCONNECTED;
                    impl.logSetupFailure(request.attempt, errorResult, reason);
                    request.finish(errorResult);
                    return null;
                }
                String packageName = impl.context.getPackageName();
                // Each loop below runs at least once, so this starting value is always
                // overwritten. The code that counts is the last in-app probe's.
                int resultCode = 3;
                try {
                    int level = 27;
                    // Probes from 27 downward and stops at the first level that returns 0. If none
                    // does, the loop leaves level at 2, which the level >= 3 test below detects.
                    // Example: 27 fails and 26 returns 0, so the loop breaks with level 26.
                    for (; level >= 3; level--) {
                        zzc.zzn("BillingClient", "trying subs apiVersion: " + level);
                        if (accountIdExtras == null) {
                            resultCode = service.zzb(level, packageName, "subs");
                        } else {
                            resultCode = service.zzc(level, packageName, "subs", accountIdExtras);
                        }
                        if (resultCode == 0) {
                            zzc.zzn("BillingClient", "highestLevelSupportedForSubs: " + level);
                            break;
                        }
                    }
                    if (level >= 3) {
                        impl.subscriptionsSupported = true;
                    } else {
                        impl.subscriptionsSupported = false;
                        zzjd reason = zzjd.SUBSCRIPTIONS_NOT_SUPPORTED;
                        zzc.zzn("BillingClient", "In-app billing API does not support subscription on this device.");
                        supportCode = reason;
                    }
                    // The in-app probe works the same way, but inAppApiLevel is written only on
                    // success. If every level fails, the field keeps whatever value it had before.
                    for (level = 27; level >= 3; level--) {
                        zzc.zzn("BillingClient", "trying inapp apiVersion: " + level);
                        if (accountIdExtras == null) {
                            resultCode = service.zzb(level, packageName, "inapp");
                        } else {
                            resultCode = service.zzc(level, packageName, "inapp", accountIdExtras);
                        }
                        if (resultCode == 0) {
                            impl.inAppApiLevel = level;
                            zzc.zzn("BillingClient", "mHighestLevelSupportedForInApp: " + level);
                            break;
                        }
                    }
                    level = impl.inAppApiLevel;
                    impl.inAppApiLevel = level;
                    // Each flag is true when the in-app level reaches its threshold. Example:
                    // level 24 sets supportsApi24, 21, 20, 19 and every lower flag, while
                    // supportsApi26 stays false.
                    boolean advanced = level >= 26;
                    impl.supportsApi26 = advanced;
                    boolean inlineClaim = level >= 24;
                    impl.supportsApi24 = inlineClaim;
                    boolean multiItem = level >= 21;
                    impl.supportsApi21 = multiItem;
                    boolean mediaCountry = level >= 20;
                    impl.supportsApi20 = mediaCountry;
                    boolean userChoice = level >= 19;
                    impl.supportsApi19 = userChoice;
                    impl.supportsApi17 = level >= 17;
                    impl.supportsApi16 = level >= 16;
                    impl.supportsApi15 = level >= 15;
                    impl.supportsApi14 = level >= 14;
                    impl.supportsApi12 = level >= 12;
                    impl.supportsApi9 = level >= 9;
                    impl.supportsApi6 = level >= 6;
                    // A level below 3 records that one-time products are unsupported. It does not
                    // end the task: the result code decides what happens next.
                    if (level < 3) {
                        zzjd reason = zzjd.ONE_TIME_PRODUCT_NOT_SUPPORTED;
                        zzc.zzo("BillingClient", "In-app billing API version 3 is not supported on this device.");
                        supportCode = reason;
                    }
                    BillingClientImpl.setResponseCode(impl, resultCode);
                } catch (Exception ex) {
                    zzc.zzp("BillingClient", "Exception while checking if billing is supported; try to reconnect", ex);
                    // DeadObjectException is a subclass of RemoteException, so it must be tested
                    // first to get its own reason. Only the general service-call reason carries
                    // the exception's description.
                    boolean isDead = ex instanceof DeadObjectException;
                    zzjd reason;
                    if (isDead) {
                        reason = zzjd.IS_BILLING_SUPPORTED_DEAD_OBJECT_EXCEPTION;
                    } else if (ex instanceof RemoteException) {
                        reason = zzjd.IS_BILLING_SUPPORTED_REMOTE_EXCEPTION;
                    } else if (ex instanceof SecurityException) {
                        reason = zzjd.IS_BILLING_SUPPORTED_SECURITY_EXCEPTION;
                    } else {
                        reason = zzjd.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION;
                    }
                    String extra = reason.equals(zzjd.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION) ? ErrorText.describe(ex) : null;
                    // After a failed probe the state returns to 0. A dead service finishes the
                    // caller with SERVICE_DISCONNECTED, any other exception with SERVICE_ERROR.
                    request.client.setState(0);
                    request.reportResult(isDead ? BillingConstants.SERVICE_DISCONNECTED : BillingConstants.SERVICE_ERROR, reason, extra, isSub);
                    request.finish(isDead ? BillingConstants.SERVICE_DISCONNECTED : BillingConstants.SERVICE_ERROR);
                    return null;
                }
                // A nonzero final code reports UNSUPPORTED together with the support reason
                // gathered above.
                if (resultCode != 0) {
                    BillingResult errorResult = BillingConstants.UNSUPPORTED;
                    request.reportResult(errorResult, supportCode, null, isSub);
                    request.finish(errorResult);
                } else {
                    // On success the measured latency and attempt number go into one of two event
                    // types, chosen by isSub. A logging failure is caught, so finish(OK) still
                    // runs.
                    try {
                        Long billingTime = request.measureLatency(isSub);
                        if (isSub) {
                            zziy outer = zzja.zza();
                            outer.zze(6);
                            zzks info = zzku.zza();
                            int index = request.attempt;
                            info.zza(index > 0);
                            info.zzb(index);
                            info.zzd(0);
                            if (billingTime != null) {
                                info.zzc(billingTime);
                            }
                            BillingClientImpl impl2 = request.client;
                            outer.zzd(info);
                            impl2.logEvent((zzja) outer.zzi());
                        } else {
                            zzkl outer = zzkn.zza();
                            zzjb info = zzjf.zza();
                            info.zzp(0);
                            info.zzc(0);
                            outer.zza(info);
                            if (billingTime != null) {
                                outer.zzb(billingTime);
                            }
                            request.client.logger.log((zzkn) outer.zzi());
                        }
                    } catch (Throwable ex) {
                        zzc.zzp("BillingClient", "Unable to log.", ex);
                    }
                    request.finish(BillingConstants.OK);
                }
                return null;
            }
// --- moved later:
// kind 0 (ExecutorTask(TextStyler, ArrayList)): nothing constructs it; TextStyler.process exists nowhere
    public ExecutorTask(TextStyler styler, ArrayList arrayList) {
        // Kind 0 keeps the list as its value. The styler argument is not stored.
        this.kind=0;
        this.value = arrayList;
    }

            /**
             * Passes the stored list to TextStyler.process and returns null.
             */
            case 0:{
                TextStyler.process((ArrayList) this.value);
                return null;
            }

