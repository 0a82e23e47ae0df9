// library cases of BackgroundTask2 that no app code reaches; kept out of the build
    /**
     * This constructor fixes kind to 3, which is handled by the default branch. Note that cs goes
     * to fifth and view to third, matching the reads there.
     */
    public BackgroundTask2(ads_mobile_sdk.al3 signalContext, Context context, String cs, View view, Activity act) {
        this.kind = 3;
        this.first = signalContext;
        this.second = context;
        this.fifth = cs;
        this.third = view;
        this.fourth = act;
    }
                ads_mobile_sdk.al3 signalContext = (ads_mobile_sdk.al3) this.first;
                Context context2 = (Context) this.second;
                String str = (String) this.fifth;
                View view = (View) this.third;
                Activity activity3 = (Activity) this.fourth;
                ads_mobile_sdk.sv1 engine = signalContext.a.a();
                String encode;
                // The result is never null. A missing engine or a null encoding is recorded as an
                // event, and an empty string is returned.
                if (engine == null) {
                    signalContext.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                    encode = "";
                } else {
                    // Building the map and signing it happen under the engine's lock, so
                    // concurrent calls on the same engine do not interleave.
                    synchronized (engine) {
                        ads_mobile_sdk.qo0 engineConfig = engine.b;
                        ads_mobile_sdk.oy3 stateHolder = engineConfig.c;
                        ads_mobile_sdk.lx3 stateEvent = new ads_mobile_sdk.lx3(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_COMPOSE_STATE, stateHolder.b, stateHolder.a);
                        HashMap mutableDependencyMap;
                        try {
                            stateEvent.b();
                            ads_mobile_sdk.cr3 signalSources = engineConfig.b;
                            mutableDependencyMap = new HashMap<>();
                            for (SignalSource signalSource : (Set<SignalSource>) signalSources.a) {
                                signalSource.contribute(mutableDependencyMap);
                            }
                            engineConfig.a(mutableDependencyMap);
                        } finally {
                            stateEvent.a();
                        }
                        // These entries are added after the sources have contributed, so they
                        // replace any value a source put under the same key.
                        mutableDependencyMap.put("f", "c");
                        mutableDependencyMap.put("ctx", context2);
                        mutableDependencyMap.put("cs", str);
                        mutableDependencyMap.put("aid", null);
                        mutableDependencyMap.put("view", view);
                        mutableDependencyMap.put("act", activity3);
                        byte[] sign = engine.a(mutableDependencyMap);
                        if (engine.d) {
                            mutableDependencyMap.clear();
                        }
                        encode = ads_mobile_sdk.sv1.a(sign);
                    }
                    if (encode == null) {
                        signalContext.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_CLICK_SIGNALS);
                        encode = "";
                    }
                }
                return encode;
// --- moved later:
// (kind 2 = Firebase Messaging's TokenTask/InstanceIdStore factory; the app builds only kind 1, PESEditActivity)
            case 2: {
                Context context = (Context) this.first;
                ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) this.second;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.third;
                SenderOptions senderOptions = (SenderOptions) this.fourth;
                ChannelHolder channelHolder = (ChannelHolder) this.fifth;
                // The class-level lock ensures only one InstanceIdStore is built at a time.
                // Holding it weakly lets it be collected once unused; the next call rebuilds it
                // from the same preferences file.
                synchronized (InstanceIdStore.class) {
                    Reference weakReference = InstanceIdStore.instanceRef;
                    if (weakReference != null) {
                        instanceIdStore = (InstanceIdStore) weakReference.get();
                    }
                    if (instanceIdStore == null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                        instanceIdStore = new InstanceIdStore(sharedPreferences, scheduledThreadPoolExecutor);
                        // The store field is assigned while holding the instance's monitor, so
                        // code that synchronizes on the instance sees it set.
                        synchronized (instanceIdStore) {
                            instanceIdStore.store = PreferenceLoader.build(sharedPreferences, scheduledThreadPoolExecutor);
                        }
                        InstanceIdStore.instanceRef = new WeakReference<>(instanceIdStore);
                    }
                }
                // A new TokenTask is made on every call, while the InstanceIdStore is shared
                // between calls.
                return new TokenTask(firebaseMessaging, senderOptions, instanceIdStore, channelHolder, context, scheduledThreadPoolExecutor);
            }
// --- moved later:
// (kind 2's local, declared at the top of call())
        InstanceIdStore instanceIdStore = null;

