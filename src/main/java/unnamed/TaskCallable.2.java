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
