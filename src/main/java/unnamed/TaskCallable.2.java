// library cases of TaskCallable that no app code reaches; kept out of the build
    /**
     * Always sets mode 3, so this instance runs the default branch of call(). Here name is the
     * third argument.
     */
    public TaskCallable(
            ads_mobile_sdk.al3 subject, Context items, String name, View host, Activity target) {
        this.mode = 3;
        this.subject = subject;
        this.items = items;
        this.name = name;
        this.host = host;
        this.target = target;
    }

            case 2: {
                Context context = (Context) this.subject;
                ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) this.items;
                FirebaseMessaging messraging = (FirebaseMessaging) this.host;
                AppMetadata timestampProvider = (AppMetadata) this.target;
                MessagingRpc idListener = (MessagingRpc) this.name;
                // One shared store per process, held weakly
                synchronized (PreferenceStore.class) {
                    Reference reference = PreferenceStore.instanceRef;
                    // If the earlier store was garbage-collected, a new one is created. Holding
                    // the class lock makes sure only one is created at a time.
                    if (reference != null) {
                        appIdInstance = (PreferenceStore) reference.get();
                    }
                    if (appIdInstance == null) {
                        SharedPreferences store =
                                context.getSharedPreferences("com.google.android.gms.appid", 0);
                        appIdInstance = new PreferenceStore(store, executor);
                        // The queue is set before the store is published through instanceRef.
                        synchronized (appIdInstance) {
                            appIdInstance.queue = SharedPrefsQueue.create(store, executor);
                        }
                        PreferenceStore.instanceRef = new WeakReference<>(appIdInstance);
                    }
                }
                return new SubscriptionManager(messraging, timestampProvider, appIdInstance, idListener, context, executor);
            }

            // moved from TaskCallable.call(): library default; app code (CompressedPDFActivity) builds kind 0 only
            default: {
                ads_mobile_sdk.al3 signalClient = (ads_mobile_sdk.al3) this.subject;
                Context context2 = (Context) this.items;
                String str = (String) this.name;
                View view = (View) this.host;
                Activity activity4 = (Activity) this.target;
                ads_mobile_sdk.sv1 engine = signalClient.a.a();
                String str2;
                if (engine == null) {
                    signalClient.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                    str2 = "";
                } else {
                    // Composing and encoding run under the engine's lock, so concurrent calls are
                    // serialized.
                    synchronized (engine) {
                        ads_mobile_sdk.qo0 composer = engine.b;
                        ads_mobile_sdk.oy3 loggingConfig = composer.c;
                        ads_mobile_sdk.lx3 eventLoggingHandle =
                                new ads_mobile_sdk.lx3(
                                        ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_COMPOSE_STATE,
                                        loggingConfig.b,
                                        loggingConfig.a);
                        HashMap map;
                        try {
                            // b() is called before collection, and a() runs in finally even if a
                            // collector throws.
                            eventLoggingHandle.b();
                            ads_mobile_sdk.cr3 collectors = composer.b;
                            map = new HashMap<>();
                            for (SignalCollector collector : (Set<SignalCollector>) collectors.a) {
                                collector.collect(map);
                            }
                            composer.a(map);
                        } finally {
                            eventLoggingHandle.a();
                        }
                        // These entries are added after the collectors ran, so they overwrite any
                        // collected values with the same keys. "aid" is stored explicitly as null.
                        map.put("f", "c");
                        map.put("ctx", context2);
                        map.put("cs", str);
                        map.put("aid", null);
                        map.put("view", view);
                        map.put("act", activity4);
                        byte[] payload = engine.a(map);
                        // The map is cleared only when engine.d is true.
                        if (engine.d) {
                            map.clear();
                        }
                        str2 = ads_mobile_sdk.sv1.a(payload);
                    }
                    // A null result is logged and replaced, so this branch never returns null.
                    if (str2 == null) {
                        signalClient.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_CLICK_SIGNALS);
                        str2 = "";
                    }
                }
                return str2;
            }
