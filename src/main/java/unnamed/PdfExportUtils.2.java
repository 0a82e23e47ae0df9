// Library cases of PdfExportUtils that no app code reaches (not compiled).

    public static final ObjectPool eightSlotPool = new ObjectPool(8);

    /**
     * Submits block to the executor wrapped in an ExecuteTaskRunnable, together with stateCell and
     * the completer. The returned CallbackAdapter pairs that same stateCell with the future.
     */
    public static final CallbackAdapter executeAsync(TaskHost taskHost, String str, Executor executor, NoArgFunction block) {
        UnitValue unit = UnitValue.INSTANCE;
        StateCell stateCell = new StateCell(CallbackAdapter.ZERO);
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new SettableResult();
        CompleterFuture future = new CompleterFuture(completer);
        // The completer and the future point at each other, and the future is created before any
        // work is submitted, so it can take an exception from submission.
        completer.future = future;
        completer.tag = DebugUtils.class;
        try {
            executor.execute(new ExecuteTaskRunnable(taskHost, str, block, stateCell, completer, 3));
            // The tag becomes the unit value only after execute returns normally. If execute
            // throws, for example on a rejected submission, the exception is put into the future
            // instead of being thrown to the caller.
            completer.tag = unit;
        } catch (Exception ex) {
            future.setException(ex);
        }

        return new CallbackAdapter(stateCell, future);
    }

    /**
     * Follows WrappedTypeRef.inner recursively until it reaches a TypeDescriptor and returns its
     * kClass. Any other kind of TypeRef gives null.
     */
    public static final ClassDescriptor unwrapRealValue(TypeRef typeRef) {
        return typeRef instanceof TypeDescriptor ? ((TypeDescriptor) typeRef).kClass
                : typeRef instanceof WrappedTypeRef ? unwrapRealValue(((WrappedTypeRef) typeRef).inner)
                : null;
    }

    /**
     * Emits the cues active at event n for the span up to event n + 1. With event times 0, 2000
     * and 5000 and n = 1, that is start 2000 and duration 3000. An empty cue list emits nothing.
     */
    public static void emitChunkForIndex(CueTimeline timeline, int n, CueConsumer consumer) {
        long chunkStartUs = timeline.eventTimeAt(n);

        List samples = timeline.cuesAt(chunkStartUs);

        if (!samples.isEmpty()) {
            // The last event has no following time to end its span, so non-empty cues there go to
            // CheckUtils.fail instead of being emitted.
            if (n == timeline.eventTimeCount() - 1) {
                CheckUtils.fail();
                return;
            }

            long chunkDurationUs = timeline.eventTimeAt(n + 1) - timeline.eventTimeAt(n);

            // Equal neighbouring times give a zero duration, and such a span is skipped.
            if (chunkDurationUs > 0L) {
                consumer.accept(new TimedCues(samples, chunkStartUs, chunkDurationUs));
            }
        }
    }

    public static void emitSamplesInRange(CueTimeline timeline, CueOutputOptions options, CueConsumer consumer) {
        long leftStartUs = options.startTimeUs;
        int i = 0;
        int leftChunkIdx;
        // When startTimeUs is this sentinel value, emission starts at event 0 and no leading
        // partial span is produced.
        if (leftStartUs == -9223372036854775807L) {
            leftChunkIdx = 0;
        } else {
            leftChunkIdx = timeline.nextEventTimeIndex(leftStartUs);
            if (leftChunkIdx == -1) {
                // An index of -1 is mapped to the event count, so the main loop below emits
                // nothing.
                leftChunkIdx = timeline.eventTimeCount();
            }
            // Steps back one index when the previous event time equals the start exactly, so the
            // span that begins at the start is included. With times 0, 1000 and 3000, start 1000
            // and a returned index of 2, the index becomes 1.
            if (leftChunkIdx > 0 && timeline.eventTimeAt(leftChunkIdx - 1) == leftStartUs) {
                leftChunkIdx--;
            }
        }
        boolean isFirstEmitted;
        if (leftStartUs != -9223372036854775807L && leftChunkIdx < timeline.eventTimeCount()) {
            List leftSamples = timeline.cuesAt(leftStartUs);
            long leftChunkStartUs = timeline.eventTimeAt(leftChunkIdx);
            if (!leftSamples.isEmpty()) {
                long leftEndUs = options.startTimeUs;
                // The cues active at the start cover from the start up to the next event. With
                // start 500 and a next event at 1000, the leading span starts at 500 and lasts
                // 500.
                if (leftEndUs < leftChunkStartUs) {
                    consumer.accept(new TimedCues(leftSamples, leftEndUs, leftChunkStartUs - leftEndUs));
                    isFirstEmitted = true;
                } else {
                    isFirstEmitted = false;
                }
            } else {
                isFirstEmitted = false;
            }
        } else {
            isFirstEmitted = false;
        }

        for (int j = leftChunkIdx; j < timeline.eventTimeCount(); j++) {
            emitChunkForIndex(timeline, j, consumer);
        }

        // With outputAllCues set, the spans before the start are emitted after the later ones.
        // When a leading partial span was emitted, the index steps back so that the span holding
        // the start is split in two.
        if (options.outputAllCues) {
            if (isFirstEmitted) {
                leftChunkIdx--;
            }

            for (; i < leftChunkIdx; i++) {
                emitChunkForIndex(timeline, i, consumer);
            }

            if (isFirstEmitted) {
                // This is the other half of the split span, from its event time up to the start.
                // With times 0, 1000 and 3000 and start 500, the index drops from 1 to 0, the loop
                // before it emits nothing, and this call emits start 0 with duration 500.
                consumer.accept(new TimedCues(timeline.cuesAt(leftStartUs), timeline.eventTimeAt(leftChunkIdx),
                        leftStartUs - timeline.eventTimeAt(leftChunkIdx)));
            }
        }
    }

    /**
     * Tries a non-blocking send first and returns the unit value when the send is accepted. Only a
     * FailedSend falls back to runBlocking, which blocks the calling thread until
     * SendBlockingBlock finishes, and then returns the boxed value.
     */
    public static final Object runSuspendBlock(ChannelSink channel, Object arg) {
        Object result = channel.trySend(arg);
        if (!(result instanceof FailedSend)) {
            return UnitValue.INSTANCE;
        }
        SendBlockingBlock block = new SendBlockingBlock(channel, arg, null, 6);
        return ((SendResultBox) BlockingRunner.runBlocking(EmptyContext.INSTANCE, block)).value;
    }

    public static final void composeScreenHost(ContentBlock content, UiModifier modifier, ContentBlock extraContent, ComposerApi composer, int changed) {
        DefaultHostContent semantics_handler = DefaultHostContent.INSTANCE;

        ComposerState composerImpl = (ComposerState) composer;
        composerImpl.startRestartGroup(-180024211);

        int changed1;
        // Each parameter owns a group of bits in changed. When the caller left a group at zero,
        // the group is filled in here from the composer's comparison, for example 4 for a changed
        // content and 2 for an unchanged one. The bit 384 is always set for the third group.
        if ((changed & 6) == 0) {
            changed1 = (composerImpl.changedInstance(content) ? 4 : 2) | changed;
        } else {
            changed1 = changed;
        }
        int changed2 = ((changed & 48) == 0 ? changed1 | (composerImpl.changed(modifier) ? 32 : 16) : changed1) | 384;
        if ((changed & 3072) == 0) {
            changed2 |= composerImpl.changedInstance(semantics_handler) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            changed2 |= composerImpl.changedInstance(extraContent) ? 16384 : 8192;
        }

        // The body runs or is skipped as shouldExecute decides, from bit 0 and from whether the
        // masked change bits differ from 9362. When it is skipped, skipToGroupEnd keeps the
        // previous output.
        if (composerImpl.shouldExecute(changed2 & 1, (changed2 & 9363) != 9362)) {
            // The hash of the outer compound key is taken before startReplaceGroup, and this is
            // the value later passed to SET_KEY_HASH.
            int group = Long.hashCode(composerImpl.compoundKeyHash);

            // The caller's modifier is extended with four host elements in a fixed order before it
            // is cached.
            UiModifier modifier1 = CommonUtils.cachedModifierGrouped(composerImpl,
                    modifier.then(HostModifierElement.INSTANCE).then(HostInputElement.INSTANCE)
                            .then(HostFocusElement.INSTANCE).then(HostSemanticsElement.INSTANCE));
            DensityValue density = (DensityValue) composerImpl.consume(UiLocals.DENSITY);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(UiLocals.LAYOUT_DIRECTION);
            LocalValueMap coroutineScope = composerImpl.currentLocalMap();

            LifecycleOwnerHost lifecycleOwner = (LifecycleOwnerHost) composerImpl.consume(LocalLifecycleOwnerKey.KEY);
            SavedStateOwner savedStateRegistryOwner = (SavedStateOwner) composerImpl.consume(LocalSavedStateOwnerKey.KEY);

            composerImpl.startReplaceGroup(1314774735);
            int group2 = Long.hashCode(composerImpl.compoundKeyHash);
            Context context = (Context) composerImpl.consume(AndroidUiLocals.CONTEXT);
            PersistentState savableNativeContainer = AppUtils.rememberPersistentState(composerImpl);
            int contentChanged = changed2 & 14;

            SaveableRegistry translucentThemeHandle = (SaveableRegistry) composerImpl.consume(LocalSaveableRegistryKey.KEY);
            View decorView = (View) composerImpl.consume(AndroidUiLocals.VIEW);
            // The node factory is rebuilt when any of its inputs changed: context, content, the
            // persistent state, the saveable registry, the inner key hash group2, or the view. For
            // content, the caller's change bits decide, and the composer is asked only when those
            // bits do not already settle it.
            boolean z = composerImpl.changedInstance(context)
                    | ((contentChanged & 14 ^ 6) > 4 && composerImpl.changed(content) || (contentChanged & 6) == 4)
                    | composerImpl.changedInstance(savableNativeContainer)
                    | composerImpl.changedInstance(translucentThemeHandle)
                    | composerImpl.changedInt(group2)
                    | composerImpl.changedInstance(decorView);
            Object obj2 = composerImpl.rememberedValue();
            // EmptySlot means nothing has been remembered yet, so the first composition always
            // builds the factory.
            if (z || obj2 == EmptySlot.VALUE) {
                HostNodeFactory ensure_translucency3 = new HostNodeFactory(context, content, savableNativeContainer, translucentThemeHandle, group2, decorView);
                composerImpl.updateRememberedValue(ensure_translucency3);
                obj2 = ensure_translucency3;
            }
            NoArgFunction bodySetup = (NoArgFunction) obj2;
            composerImpl.startNodeGroup(null, 125, 1, null);

            composerImpl.nodeExpected = true;
            // A new node is built from the remembered factory only while the composer is
            // inserting. Otherwise the existing node is reused and the setters below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(bodySetup);
            } else {
                composerImpl.useNode();
            }
            CommonUtils.updateIfChanged(composerImpl, UiNodeSetters.SET_LOCAL_MAP, coroutineScope);
            CommonUtils.updateIfChanged(composerImpl, HostSetters.SET_MODIFIER, modifier1);
            CommonUtils.updateIfChanged(composerImpl, HostSetters.SET_DENSITY, density);
            CommonUtils.updateIfChanged(composerImpl, HostSetters.SET_LIFECYCLE_OWNER, lifecycleOwner);
            CommonUtils.updateIfChanged(composerImpl, HostSetters.SET_SAVED_STATE_OWNER, savedStateRegistryOwner);
            CommonUtils.updateIfChanged(composerImpl, HostSetters.SET_LAYOUT_DIRECTION, layoutDirection);

            CommonUtils.invokeIfActive(composerImpl, group, UiNodeSetters.SET_KEY_HASH);

            CommonUtils.updateIfChanged(composerImpl, HostSetters.SET_EXTRA_CONTENT, extraContent);

            CommonUtils.updateIfChanged(composerImpl, HostSetters.SET_DEFAULT_CONTENT, semantics_handler);

            // The two end calls close the node group and then the replace group, in the reverse
            // order of their start calls.
            composerImpl.end(true);
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // A non-null record receives a block holding the same arguments, so this call can be
            // run again by itself.
            scopeUpdateRecord.updateBlock = new HostRecomposeBlock(content, modifier, extraContent, changed, 0);
        }
    }

    public static final void composeScreenHostWithDefault(ContentBlock innerBody, UiModifier screenTag,
                                                          ContentBlock underlayStack, ComposerApi composer,
                                                          int changed, int flags) {
        DefaultHostContent semantics_handler = DefaultHostContent.INSTANCE;
        ComposerState composerImpl = (ComposerState) composer;
        composerImpl.startRestartGroup(-1783766393);
        int changed2;
        if ((changed & 6) == 0) {
            changed2 = (composerImpl.changedInstance(innerBody) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= composerImpl.changed(screenTag) ? 32 : 16;
        }
        // Bit 4 of flags means the caller left underlayStack at its default. DefaultHostContent
        // then replaces it, and 384 marks its group without comparing it.
        int defMask = flags & 4;
        int changed3;
        if (defMask != 0) {
            changed3 = changed2 | 384;
        } else {
            changed3 = changed2 | (composerImpl.changedInstance(underlayStack) ? 256 : 128);
        }
        if (composerImpl.shouldExecute(changed3 & 1, (changed3 & 147) != 146)) {
            if (defMask != 0) {
                underlayStack = semantics_handler;
            }

            composeScreenHost(innerBody, screenTag, underlayStack, composerImpl,
                    changed3 & 14 | 3072 | changed3 & 112 | changed3 << 6 & 57344);
        } else {
            composerImpl.skipToGroupEnd();
        }

        // The recompose block stores the underlay after any default substitution together with the
        // original flags.
        ContentBlock underlay = underlayStack;
        ScopeUpdateRecord widgetScope = composerImpl.endRestartGroup();
        if (widgetScope != null) {
            widgetScope.updateBlock = new HostDefaultRecomposeBlock(innerBody, screenTag, underlay, changed, flags);
        }
    }

    public static FloatAnimState newPaddingConfig(int flags, float vertical, float horizontal) {
        // Bit 2 of flags forces the velocity to 0. The value is taken from the vertical argument,
        // both frame times start at Long.MIN_VALUE, and running starts false.
        float velocity = (flags & 2) != 0 ? 0.0F : horizontal;
        FloatAnimState padding = new FloatAnimState(TypeConverters.FLOAT, Float.valueOf(vertical),
                new FloatVector1D(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
        return padding;
    }

    public static ads_mobile_sdk.oh3 parseJsonAdInfo(AdParamsBuilder json) {
        try {
            String name = ads_mobile_sdk.su1.a(json, "name");
            JsonValue infoJson = json.get("info");
            AdParamsBuilder info = null;
            if (infoJson != null) {
                info = infoJson.asObject();
            }

            // A missing "info" key gives a null info. A missing or malformed "name" ends in the
            // catch block.
            return new ads_mobile_sdk.oh3(info, name);
        } catch (Exception e) {
            // Any exception is recorded in the exception's errorInfo list, using the message or,
            // when there is no message, the class name, and the method returns null instead of
            // throwing.
            ArrayList messages = BinarySearchUtil.errorInfo(e).messages;
            String message = e.getMessage();
            messages.add(message == null ? e.getClass().getName() : message);
            return null;
        }
    }

    public static FloatAnimState copyWithPadding(FloatAnimState resizedState, float horizontal, float vertical, int padFlags) {
        // Bit 1 of padFlags keeps the state's current value and bit 2 keeps its velocity. The
        // converter, both frame times and the running flag are always copied from the old state.
        float h = (padFlags & 1) != 0 ? ((Number) ((StateValue) resizedState.valueState).getValue()).floatValue() : horizontal;
        float v = (padFlags & 2) != 0 ? ((FloatVector1D) resizedState.velocity).value : vertical;
        long lastFrameTime = resizedState.lastFrameTimeNanos;
        long finishedTime = resizedState.finishedTimeNanos;
        boolean running = resizedState.running;
        return new FloatAnimState(resizedState.converter, Float.valueOf(h), new FloatVector1D(v), lastFrameTime, finishedTime, running);
    }

    public static final NodeOwner requireNonNullNode(androidx.compose.ui.node.b node) {
        NodeOwner owner = node.p;
        if (owner == null) {
            // An unset owner is reported through the illegal-state error instead of being returned
            // as null.
            throw DebugUtils.illegalState("Required value was null.");
        } else {
            return owner;
        }
    }

    public static boolean isWavHeader(ExtractorStream input) {
        ByteScratch scratch = new ByteScratch(8);
        int chunkType = WavChunkHeader.peek(input, scratch).id;
        // The first chunk header must carry one of the two accepted ids. Then the 4-byte form type
        // is read from the scratch buffer and must equal the expected constant; any other value is
        // logged and rejected.
        if (chunkType != 1380533830 && chunkType != 1380333108) {
            return false;
        } else {
            input.peekFully(0, 4, scratch.data);
            scratch.setPosition(0);
            int formType = scratch.readInt();
            if (formType != 1463899717) {
                AbstractValueEncoder.logError("WavHeaderReader", "Unsupported form type: " + formType);
                return false;
            } else {
                return true;
            }
        }
    }

    public static WavChunkHeader findWavChunk(int chunkType, ExtractorStream input, ByteScratch scratch) throws ParserException {
        WavChunkHeader chunkHeader = WavChunkHeader.peek(input, scratch);
        int chunkId;
        while (true) {
            chunkId = chunkHeader.id;
            if (chunkId == chunkType) {
                return chunkHeader;
            }
            DebugUtils.logWithId(chunkId, "Ignoring unknown WAV chunk: ", "WavHeaderReader");
            long chunkSize = chunkHeader.size;
            // Each skip covers the 8-byte header and the chunk body, plus one pad byte when the
            // size is odd. A 17-byte chunk skips 26 bytes.
            long bytesToSkip = 8L + chunkSize;
            if (chunkSize % 2L != 0L) {
                bytesToSkip = 9L + chunkSize;
            }

            // skipFully takes an int, so a skip larger than Integer.MAX_VALUE stops the loop and
            // throws a ParserException that names the chunk id.
            if (bytesToSkip > 2147483647L) {
                break;
            }

            input.skipFully((int) bytesToSkip);
            chunkHeader = WavChunkHeader.peek(input, scratch);
        }
        throw ParserException.b("Chunk is too large (~2GB+) to skip; id: " + chunkId);
    }

    // Small exponents are computed directly; others use a 128-bit product with a power-of-ten table.
    public static float decimalToFloat(long mantissa, int exponent, boolean negative) {
        // The fast path needs an exponent from -10 to 10 and a mantissa that is at most 16777215
        // when read unsigned, because flipping the sign bit turns the signed comparison into an
        // unsigned one. A mantissa that small fits in a float's 24-bit significand, so one
        // multiply or divide is enough.
        if (-10 <= exponent && exponent <= 10 && Long.compare(0x8000000000000000L ^ mantissa, -9223372036837998593L) <= 0) {
            float value = mantissa;
            float[] powers = PdfExportUtils.powersOfTen;
            float result;
            if (exponent < 0) {
                result = value / powers[-exponent];
            } else {
                result = value * powers[exponent];
            }
            return negative ? -result : result;
        }
        // The table index is offset by 325, so exponent -325 reads entry 0.
        long factor = DbUtils.powerTable[exponent + 325];
        long binaryExponent = (exponent * 217706L >> 16) + 191L;
        int leadingZeros = Long.numberOfLeadingZeros(mantissa);
        // The mantissa is shifted left until its top bit is set, and only the high 64 bits of the
        // 128-bit product are kept.
        long product = UInt128Math.multiplyFull(mantissa << leadingZeros, factor).high;
        long upperBit = product >>> 63;
        // The shift is 39 when the product's top bit is set and 38 when it is clear, which leaves
        // 25 significant bits either way. When the top bit is clear, exponentAdjust grows by one.
        long shifted = product >>> (int) (38L + upperBit);
        int exponentAdjust = leadingZeros + (int) (upperBit ^ 1L);
        long lowBits = product & 0x3fffffffffL;
        // The 38 bits below the kept ones decide rounding. When they are all ones, or all zero
        // with shifted ending in binary 01, the method returns NaN instead of a value.
        if (lowBits != 274877906943L) {
            long signBits = 0L;
            if (lowBits != 0L || (3L & shifted) != 1L) {
                // Rounds the 25 bits down to 24. When rounding carries up to 16777216, the
                // significand becomes 8388608 and the exponent rises by one.
                long rounded = shifted + 1L >>> 1;
                if (rounded >= 16777216L) {
                    exponentAdjust--;
                    rounded = 8388608L;
                }
                // The implicit leading bit 0x800000 is cleared before packing the bits.
                long fraction = rounded & ~0x800000L;
                long biasedExponent = binaryExponent - exponentAdjust;
                // Only a biased exponent from 1 to 254 is packed into the float. A result outside
                // that range also gives NaN.
                if (biasedExponent >= 1L && biasedExponent <= 254L) {
                    return Float.intBitsToFloat((int) (fraction | biasedExponent << 23 | (negative ? 2147483648L : signBits)));
                }
            }
        }
        return Float.NaN;
    }

    /**
     * Each of these three checks passes a non-null value through silently and sends a null to
     * CheckUtils.nullValue with its message.
     */
    public static void checkProvidesNotNull(Object obj) {
        if (obj == null) {
            CheckUtils.nullValue("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void checkComponentNotNull(Object obj) {
        if (obj == null) {
            CheckUtils.nullValue("Cannot return null from a non-@Nullable component method");
        }
    }

    public static void checkProvidesNotNullValue(Object obj) {
        if (obj == null) {
            CheckUtils.nullValue("Cannot return null from a non-@Nullable @Provides method");
        }
    }

// Kinds and methods of PdfExportUtils that no app code constructs or calls (not compiled).
    public static void bulkDownloadPages(Activity activity, ArrayList fileList, FolderListItem docFolder) {
        ProgressDialogHelper progressDialog = new ProgressDialogHelper(activity);
        // visible is set before show is called. PendingTask then runs on the background executor,
        // and the continuation, built with the dialog and the activity, runs on the UI-thread
        // executor.
        progressDialog.visible = true;
        progressDialog.show();
        PendingTask pendingTask = new PendingTask(activity, fileList, docFolder, 2);
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, pendingTask)
                .continueWith(new DismissProgressContinuation(progressDialog, activity, 0), TaskResult.UI_THREAD_EXECUTOR);
    }

