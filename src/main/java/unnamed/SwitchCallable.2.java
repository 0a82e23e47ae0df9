// library cases of SwitchCallable that no app code reaches; kept out of the build
    /**
     * Kind 4 form; the String argument is not stored, so only the engine holder, context, view and
     * activity reach the call.
     */
    public SwitchCallable(ads_mobile_sdk.al3 al3Var, Context context, String str, View view, Activity activity) {
        this.kind = 4;
        this.first = al3Var;
        this.second = context;
        this.third = view;
        this.fourth = activity;
    }
                case 4:
                    ads_mobile_sdk.al3 al3Var = (ads_mobile_sdk.al3) this.first;
                    Context context = (Context) this.second;
                    View view = (View) this.third;
                    Activity activity4 = (Activity) this.fourth;
                    ads_mobile_sdk.sv1 engine = al3Var.a.a();
                    String signals;
                    // A missing engine or missing signals are reported and yield an empty string,
                    // so callers always get a non-null result.
                    if (engine == null) {
                        al3Var.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                        signals = "";
                    } else {
                        // Collects the view signals while holding the engine lock
                        synchronized (engine) {
                            ads_mobile_sdk.qo0 collector = engine.b;
                            ads_mobile_sdk.oy3 timing = collector.c;
                            LatencyClock clock = timing.b;
                            ads_mobile_sdk.hw1 reporter = timing.a;
                            ads_mobile_sdk.lx3 latency = new ads_mobile_sdk.lx3(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_COMPOSE_STATE, clock, reporter);
                            HashMap map;
                            try {
                                latency.b();
                                ads_mobile_sdk.cr3 sources = collector.b;
                                Context sourceContext = collector.a;
                                map = new HashMap<>();
                                for (SignalSource source : (Set<SignalSource>) sources.a) {
                                    source.collect(map, sourceContext, null);
                                }
                                collector.a(map);
                            } finally {
                                // The latency measure is closed even when a source throws.
                                latency.a();
                            }
                            map.put("f", "v");
                            map.put("ctx", context);
                            map.put("aid", null);
                            map.put("view", view);
                            map.put("act", activity4);
                            byte[] bytes = engine.a(map);
                            // When the engine flag is set the map is cleared after encoding so
                            // context, view and activity references are not kept.
                            if (engine.d) {
                                map.clear();
                            }
                            signals = ads_mobile_sdk.sv1.a(bytes);
                        }
                        if (signals == null) {
                            al3Var.d.b(ads_mobile_sdk.ir0.EVENT_ID_DG_ENGINE_NULL_VIEW_SIGNALS);
                            signals = "";
                        }
                    }
                    return signals;
                    ads_mobile_sdk.wr3 wr3Var = (ads_mobile_sdk.wr3) this.first;
                    ads_mobile_sdk.zx2 zx2Var = (ads_mobile_sdk.zx2) this.second;
                    byte[] bArr = (byte[]) this.third;
                    byte[] bArr2 = (byte[]) this.fourth;
                    wr3Var.a.a(zx2Var, bArr, bArr2);
