// Library cases of ActivityUtils that no app code reaches (not compiled).

import com.google.firebase.firestore.core.CompositeFilter$Operator;

    public static final SdkUtils smallLruCache = new SdkUtils(4);

    public abstract Object getValueFor(EventDispatcher2 dispatcher);

    /**
     * Returns the value cast to Segment. The SegmentSentinels.EMPTY marker instead goes to the
     * throw helper with "Does not contain segment", and the null after that call is reached only
     * if the helper returns.
     */
    public static final Segment toSegmentOrNull(Object value) {
        if (value == SegmentSentinels.EMPTY) {
            CoroutineErrors.throwIllegalStateMessage("Does not contain segment");
            return null;
        }
        return (Segment) value;
    }

    /**
     * Decides whether a filter tree is already in disjunctive normal form. A FieldFilter always
     * is. An AND composite whose children are all non-composite is one conjunction. An OR
     * composite passes when every child is either a FieldFilter or an AND composite with no
     * composite children. Example: (a AND b) OR c passes, while a AND (b OR c) fails because its
     * AND has a composite child.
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

                // An AND of leaves needs no further check. An OR of leaves falls through to the OR
                // branch below, where children that are all fields also pass.
                if (!hasCompositeChild && ((CompositeFilter) filter).isAnd()) {
                    return true;
                }
            }

            if (filter instanceof CompositeFilter && ((CompositeFilter) filter).operator == CompositeFilter$Operator.OR) {
                Iterator iterator = Collections.unmodifiableList(((CompositeFilter) filter).filters).iterator();

                while (iterator.hasNext()) {
                    MemberGroupsSpec subfilter = (MemberGroupsSpec) iterator.next();
                    if (!(subfilter instanceof FieldFilter)) {
                        // A child that is neither a field nor a composite cannot be part of a
                        // normal form.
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

                        // Reached only when the child composite has leaf children. It must also be
                        // an AND, because an OR nested under an OR is not a flat DNF.
                        if (!((CompositeFilter) subfilter).isAnd()) {
                            return false;
                        }
                    }
                }

                return true;
            } else {
                // Covers a non-OR composite that has composite children, and any other filter
                // type.
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Builds the v52 result from five values read from nativeAdAssetBuilder for adView, between
     * opening and closing an mx3 object. The branch depends on whether cy3.b().a is null, and it
     * decides only how that object is started. Both branches run the same build and the same
     * failure mapping, and close the object on success.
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
                // On failure, b(e) is always called first. NonRecoverableException is rethrown
                // unchanged; every other throwable is mapped below before it propagates.
                try {
                    startTracking.b(e);
                    if (e instanceof NonRecoverableException) {
                        throw e;
                    }
                    // a(e) is skipped for cancellations of either kind, so only other failures
                    // reach it.
                    if (!(e instanceof TimeoutCancellationException)
                        && !(e instanceof CancellationException)) {
                        startTracking.a(e);
                    }
                    // The timeout test must come before the CancellationException test.
                    // TimeoutCancellationException extends CancellationException in
                    // kotlinx.coroutines, so swapping the two tests would wrap timeouts as w01.
                    if (e instanceof TimeoutCancellationException) {
                        throw new ads_mobile_sdk.j31(
                            (TimeoutCancellationException) e);
                    }
                    if (e instanceof CancellationException) {
                        throw new ads_mobile_sdk.w01(
                            (CancellationException) e);
                    }
                    // w11 instances pass through unwrapped; anything left over is wrapped in b11.
                    if (e instanceof ads_mobile_sdk.w11) {
                        throw e;
                    }
                    throw new ads_mobile_sdk.b11(e);
                } catch (Throwable th2) {
                    // Every throwable leaving the block above, including a rethrown original,
                    // closes the object with that throwable attached before rethrowUnchecked
                    // propagates it.
                    StdlibUtils.closeFinally(startTracking, th2);
                    throw rethrowUnchecked(th2);
                }
            }
            // On the success path the object is closed without an error before the result is
            // returned.
            startTracking.close();
            return result;
        } else {
            // Runs the same sequence as the branch above, except that the object comes from cy3.a
            // with the signal name, the source and true, rather than from the collector and the
            // loader.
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
     * On API 28 and later the component's superDispatchKeyEvent decides alone. On older levels, an
     * Activity or Dialog callback goes through the window, then through ViewKeyEvents'
     * unhandled-key listeners on the decor view, and last through KeyEvent.dispatch. Any other
     * callback tries the view's unhandled listeners and then the component. A null component
     * always gives false.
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
                // onUserInteraction runs for every key event, before any handler sees it.
                activity.onUserInteraction();
                Window window = activity.getWindow();
                // 8 is Window.FEATURE_ACTION_BAR, 82 is KeyEvent.KEYCODE_MENU
                if (window.hasFeature(8)) {
                    ActionBar actionBar = activity.getActionBar();
                    if (event.getKeyCode() == 82 && actionBar != null) {
                        // The reflective lookup of onMenuKeyEvent runs only once.
                        // menuKeyLookupDone stays true even when the method is missing, so later
                        // menu keys skip straight to the null check.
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
                        // If the action bar consumed the menu key, result is still true and
                        // dispatch stops here.
                        if (handled) {
                            return result;
                        }
                    }
                }
                // Order: window first, then the decor view's unhandled-key listeners, and only
                // then KeyEvent.dispatch. KeyEvent.dispatch gets the decor view's dispatcher state
                // (null when there is no decor view) and the activity as both receiver and target.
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
                // The dialog's key listener is read through its mOnKeyListener field. The field is
                // looked up only once. A missing field or an access failure leaves the listener
                // null, so dispatch goes straight to the window.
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
                // A listener that consumes the key ends dispatch with result true. Otherwise the
                // window, the unhandled-key listeners and KeyEvent.dispatch follow in the same
                // order as for an activity.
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
            // The callback is neither an activity nor a dialog. The view's unhandled-key listeners
            // get the first chance, then the component itself.
            if (view != null && ViewKeyEvents.dispatchUnhandledKeyEvent(view, event) || component.superDispatchKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the provider itself when it already is a CustomLayerMarker, so repeated calls never
     * wrap twice. Any other provider gets a new CustomLayerWrapper.
     */
    public static CustomLayerMarker toMutableFlow(ValueProvider3 provider) {
        return provider instanceof CustomLayerMarker ? (CustomLayerMarker) provider : new CustomLayerWrapper(provider);
    }

    /**
     * Composable that emits one reusable node for the ad content. It writes the state, the
     * composition scope, the measure policy, the locals, the modifier and the key hash into the
     * node through the emit helpers, and registers a side effect tied to the state instance.
     * $changed carries the caller's per-parameter change bits, and the restart scope lets the
     * function run again with the same arguments.
     */
    public static final void ComposeAdContent(final AdContentState state, final ComposableFilter modifier, final CoroutineFunction measurePolicy, RenderState $composer, final int $changed) {
        UiComposer $composer2 = (UiComposer) $composer;
        $composer2.startRestartGroup(-511989831);
        int $dirty;
        // Mask 6 holds the caller's bits for state. When both are clear, the composer compares the
        // instance itself and sets 4 for changed or 2 for unchanged. modifier uses mask 48 with
        // 32/16, and measurePolicy uses mask 384 with 256/128.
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

        // 147 is 128+16+2+1. The masked value equals 146 only when every parameter has its
        // unchanged bit (2, 16, 128) and bit 1 is clear. Only that case may skip the body.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            int compositeKeyHash = Long.hashCode($composer2.compoundKeyHash);
            ScopedContext scopedCtx = NativeAdSupport.rememberCompositionContext($composer2);
            ComposableFilter compositeModifier = DelayUtils.materializeModifier($composer2, modifier);
            LocalSnapshot compositionLocalMap = $composer2.currentCompositionLocalMap();
            DefaultLocalProvider factory = DefaultLocalProvider.nodeDefault;
            $composer2.startReusableNode();
            // While inserting, a new node is created from the default factory. On recomposition
            // the existing node is reused, and the helpers below update only the slots whose
            // values changed.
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
            // When the composer is not skipping, the dispose effect is remembered and rebuilt only
            // when the state instance changed or nothing was remembered yet. The skipping path
            // opens a replace group under a different key, with no effect.
            if (!$composer2.getSkipping()) {
                $composer2.startReplaceGroup(-1259244916);
                boolean shouldUpdate = $composer2.changedInstance(state);
                Object dispose = $composer2.rememberedValue();
                if (shouldUpdate || dispose == ComposerDefaults.EMPTY) {
                    dispose = new DispatchLambda(state, 14);
                    $composer2.updateRememberedValue(dispose);
                }

                FocusUtils.runSideEffect((EffectBlock) dispose, $composer2);
            } else {
                $composer2.startReplaceGroup(-1266202711);
            }

            $composer2.end(false);
        } else {
            $composer2.skipToGroupEnd();
        }

        // A non-null restart scope receives a lambda holding the same three arguments and
        // $changed. The lambda calls this composable again when the scope has to be recomposed.
        RestartScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updater = new ComposeLambdaWrapper(state, modifier, measurePolicy, $changed, 1);
        }
    }

    /**
     * ANDs a field filter into a composite. For an AND composite the field is appended, so the
     * result stays one flat conjunction. For an OR composite the field is distributed over every
     * child. Example: f AND (a OR b) becomes (f AND a) OR (f AND b). Each term is built by
     * andFilters and is therefore simplified too.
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
     * Follows DelegatingComponentSource implementations until a DirectComponentSource resolves the
     * key. A delegating source whose implementation is itself, or any other source type, yields
     * null instead of recursing forever.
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
     * Combines the whole and fractional parts into one long in units of the scale. The whole part
     * is widened to long before the multiply. Example: whole 3, fraction 0.25 and scale 100 give
     * 300 + round(25.0) = 325.
     */
    public static final long toScaledLong(ScaledValue scaledValue) {
        long wholePart = (long) scaledValue.getWholePart() * scaledValue.getScale();
        return StdlibUtils.roundToLong(scaledValue.getFractionPart() * scaledValue.getScale()) + wholePart;
    }

    public static final boolean isSentinel(Object value) {
        return value == SegmentSentinels.EMPTY;
    }

    /**
     * Reads an easing from a theme attribute. An attribute that does not resolve returns the
     * default. A string value is either a cubic-bezier(...) or path(...) function turned into a
     * PathInterpolator, or is otherwise loaded as an interpolator resource by its resource id. A
     * non-string value goes to the argument-error helper.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, int attrResId, TimeInterpolator defaultInterpolator) {
        TypedValue easingTypedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrResId, easingTypedValue, true)) {
            return defaultInterpolator;
        } else if (easingTypedValue.type == TypedValue.TYPE_STRING) {
            String easingString = String.valueOf(easingTypedValue.string);
            if (!isFunctionSyntax(easingString, "cubic-bezier") && !isFunctionSyntax(easingString, "path")) {
                return AnimationUtils.loadInterpolator(context, easingTypedValue.resourceId);
            } else if (isFunctionSyntax(easingString, "cubic-bezier")) {
                // "cubic-bezier(" is 13 characters, so this cut keeps what lies between the
                // parentheses. Example: "cubic-bezier(0.4,0,0.2,1)" gives the four points 0.4, 0,
                // 0.2 and 1, passed in that order.
                String[] controlPoints = easingString.substring(13, easingString.length() - 1).split(",");
                if (controlPoints.length == 4) {
                    return new PathInterpolator(parseControlPoint(0, controlPoints), parseControlPoint(1, controlPoints), parseControlPoint(2, controlPoints), parseControlPoint(3, controlPoints));
                } else {
                    // Any other count, for example three points, goes to the error helper with the
                    // count appended to the message.
                    XAesGcmProtoSerialization.throwIllegalIntArgument(controlPoints.length, "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ");
                    return null;
                }
            } else if (isFunctionSyntax(easingString, "path")) {
                final String pathData = StringFormatter.substringTrimmed(1, 5, easingString);

                Path path = new Path();
                PathSegment[] pathSegments = CaptureSessionStore.parsePathData(pathData);
                // A RuntimeException while applying the parsed path segments is reported with the
                // path data in the message and the original exception as the cause.
                try {
                    CaptureSessionStore.applyToPath(pathSegments, path);
                } catch (RuntimeException e) {
                    ErrorLogger2.throwWithCause("Error in parsing ".concat(pathData), e);
                    return null;
                }
                return new PathInterpolator(path);
            } else {
                CoroutineErrors.throwIllegalArgumentMessage("Invalid motion easing type: ".concat(easingString));
                return null;
            }
        } else {
            CoroutineErrors.throwIllegalArgumentMessage("Motion easing theme " + "attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* " + "attributes.");
            return null;
        }
    }

    /**
     * Checks whether a value is storable. ValueWrapper kinds long, double and number are checked
     * again on their inner value, a null inner value counts as supported, and other wrapper kinds
     * are rejected. A plain value must be an instance of one of bundleSafeTypes. A Marker2 that is
     * also Serializable is rejected before that list is consulted, even if a listed type would
     * match.
     */
    public static final boolean isSupportedValue(Object value) {
        if (!(value instanceof ValueWrapper)) {
            if (value instanceof Marker2 && value instanceof Serializable) {
                return false;
            } else {

                for (Class c : bundleSafeTypes) {
                    if (c.isInstance(value)) {
                        return true;
                    }
                }
                return false;
            }
        } else if (((ValueWrapper) value).getKind() != Config.TYPE_LONG && ((ValueWrapper) value).getKind() != Config.TYPE_DOUBLE && ((ValueWrapper) value).getKind() != ValueType.TYPE_NUMBER) {
            return false;
        } else {
            Object numberValue = ((ValueWrapper) value).getValue();
            return numberValue != null ? isSupportedValue(numberValue) : true;
        }
    }

    /**
     * From API 29 the call goes straight through. Below that it is tried while
     * transitionGroupAvailable holds. The first NoSuchMethodError clears the flag, so later calls
     * do nothing instead of failing again.
     */
    public static void setTransitionGroupCompat(ViewGroup viewGroup, boolean transitionGroup) {
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModes.setTransitionGroup(viewGroup, transitionGroup);
            return;
        }
        if (transitionGroupAvailable) {
            try {
                BlendModes.setTransitionGroup(viewGroup, transitionGroup);
                return;
            } catch (NoSuchMethodError ignored) {
                transitionGroupAvailable = false;
            }
        }
    }

    /**
     * Handles a key event the view tree did not consume, on levels before API 28; from 28 it
     * returns false at once. Each view keeps one UnhandledKeyDispatcher in a view tag, created on
     * first use. Its rootView field holds a weak reference to the last event seen, so the same
     * KeyEvent object offered twice returns false the second time.
     */
    public static boolean handleUnhandledKeyEvent(View v, KeyEvent event) {
        WeakHashMap viewMap = ViewKeyEvents.viewMap;
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        } else {
            ArrayList pendingListeners = UnhandledKeyDispatcher.pendingListeners;
            UnhandledKeyDispatcher dispatcher = (UnhandledKeyDispatcher) v.getTag(androidx.core.R.id.tag_unhandled_key_event_manager);
            Reference viewReference = null;
            if (dispatcher == null) {
                dispatcher = new UnhandledKeyDispatcher();
                dispatcher.attachedViews = null;
                dispatcher.viewTags = null;
                dispatcher.rootView = null;
                v.setTag(androidx.core.R.id.tag_unhandled_key_event_manager, dispatcher);
            }

            Reference lastEvent = dispatcher.rootView;
            if (lastEvent != null && lastEvent.get() == event) {
                return false;
            }

            dispatcher.rootView = new WeakReference<>(event);
            if (dispatcher.viewTags == null) {
                dispatcher.viewTags = new SparseArray<>();
            }

            SparseArray viewTags = dispatcher.viewTags;
            // Action 1 is KeyEvent.ACTION_UP. The view recorded for this key code is taken and its
            // entry removed, so a key-up clears the mapping for its key code. Other actions only
            // look the entry up.
            if (event.getAction() == 1) {
                int index = viewTags.indexOfKey(event.getKeyCode());
                if (index >= 0) {
                    viewReference = (WeakReference) viewTags.valueAt(index);
                    viewTags.removeAt(index);
                }
            }

            if (viewReference == null) {
                viewReference = (WeakReference) viewTags.get(event.getKeyCode());
            }

            // No recorded view means no view claimed this key. A recorded view that has been
            // collected or detached still returns true.
            if (viewReference == null) {
                return false;
            }

            View targetView = (View) viewReference.get();
            if (targetView != null && targetView.isAttachedToWindow()) {
                ArrayList listeners = (ArrayList) targetView.getTag(androidx.core.R.id.tag_unhandled_key_listeners);
                if (listeners != null) {
                    int last = listeners.size() - 1;
                    if (last >= 0) {
                        listeners.get(last).getClass();
                        Errors.fail();
                        return false;
                    }
                }
            }

            return true;
        }
    }

    /**
     * Reports whether app tracing is on. API 29 and later ask the platform directly. Older levels
     * look up Trace.TRACE_TAG_APP and Trace.isTagEnabled by reflection on first use, keep both in
     * fields, and then invoke the method. Any failure is logged under "isTagEnabled" and reported
     * as false.
     */
    public static final boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return BlendModes.isTracingEnabled();
        } else {
            try {
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong((Object) null);
                    isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
                }

                Method method = isTagEnabledMethod;
                if (method != null) {
                    return (Boolean) method.invoke((Object) null, traceTagApp);
                } else {
                    throw new IllegalArgumentException("Required value was null.");
                }
            } catch (Exception e) {
                logReflectionError("isTagEnabled", e);
                return false;
            }
        }
    }

    /**
     * Wrapper composable that remembers one AdContentState at its place in the composition and
     * forwards to ComposeAdContent. The state is created only when nothing was remembered yet, so
     * recompositions reuse the same instance.
     */
    public static final void ComposeAdScope(final ComposableFilter modifier, final CoroutineFunction content, RenderState $composer, final int $changed) {
        final UiComposer $composer2 = (UiComposer) $composer;
        $composer2.startRestartGroup(-1298353104);
        int $dirty;
        // Uses the same bit scheme as ComposeAdContent: modifier has mask 6 with 4/2, and content
        // has mask 48 with 32/16. 19 is 16+2+1, and 18 means both parameters are unchanged and bit
        // 1 is clear.
        if ((6 & $changed) == 0) {
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        if ((48 & $changed) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 32 : 16;
        }

        if ($composer2.shouldExecute($dirty & 1, (19 & $dirty) != 18)) {
            Object state = $composer2.rememberedValue();
            if (state == ComposerDefaults.EMPTY) {
                state = new AdContentState(CompatHelper.kindSeven);
                $composer2.updateRememberedValue(state);
            }

            // Shifting left by 3 moves modifier's bits from mask 6 to 48 and content's bits from
            // 48 to 384. Those are the slots of ComposeAdContent's second and third parameters,
            // and 0x3f0 keeps only them. The state slot is left at zero, so ComposeAdContent
            // compares the state instance itself.
            ComposeAdContent((AdContentState) state, modifier, content, $composer2, $dirty << 3 & 0x3f0);
        } else {
            $composer2.skipToGroupEnd();
        }

        RestartScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updater = new AdTagKt$$ExternalSyntheticLambda3(modifier, content, $changed);
        }

    }

    /**
     * Flattens a validated filter. A composite with one child becomes that child, simplified. A
     * composite without composite children is returned unchanged. Otherwise the children are
     * simplified and any child composite with the same operator is spliced in. Example: a AND (b
     * AND c) becomes a AND b AND c, while a AND (b OR c) keeps its OR child. A result with a
     * single member is returned on its own.
     */
    public static MemberGroupsSpec simplifyFilter(MemberGroupsSpec filter) {
        validateFilter(filter);
        if (filter instanceof FieldFilter) {
            return filter;
        } else {
            CompositeFilter compositeFilter = (CompositeFilter) filter;
            ArrayList filters = compositeFilter.filters;
            CompositeFilter$Operator op = compositeFilter.operator;
            List subfilters = Collections.unmodifiableList(filters);
            if (subfilters.size() == 1) {
                return simplifyFilter((MemberGroupsSpec) subfilters.get(0));
            } else {
                Iterator iterator = compositeFilter.filters.iterator();
                MemberGroupsSpec subfilter;
                // This loop only checks whether any child is a composite. If none is, the filter
                // is already flat and the original object is returned.
                do {
                    if (!iterator.hasNext()) {
                        return compositeFilter;
                    }

                    subfilter = (MemberGroupsSpec) iterator.next();
                } while (!(subfilter instanceof CompositeFilter));

                ArrayList simplifiedSubfilters = new ArrayList();

                for (Iterator subIterator = subfilters.iterator(); subIterator.hasNext(); ) {
                    simplifiedSubfilters.add(simplifyFilter((MemberGroupsSpec) subIterator.next()));
                }

                List filtersToCombine = new ArrayList();
                Iterator combineIterator = simplifiedSubfilters.iterator();

                while (combineIterator.hasNext()) {
                    MemberGroupsSpec filterToCombine = (MemberGroupsSpec) combineIterator.next();
                    if (filterToCombine instanceof FieldFilter) {
                        filtersToCombine.add(filterToCombine);
                    } else if (filterToCombine instanceof CompositeFilter) {
                        CompositeFilter format = (CompositeFilter) filterToCombine;
                        // Only same-operator children are merged, because AND inside AND and OR
                        // inside OR can be regrouped freely. A child with a different operator
                        // stays nested.
                        if (format.operator.equals(op)) {
                            filtersToCombine.addAll(Collections.unmodifiableList(format.filters));
                        } else {
                            filtersToCombine.add(format);
                        }
                    }
                }

                if (filtersToCombine.size() == 1) {
                    return (MemberGroupsSpec) filtersToCombine.get(0);
                } else {
                    return new CompositeFilter(filtersToCombine, op);
                }
            }
        }
    }

    /**
     * Rewrites a filter into disjunctive normal form, bottom-up. Each child is converted first and
     * the rebuilt composite is simplified. If the result is not yet DNF, it must be an AND of two
     * or more DNF terms, which are folded left to right with andFilters so the ORs move outward.
     * Example: (a OR b) AND c becomes (a AND c) OR (b AND c).
     */
    public static MemberGroupsSpec toDisjunctiveNormalForm(MemberGroupsSpec filter) {
        validateFilter(filter);
        if (filter instanceof FieldFilter) {
            return filter;
        } else {
            CompositeFilter compositeFilter = (CompositeFilter) filter;
            int subfilterCount = Collections.unmodifiableList(compositeFilter.filters).size();
            if (subfilterCount == 1) {
                return toDisjunctiveNormalForm((MemberGroupsSpec) filter.getItems().get(0));
            } else {
                ArrayList dnfSubfilters = new ArrayList();
                for (Iterator iterator = Collections.unmodifiableList(compositeFilter.filters).iterator(); iterator.hasNext(); ) {
                    dnfSubfilters.add(toDisjunctiveNormalForm((MemberGroupsSpec) iterator.next()));
                }

                MemberGroupsSpec simplified = simplifyFilter(new CompositeFilter(dnfSubfilters, compositeFilter.operator));
                if (isInDnf(simplified)) {
                    return simplified;
                }

                // These checks hold by construction. A field filter or an OR of DNF terms would
                // have passed isInDnf, and simplifyFilter unwraps a one-child composite, so only a
                // multi-term AND is left.
                Assertions.check(simplified instanceof CompositeFilter, "field filters are already in DNF form.");
                CompositeFilter simplifiedComposite = (CompositeFilter) simplified;
                boolean isAnd = simplifiedComposite.isAnd();
                ArrayList terms = simplifiedComposite.filters;
                Assertions.check(isAnd, "Disjunction of filters all of which are already in DNF form is itself in DNF form.");
                Assertions.check(Collections.unmodifiableList(terms).size() > 1, "Single-filter composite filters are already in DNF form.");
                MemberGroupsSpec result = (MemberGroupsSpec) Collections.unmodifiableList(terms).get(0);
                for (int i = 1; i < Collections.unmodifiableList(terms).size(); ++i) {
                    result = andFilters(result, (MemberGroupsSpec) Collections.unmodifiableList(terms).get(i));
                }

                return result;
            }
        }
    }

    /**
     * Only FieldFilter and CompositeFilter are accepted. Any other type, and null, fails the
     * assertion.
     */
    public static void validateFilter(MemberGroupsSpec filter) {
        Assertions.check(filter instanceof FieldFilter || filter instanceof CompositeFilter, "Only field filters and composite filters are accepted.");
    }

    /**
     * Builds the conjunction of two filters and returns it simplified. Two field filters form a
     * new two-member AND. A field and a composite go through distributeField, whichever side the
     * field is on. Two ANDs are concatenated. Otherwise at least one side is an OR, each of its
     * members is ANDed recursively with the other side, and the results are joined by OR. Example:
     * (a OR b) AND (c AND d) yields (a AND c AND d) OR (b AND c AND d).
     */
    public static MemberGroupsSpec andFilters(MemberGroupsSpec lhs, MemberGroupsSpec rhs) {
        MemberGroupsSpec result = null;
        validateFilter(lhs);
        validateFilter(rhs);
        boolean lhsIsFieldFilter = lhs instanceof FieldFilter;
        boolean rhsIsFieldFilter = rhs instanceof FieldFilter;

        if (lhsIsFieldFilter && rhsIsFieldFilter) {
            result = new CompositeFilter(Arrays.asList(new MemberGroupsSpec[]{(FieldFilter) lhs, (FieldFilter) rhs}), CompositeFilter$Operator.AND);
        } else if (lhsIsFieldFilter && rhs instanceof CompositeFilter) {
            result = distributeField((FieldFilter) lhs, (CompositeFilter) rhs);
        } else if (lhs instanceof CompositeFilter && rhsIsFieldFilter) {
            result = distributeField((FieldFilter) rhs, (CompositeFilter) lhs);
        } else {
            CompositeFilter lhsCompositeFilter = (CompositeFilter) lhs;
            CompositeFilter rhsCompositeFilter = (CompositeFilter) rhs;
            ArrayList lhsFilters = lhsCompositeFilter.filters;
            CompositeFilter$Operator lhsOperator = lhsCompositeFilter.operator;
            // Both sides must be non-empty; distributing an empty OR would otherwise produce an
            // empty OR.
            Assertions.check(
                !Collections.unmodifiableList(lhsFilters).isEmpty() && !Collections.unmodifiableList(rhsCompositeFilter.filters).isEmpty(),
                "Found an empty composite filter");
            if (lhsCompositeFilter.isAnd() && rhsCompositeFilter.isAnd()) {
                List rhsFilters = Collections.unmodifiableList(rhsCompositeFilter.filters);
                ArrayList newFilters = new ArrayList(lhsCompositeFilter.filters);
                newFilters.addAll(rhsFilters);
                result = new CompositeFilter(newFilters, lhsOperator);
            } else {
                CompositeFilter$Operator orOperator = CompositeFilter$Operator.OR;
                CompositeFilter filterToDistribute;
                // When both sides are OR, the left one is distributed over the right. When only
                // one side is OR, that side is chosen. Either way the recursion iterates the
                // members of an OR.
                if (lhsOperator == orOperator) {
                    filterToDistribute = lhsCompositeFilter;
                } else {
                    filterToDistribute = rhsCompositeFilter;
                }

                CompositeFilter filterToBeDistributedOver;
                if (lhsOperator == orOperator) {
                    filterToBeDistributedOver = rhsCompositeFilter;
                } else {
                    filterToBeDistributedOver = lhsCompositeFilter;
                }

                ArrayList newFilterList = new ArrayList();

                for (Iterator iterator = Collections.unmodifiableList(filterToDistribute.filters).iterator(); iterator.hasNext(); ) {
                    MemberGroupsSpec filterToAnd = (MemberGroupsSpec) iterator.next();
                    newFilterList.add(andFilters(filterToAnd, filterToBeDistributedOver));
                }

                result = new CompositeFilter(newFilterList, CompositeFilter$Operator.OR);
            }
        }

        return simplifyFilter(result);
    }

    /**
     * Returns the theme attribute's integer only when it resolves to a decimal integer. A missing
     * attribute or any other type, hexadecimal integers included, gives defaultValue.
     */
    public static int resolveInteger(int attrResId, int defaultValue, Context context) {
        TypedValue value = ThemeUtils.resolveTypedValue(attrResId, context);
        if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return defaultValue;
    }

    /**
     * Parses a signed decimal long, saturating overly long digit strings instead of throwing. A
     * leading sign is not counted as a digit. Strings of at most 16 characters after the sign go
     * straight to Long.parseLong.
     */
    public static final long parseLongSafe(String rawStr) {
        int length = rawStr.length();
        int i;
        if (length > 0 && StringSearch.containsChar("+-", rawStr.charAt(0))) {
            i = 1;
        } else {
            i = 0;
        }

        // Digit strings too long for a long saturate to the bounds
        checkOverflow:
        {
            // For longer strings, leading zeros are skipped by advancing digitsBegin. A character
            // that is not a digit abandons this check and leaves the error to Long.parseLong. ':'
            // is the character after '9', and '0' is handled by the branch above. Example:
            // "00000000000000000123" (20 characters) leaves 3 significant digits and is parsed
            // normally. Seventeen significant digits saturate to Long.MIN_VALUE with a leading
            // '-', and to Long.MAX_VALUE otherwise.
            if (length - i > 16) {
                int digitsBegin = i;
                for (; i < length; i++) {
                    char ch = rawStr.charAt(i);
                    if (ch == '0') {
                        if (digitsBegin == i) {
                            ++digitsBegin;
                        }
                    } else if ('1' > ch || ch >= ':') {
                        break checkOverflow;
                    }
                }

                if (length - digitsBegin > 16) {
                    if (rawStr.charAt(0) == '-') {
                        return Long.MIN_VALUE;
                    }

                    return Long.MAX_VALUE;
                }
            }
        }

        // A '+' followed by a digit is dropped before parsing. A '+' followed by anything else is
        // kept, so Long.parseLong rejects it.
        if (StringPrefixes.startsWith(rawStr, "+", false) && length > 1) {
            char ch = rawStr.charAt(1);
            if ('0' <= ch && ch < ':') {
                return Long.parseLong(StringSearch.drop(1, rawStr));
            }
        }
        return Long.parseLong(rawStr);
    }

    /**
     * Parses an ISO-8601 duration such as "PT1H30M" into the encoded long built by durationOfNanos
     * and encodeMillisRepresentation. The accepted form is an optional sign, then 'P', then days,
     * then an optional 'T' followed by hours, minutes and seconds. Components are summed and the
     * sign is applied at the end. Malformed input goes to the error helpers, and the 0 returns
     * after them are reached only if those helpers return.
     */
    public static final long parseIsoDuration(String value) {
        int length = value.length();
        if (length == 0) {
            CoroutineErrors.throwIllegalArgumentMessage("The string is empty");
            return 0L;
        }

        int initMarker = DurationConverter.initMarker;
        char firstChar = value.charAt(0);
        int index;
        if (firstChar != '+' && firstChar != '-') {
            index = 0;
        } else {
            index = 1;
        }

        // isNegative requires that a sign was consumed (index 1) and that it is '-'. A leading '+'
        // leaves it false.
        boolean isNegative = index > 0 && value.length() > 0 && BackupFileUtils.charEquals(value.charAt(0), '-', false);
        if (length <= index) {
            CoroutineErrors.throwIllegalArgumentMessage("No components");
            return 0L;
        }
        if (value.charAt(index) != 'P') {
            RsaSsaKeyHandler.throwIllegalArgument();
            return 0L;
        }

        int i = index + 1;
        if (i == length) {
            RsaSsaKeyHandler.throwIllegalArgument();
            return 0L;
        }

        DurationUnit prevUnit = null;
        long total = 0L;
        boolean timeComponent = false;
        while (i < length) {
            if (value.charAt(i) == 'T') {
                // A 'T' is allowed once and must be followed by at least one component. A second
                // 'T' or a trailing one fails.
                if (!timeComponent && ++i != length) {
                    timeComponent = true;
                    continue;
                }

                RsaSsaKeyHandler.throwIllegalArgument();
                return 0L;
            }

            int valueEnd;
            // The number runs over digits and the characters '+', '-' and '.', so values such as
            // "-1.5" are captured whole. The first other character is taken as the unit.
            for (valueEnd = i; valueEnd < value.length(); ++valueEnd) {
                char ch = value.charAt(valueEnd);
                if (('0' > ch || ch >= ':') && !StringSearch.containsChar("+-.", ch)) {
                    break;
                }
            }

            String component = value.substring(i, valueEnd);
            if (component.length() == 0) {
                RsaSsaKeyHandler.throwIllegalArgument();
                return 0L;
            }

            i = component.length() + i;
            // A number at the end of the string has no unit character after it and fails here.
            if (i < 0 || i >= value.length()) {
                CoroutineErrors.throwIllegalArgumentMessage("Missing unit for value ".concat(component));
                return 0L;
            }

            char unitChar = value.charAt(i);
            ++i;
            DurationUnit unit;
            // Before 'T' only 'D' is accepted; after it only 'H', 'M' and 'S'. So "P1M" and "P1W"
            // fail.
            if (!timeComponent) {
                if (unitChar != 'D') {
                    CoroutineErrors.throwIllegalArgumentMessage(ToastHelper.concat("Invalid or unsupported duration ISO non-time unit: ", unitChar));
                    return 0L;
                }
                unit = DurationUnit.DAYS;
            } else if (unitChar == 'H') {
                unit = DurationUnit.HOURS;
            } else if (unitChar == 'M') {
                unit = DurationUnit.MINUTES;
            } else if (unitChar == 'S') {
                unit = DurationUnit.SECONDS;
            } else {
                CoroutineErrors.throwIllegalArgumentMessage(ToastHelper.concat("Invalid duration ISO time unit: ", unitChar));
                return 0L;
            }

            // Units must strictly decrease, since DurationUnit is ordered from nanoseconds up to
            // days. "PT1H30M" passes because MINUTES comes after HOURS. "PT30M1H" and a repeated
            // unit such as "PT1M2M" fail.
            if (prevUnit != null && prevUnit.compareTo(unit) <= 0) {
                CoroutineErrors.throwIllegalArgumentMessage("Unexpected order of duration components");
                return 0L;
            }

            int fractionIndex = StringSearch.indexOfChar(component, '.', 0, 6);
            // Only seconds may be fractional. "PT1.5S" adds 1 second through parseLongSafe("1")
            // and 0.5 second through Double.parseDouble(".5") and durationOfDouble. For any other
            // unit, a '.' in the number makes parseLongSafe throw NumberFormatException.
            if (unit == DurationUnit.SECONDS && fractionIndex > 0) {
                total = DurationConverter.plus(
                    DurationConverter.plus(total, durationOfLong(parseLongSafe(component.substring(0, fractionIndex)), unit)),
                    durationOfDouble(Double.parseDouble(component.substring(fractionIndex)), unit));
            } else {
                total = DurationConverter.plus(total, durationOfLong(parseLongSafe(component), unit));
            }
            prevUnit = unit;
        }

        if (isNegative) {
            return DurationConverter.negate(total);
        }
        return total;
    }

    /**
     * Converts a count of unit into the encoded form. maxNsInUnit is the nanosecond limit
     * expressed in unit, and TimeUnit.convert truncates, so for DAYS it is 53375. Counts within
     * ±maxNsInUnit are stored as nanoseconds. Larger counts are converted to milliseconds, clamped
     * to ±4611686018427387903 (Long.MAX_VALUE / 2), and stored in millisecond form.
     */
    public static final long durationOfLong(long $this$toDuration, DurationUnit unit) {
        DurationUnit nanos = DurationUnit.NANOSECONDS;
        long maxNsInUnit = unit.getTimeUnit$kotlin_stdlib().convert(4611686018426999999L, nanos.getTimeUnit$kotlin_stdlib());
        if (-maxNsInUnit <= $this$toDuration && $this$toDuration <= maxNsInUnit) {
            return durationOfNanos(nanos.getTimeUnit$kotlin_stdlib().convert($this$toDuration, unit.getTimeUnit$kotlin_stdlib()));
        } else {
            DurationUnit millis = DurationUnit.MILLISECONDS;
            return encodeMillisRepresentation(NativeAdSupport.coerceIn(millis.getTimeUnit$kotlin_stdlib().convert($this$toDuration, unit.getTimeUnit$kotlin_stdlib()), -4611686018427387903L, 4611686018427387903L));
        }
    }

    /**
     * Makes the same choice for a double. The value is converted to nanoseconds and rounded, and
     * used as nanoseconds when it lies in [-4611686018426999999, 4611686018427000000). Otherwise
     * the original double is converted to milliseconds and rounded, then passed to
     * durationOfMillis. NaN is rejected.
     */
    public static final long durationOfDouble(double $this$toDuration, DurationUnit unit) {
        double nsDouble = DurationUnits.convertDurationUnit($this$toDuration, unit, DurationUnit.NANOSECONDS);
        if (!Double.isNaN(nsDouble)) {
            long nsLong = StdlibUtils.roundToLong(nsDouble);
            return -4611686018426999999L <= nsLong && nsLong < 4611686018427000000L ? durationOfNanos(nsLong) : durationOfMillis(StdlibUtils.roundToLong(DurationUnits.convertDurationUnit($this$toDuration, unit, DurationUnit.MILLISECONDS)));
        } else {
            CoroutineErrors.throwIllegalArgumentMessage("Duration value cannot be NaN.");
            return 0L;
        }
    }

    /**
     * Milliseconds within [-4611686018426, 4611686018427), which is the nanosecond limit divided
     * by 1,000,000, are multiplied by 1,000,000 and stored as nanoseconds. Outside that range they
     * are clamped to ±4611686018427387903 and stored in millisecond form. Example: 1500 ms becomes
     * 1,500,000,000 ns, encoded as 3,000,000,000.
     */
    public static final long durationOfMillis(final long $this$asDurationMillis) {
        return -4611686018426L <= $this$asDurationMillis && $this$asDurationMillis < 4611686018427L ? durationOfNanos($this$asDurationMillis * 1000000L) : encodeMillisRepresentation(NativeAdSupport.coerceIn($this$asDurationMillis, -4611686018427387903L, 4611686018427387903L));
    }

    // Nanosecond durations are stored shifted left with a clear low bit
    public static final long durationOfNanos(final long $this$asDurationNanos) {
        int initMarker = DurationConverter.initMarker;
        int marker = DurationConstants.marker;
        // Example: 5 ns encodes as 10. The shift doubles the value, so magnitude and sign survive
        // only for values inside the nanosecond range that callers check first.
        return $this$asDurationNanos << 1;
    }

    // Millisecond durations are stored shifted left with the low bit set
    public static final long encodeMillisRepresentation(final long $this$asDurationMillisInDoubleRepresentation) {
        int initMarker = DurationConverter.initMarker;
        int marker = DurationConstants.marker;
        // Example: 3 ms encodes as 7. The low bit is what tells this form apart from nanoseconds.
        return ($this$asDurationMillisInDoubleRepresentation << 1) + 1L;
    }

    public static final long durationOfInt(int $this$toDuration, DurationUnit unit) {
        // Units up to seconds are converted straight to nanoseconds. Even Integer.MAX_VALUE
        // seconds is about 2.1e18 ns, below the nanosecond limit of about 4.6e18, so no range
        // check is needed. Minutes and larger units go through durationOfLong.
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            DurationUnit nanos = DurationUnit.NANOSECONDS;
            return durationOfNanos(nanos.getTimeUnit$kotlin_stdlib().convert($this$toDuration, unit.getTimeUnit$kotlin_stdlib()));
        }
        return durationOfLong($this$toDuration, unit);
    }

    // read nowhere (ads-SDK supplier hub)
    public static final ServiceFactory outputCache = new ServiceFactory(21);

    // Iconics menu-XML icon parser copy (IconicsMenuInflaterUtil internals); inflateMenuWithIcons calls the library now
    public static void parseMenuXml(Context context, AttributeSet attrs, XmlPullParser parser, Menu menu, boolean group) throws IOException, XmlPullParserException {
        // Advances the parser to the first start tag. If that tag is not <menu>, Errors.fail is
        // called with "Expecting menu, got" and the tag name, and the method returns without
        // touching the menu.
        int eventType = parser.getEventType();
        String tagName;
        boolean lookingForEndOfUnknownTag = false;
        String unknownTagName = null;

        // This loop will skip to the menu start tag
        do {
            if (eventType == XmlPullParser.START_TAG) {
                tagName = parser.getName();
                if ("menu".equals(tagName)) {
                    // Go to next tag
                    eventType = parser.next();
                    break;
                }
                Errors.fail(StringConcat.concat("Expecting menu, got ", tagName));
                return;
            }
            eventType = parser.next();
        } while (eventType != XmlPullParser.END_DOCUMENT);

        boolean reachedEndOfMenu = false;
        // Walks the menu body until its closing </menu>. Items get icons. A nested <menu> is
        // parsed recursively only when group is true. Any other tag, such as <group>, sets
        // lookingForEndOfUnknownTag, and start tags are then ignored until that tag's end tag.
        while (!reachedEndOfMenu) {
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    if (lookingForEndOfUnknownTag) {
                        break;
                    }

                    tagName = parser.getName();
                    switch (tagName) {
                        case "item":
                            // The item's raw XML attributes are copied into a map so its "id"
                            // attribute can be read by name.
                            HashMap<String, String> attrsMap = new HashMap<>();
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                attrsMap.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                            }

                            // The icon attributes are read from the attrs set passed in, using the
                            // Iconics styleable. Each builder field names the styleable index to
                            // read for one icon property.
                            TypedArray a = context.obtainStyledAttributes(attrs, com.mikepenz.iconics.core.R.styleable.Iconics);
                            IconDrawable icon;
                            try {
                                IconBuilder builder = new IconBuilder(context, a);
                                builder.iconAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_icon;
                                builder.colorAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_color;
                                builder.sizeAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_size;
                                builder.paddingAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_padding;
                                builder.offsetXAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_offset_x;
                                builder.offsetYAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_offset_y;
                                builder.contourColorAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_contour_color;
                                builder.contourWidthAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_contour_width;
                                builder.backgroundColorAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_background_color;
                                builder.cornerRadiusAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_corner_radius;
                                builder.backgroundContourColorAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_background_contour_color;
                                builder.backgroundContourWidthAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_background_contour_width;
                                builder.shadowRadiusAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_shadow_radius;
                                builder.shadowDxAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_shadow_dx;
                                builder.shadowDyAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_shadow_dy;
                                builder.shadowColorAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_shadow_color;
                                builder.animationsAttr = com.mikepenz.iconics.core.R.styleable.Iconics_ico_animations;

                                icon = builder.build(true);
                            } finally {
                                // The TypedArray is recycled even when building the icon throws.
                                a.recycle();
                            }

                            if (icon != null) {
                                // An id such as "@+id/save" loses "@" and then "+id/", leaving
                                // "save" to be resolved with getIdentifier against this package.
                                // The menu item with that id receives the icon.
                                String name = attrsMap.get("id").replace("@", "");
                                if (name.startsWith("+id/")) {
                                    name = name.replace("+id/", "");
                                }

                                int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
                                MenuItem item = menu.findItem(id);
                                item.setIcon(icon);
                            }
                            break;

                        case "menu":
                            if (group) {
                                parseMenuXml(context, attrs, parser, menu, group);
                            }
                            break;

                        default:
                            lookingForEndOfUnknownTag = true;
                            unknownTagName = tagName;
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    tagName = parser.getName();
                    // An end tag stops the skipping only when its name matches the skipped tag.
                    // Otherwise a </menu> ends the loop.
                    if (lookingForEndOfUnknownTag && tagName.equals(unknownTagName)) {
                        lookingForEndOfUnknownTag = false;
                        unknownTagName = null;
                    } else if (tagName.equals("menu")) {
                        reachedEndOfMenu = true;
                    }
                    break;

                // Reaching the end of the document inside a menu is reported through Errors.fail
                // and ends the loop. continue skips parser.next(), since nothing is left to read.
                case XmlPullParser.END_DOCUMENT:
                    Errors.fail("Unexpected end of document");
                    reachedEndOfMenu = true;
                    continue;
            }

            eventType = parser.next();
        }

    }
