// library cases of ActivityUtils that no app code reaches; kept out of the build

import com.google.firebase.firestore.core.CompositeFilter$Operator;

    public static final SdkUtils smallLruCache = new SdkUtils(4);

    public abstract Object getValueFor(EventDispatcher2 dispatcher);

    /**
     * Fails on the EMPTY sentinel, so test with isSentinel first.
     */
    public static final Segment toSegmentOrNull(Object value) {
        if (value == SegmentSentinels.EMPTY) {
            CoroutineErrors.throwIllegalStateMessage("Does not contain segment");
            return null;
        }
        return (Segment) value;
    }

    /**
     * True when the filter is already an OR of ANDs of field filters. That means a field filter,
     * an AND with no composite child, or an OR whose children are field filters or such ANDs.
     * OR(a, AND(b, c)) qualifies; AND(a, OR(b, c)) does not.
     */
    public static boolean isInDnf(MemberGroupsSpec filter) {
        if (!(filter instanceof FieldFilter)) {
            if (filter instanceof CompositeFilter) {
                boolean hasCompositeChild = false;
                for (Object subfilter : ((CompositeFilter) filter).filters) {
                    if (subfilter instanceof CompositeFilter) {
                        hasCompositeChild = true;
                        break;
                    }
                }

                if (!hasCompositeChild && ((CompositeFilter) filter).isAnd()) {
                    return true;
                }
            }

            // An OR qualifies only if every child is a field filter or a flat AND. Any other child
            // type fails.
            if (filter instanceof CompositeFilter && ((CompositeFilter) filter).operator == CompositeFilter$Operator.OR) {
                Iterator iterator = Collections.unmodifiableList(((CompositeFilter) filter).filters).iterator();

                while (iterator.hasNext()) {
                    MemberGroupsSpec subfilter = (MemberGroupsSpec) iterator.next();
                    if (!(subfilter instanceof FieldFilter)) {
                        if (!(subfilter instanceof CompositeFilter)) {
                            return false;
                        }

                        Iterator grandchildren = ((CompositeFilter) subfilter).filters.iterator();

                        while (grandchildren.hasNext()) {
                            MemberGroupsSpec grandchildFilter = (MemberGroupsSpec) grandchildren.next();
                            if (grandchildFilter instanceof CompositeFilter) {
                                return false;
                            }
                        }

                        if (!((CompositeFilter) subfilter).isAnd()) {
                            return false;
                        }
                    }
                }

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Builds a v52 from five asset builder results inside a tracking handle. The two branches
     * differ only in how the handle is obtained; the failure mapping is the same.
     */
    public static ads_mobile_sdk.v52 loadNativeAd(
        ads_mobile_sdk.xa3 collector,
        ads_mobile_sdk.fy3 adLoader,
        ads_mobile_sdk.z52 nativeAdAssetBuilder,
        FrameLayout adView,
        Map clickableAssetViews,
        ImageView.ScaleType assetScaleType) {
        ads_mobile_sdk.s21 signalName = ads_mobile_sdk.s21.CUI_NAME_NATIVE_AD_SIGNAL;
        SignalSource signalSource = SignalSource.DEFAULT;
        if (ads_mobile_sdk.cy3.b().a == null) {
            ads_mobile_sdk.mx3 startTracking =
                ads_mobile_sdk.xa3.a(collector, signalName, signalSource, adLoader);
            ads_mobile_sdk.v52 result;
            try {
                result =
                    new ads_mobile_sdk.v52(
                        nativeAdAssetBuilder.a(adView, assetScaleType, clickableAssetViews),
                        nativeAdAssetBuilder.c(adView),
                        nativeAdAssetBuilder.b(adView),
                        nativeAdAssetBuilder.a(adView),
                        nativeAdAssetBuilder.a());
            } catch (Throwable e) {
                try {
                    startTracking.b(e);
                    // Every failure goes to b first. NonRecoverableException then leaves
                    // unchanged. Cancellations skip a, timeouts become j31, other cancellations
                    // become w01, w11 passes through, and anything else is wrapped in b11.
                    if (e instanceof NonRecoverableException) {
                        throw e;
                    }
                    if (!(e instanceof TimeoutCancellationException)
                        && !(e instanceof CancellationException)) {
                        startTracking.a(e);
                    }
                    // TimeoutCancellationException extends CancellationException, so this test
                    // must come before the cancellation test or timeouts would become w01.
                    if (e instanceof TimeoutCancellationException) {
                        throw new ads_mobile_sdk.j31(
                            (TimeoutCancellationException) e);
                    }
                    if (e instanceof CancellationException) {
                        throw new ads_mobile_sdk.w01(
                            (CancellationException) e);
                    }
                    if (e instanceof ads_mobile_sdk.w11) {
                        throw e;
                    }
                    throw new ads_mobile_sdk.b11(e);
                } catch (Throwable th2) {
                    // Everything thrown above, including a rethrown original, lands here. It is
                    // passed with the handle to closeFinally, then propagates unchanged.
                    StdlibUtils.closeFinally(startTracking, th2);
                    throw rethrowUnchecked(th2);
                }
            }
            startTracking.close();
            return result;
        } else {
            ads_mobile_sdk.mx3 startDefault =
                ads_mobile_sdk.cy3.a(signalName, signalSource, true);
            ads_mobile_sdk.v52 result;
            try {
                result =
                    new ads_mobile_sdk.v52(
                        nativeAdAssetBuilder.a(adView, assetScaleType, clickableAssetViews),
                        nativeAdAssetBuilder.c(adView),
                        nativeAdAssetBuilder.b(adView),
                        nativeAdAssetBuilder.a(adView),
                        nativeAdAssetBuilder.a());
            } catch (Throwable e2) {
                try {
                    startDefault.b(e2);
                    if (e2 instanceof NonRecoverableException) {
                        throw e2;
                    }
                    if (!(e2 instanceof TimeoutCancellationException)
                        && !(e2 instanceof CancellationException)) {
                        startDefault.a(e2);
                    }
                    if (e2 instanceof TimeoutCancellationException) {
                        throw new ads_mobile_sdk.j31(
                            (TimeoutCancellationException) e2);
                    }
                    if (e2 instanceof CancellationException) {
                        throw new ads_mobile_sdk.w01(
                            (CancellationException) e2);
                    }
                    if (e2 instanceof ads_mobile_sdk.w11) {
                        throw e2;
                    }
                    throw new ads_mobile_sdk.b11(e2);
                } catch (Throwable th4) {
                    StdlibUtils.closeFinally(startDefault, th4);
                    throw rethrowUnchecked(th4);
                }
            }
            startDefault.close();
            return result;
        }
    }

    /**
     * Compat key dispatch for a window callback below API 28, following Activity and Dialog
     * dispatch. From 28 on it defers to component.superDispatchKeyEvent. A null component gives
     * false.
     */
    public static boolean dispatchKeyEvent(KeyDispatchComponent component, View view, Window.Callback callback, KeyEvent event) {
        boolean handled = false;
        if (component != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatchKeyEvent(event);
            }
            boolean isActivity = callback instanceof Activity;
            KeyEvent.DispatcherState state = null;
            boolean result = true;
            if (isActivity) {
                Activity activity = (Activity) callback;
                activity.onUserInteraction();
                Window window = activity.getWindow();
                // 8 is Window.FEATURE_ACTION_BAR, 82 is KeyEvent.KEYCODE_MENU
                if (window.hasFeature(8)) {
                    ActionBar actionBar = activity.getActionBar();
                    if (event.getKeyCode() == 82 && actionBar != null) {
                        // The lookup runs once per process. If onMenuKeyEvent is missing, the flag
                        // still stops retries and the menu key falls through to the window.
                        if (!menuKeyLookupDone) {
                            try {
                                onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                            } catch (NoSuchMethodException ignored) {
                            }
                            menuKeyLookupDone = true;
                        }
                        Method method = onMenuKeyEventMethod;
                        if (method != null) {
                            try {
                                Object value = method.invoke(actionBar, event);
                                if (value != null) {
                                    handled = (Boolean) value;
                                }
                            } catch (IllegalAccessException | InvocationTargetException ignored) {
                            }
                        }
                        if (handled) {
                            return result;
                        }
                    }
                }
                // Order matters: window views first, then unhandled-key listeners on the decor
                // view, and only then the activity's own handling through KeyEvent.dispatch.
                if (!window.superDispatchKeyEvent(event)) {
                    View decorView = window.getDecorView();
                    if (!ViewKeyEvents.dispatchUnhandledKeyEvent(decorView, event)) {
                        result = event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : state,
                                activity);
                    }
                }
                return result;
            }
            if (callback instanceof Dialog) {
                Dialog dialog = (Dialog) callback;
                // mOnKeyListener is a private Dialog field read by reflection and looked up once.
                // When it is absent or unreadable, the listener step is skipped.
                if (!dialogListenerLookupDone) {
                    try {
                        dialogOnKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                        dialogOnKeyListenerField.setAccessible(true);
                    } catch (NoSuchFieldException ignored) {
                    }
                    dialogListenerLookupDone = true;
                }
                Field field = dialogOnKeyListenerField;
                DialogInterface.OnKeyListener listener;
                if (field != null) {
                    try {
                        listener = (DialogInterface.OnKeyListener) field.get(dialog);
                    } catch (IllegalAccessException e) {
                        listener = null;
                    }
                } else {
                    listener = null;
                }
                // A listener returning true ends dispatch with true, the same as when the window
                // handles the event.
                if (listener == null || !listener.onKey(dialog, event.getKeyCode(), event)) {
                    Window window = dialog.getWindow();
                    if (!window.superDispatchKeyEvent(event)) {
                        View decorView = window.getDecorView();
                        if (!ViewKeyEvents.dispatchUnhandledKeyEvent(decorView, event)) {
                            result = event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : state,
                                    dialog);
                        }
                    }
                }
                return result;
            }
            // For any other callback, the view's unhandled-key listeners run first, then the
            // component's own dispatch.
            if (view != null && ViewKeyEvents.dispatchUnhandledKeyEvent(view, event) || component.superDispatchKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }

    public static CustomLayerMarker toMutableFlow(ValueProvider3 provider) {
        return provider instanceof CustomLayerMarker ? (CustomLayerMarker) provider : new CustomLayerWrapper(provider);
    }

    public static final void ComposeAdContent(final AdContentState state, final ComposableFilter modifier, final CoroutineFunction measurePolicy, RenderState $composer, final int $changed) {
        UiComposer $composer2 = (UiComposer) $composer;
        $composer2.startRestartGroup(-511989831);
        int $dirty;
        if ((6 & $changed) == 0) {
            $dirty = ($composer2.changedInstance(state) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        if ((48 & $changed) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }

        if ((384 & $changed) == 0) {
            $dirty |= $composer2.changedInstance(measurePolicy) ? 256 : 128;
        }

        // 147 masks bit 0 and the low flag of all three slots. 146 = 2 + 16 + 128 means all three
        // reported unchanged with bit 0 clear, the only skippable case.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            int compositeKeyHash = Long.hashCode($composer2.compoundKeyHash);
            ScopedContext scopedCtx = NativeAdSupport.rememberCompositionContext($composer2);
            ComposableFilter compositeModifier = DelayUtils.materializeModifier($composer2, modifier);
            LocalSnapshot compositionLocalMap = $composer2.currentCompositionLocalMap();
            DefaultLocalProvider factory = DefaultLocalProvider.nodeDefault;
            $composer2.startReusableNode();
            // A node is created only while inserting. On recomposition the existing node is
            // reused.
            if ($composer2.inserting) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }

            CategoryDbUtils.emitIfChanged($composer2, state.content, state);
            CategoryDbUtils.emitIfChanged($composer2, state.scope, scopedCtx);
            CategoryDbUtils.emitIfChanged($composer2, state.measurePolicy, measurePolicy);
            CategoryDbUtils.emitIfChanged($composer2, RenderSlots.slotLocals, compositionLocalMap);
            CategoryDbUtils.launchOnState($composer2, RenderSlots.slotLaunch);
            CategoryDbUtils.emitIfChanged($composer2, RenderSlots.slotModifier, compositeModifier);
            CategoryDbUtils.emitIfActive($composer2, compositeKeyHash, RenderSlots.slotHash);
            $composer2.end(true);
            if (!$composer2.getSkipping()) {
                $composer2.startReplaceGroup(-1259244916);
                // The effect is rebuilt when the state instance changes or nothing was remembered
                // yet.
                boolean shouldUpdate = $composer2.changedInstance(state);
                Object dispose = $composer2.rememberedValue();
                if (shouldUpdate || dispose == ComposerDefaults.EMPTY) {
                    dispose = new DispatchLambda(state, 14);
                    $composer2.updateRememberedValue(dispose);
                }

                FocusUtils.runSideEffect((EffectBlock) dispose, $composer2);
            } else {
                // Both branches open a replace group, so the end(false) below always has a
                // matching start.
                $composer2.startReplaceGroup(-1266202711);
            }

            $composer2.end(false);
        } else {
            $composer2.skipToGroupEnd();
        }

        RestartScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updater = new ComposeLambdaWrapper(state, modifier, measurePolicy, $changed, 1);
        }
    }

    /**
     * ANDs one field filter into a composite. For an AND the field is appended: AND(b, c) with a
     * gives AND(b, c, a). For an OR it is ANDed into each branch: OR(b, c) with a gives OR(AND(a,
     * b), AND(a, c)).
     */
    public static CompositeFilter distributeField(final FieldFilter fieldFilter, final CompositeFilter compositeFilter) {
        if (compositeFilter.isAnd()) {
            List filters = Collections.singletonList(fieldFilter);
            ArrayList combined = new ArrayList(compositeFilter.filters);
            combined.addAll(filters);
            return new CompositeFilter(combined, compositeFilter.operator);
        } else {
            ArrayList distributed = new ArrayList();
            Iterator iterator = Collections.unmodifiableList(compositeFilter.filters).iterator();

            while (iterator.hasNext()) {
                MemberGroupsSpec elt = (MemberGroupsSpec) iterator.next();
                distributed.add(andFilters(fieldFilter, elt));
            }

            return new CompositeFilter(distributed, CompositeFilter$Operator.OR);
        }
    }

    /**
     * Follows delegating sources until a direct one resolves the key. A delegate naming itself as
     * its implementation ends the walk with null instead of recursing.
     */
    public static Object resolveComponent(ComponentSource source, ComponentKey key) {
        if (source instanceof DirectComponentSource) {
            return ((DirectComponentSource) source).resolve(key);
        }
        if (source instanceof DelegatingComponentSource) {
            DelegatingComponentSource delegating = (DelegatingComponentSource) source;
            if (delegating.getImplementation() != source) {
                DelegatingComponentSource implementation = delegating.getImplementation();
                return resolveComponent(implementation, key);
            }
        }
        return null;
    }

    /**
     * Worked example: whole part 2, fraction 0.5 and scale 1000 give 2000 + 500 = 2500. Only the
     * fractional product is rounded.
     */
    public static final long toScaledLong(ScaledValue scaledValue) {
        long wholePart = (long) scaledValue.getWholePart() * scaledValue.getScale();
        return StdlibUtils.roundToLong(scaledValue.getFractionPart() * scaledValue.getScale()) + wholePart;
    }
