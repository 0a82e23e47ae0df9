// Library cases of DocScannerUtils that no app code reaches (not compiled).

    public static byte[] readStreamToBytes(ReadableInput input) throws IOException {
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes, capped at 8192.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        // 2147483639 is Integer.MAX_VALUE minus 8 and is the largest total this method will
        // collect into one array.
        while (total < 2147483639) {
            // The last chunk is trimmed so that total never passes the cap. With 100 bytes left
            // under the cap, a 16384-byte chunk shrinks to 100.
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] chunk = new byte[chunkSize];
            arrayDeque.add(chunk);
            int offset = 0;
            // Each chunk is filled completely before the next one is allocated. At end of stream
            // the bytes gathered so far, total of them, are joined, including a partly filled last
            // chunk.
            while (offset < chunkSize) {
                int read = input.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return concatChunks(arrayDeque, total);
                }
                offset += read;
                total += read;
            }
            // Chunks grow four times while below 4096 and twice after that, giving 128, 512, 2048,
            // 8192, 16384 and so on. The product is computed in long so that doubling a large size
            // cannot wrap before the check.
            long next = (long) bufferSize * (bufferSize < 4096 ? 4 : 2);
            if (next > 2147483647L) {
                bufferSize = Integer.MAX_VALUE;
                continue;
            }
            if (next < -2147483648L) {
                bufferSize = Integer.MIN_VALUE;
                continue;
            }
            bufferSize = (int) next;
        }
        // Reaching the cap is acceptable only if the stream is also exhausted. One extra byte
        // means the data cannot fit in a Java array, and an OutOfMemoryError reports it.
        if (input.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(arrayDeque, 2147483639);
    }

    public static final CoroutineSingletons runSuspending(ResourceLock resource, SuspendBlock block) {
        // The block runs on the DEFAULT dispatcher while holding the resource. If it finishes
        // without suspending, its own continuation is resumed with the unit value here.
        // COROUTINE_SUSPENDED is returned in both cases, so callers always see a suspension.
        Object invokeSuspend = CoroutineHelpers.invokeSuspend(SuspendDispatcher.DEFAULT, resource, block);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (invokeSuspend != coroutineSingletons) {
            CoroutineHelpers.getContinuation(block).resumeWith(UnitValue.INSTANCE);
        }
        return coroutineSingletons;
    }

    public static void check(TagInfo tagInfo) {
        int tagClass = tagInfo.tagClass;
        // Only tag class 128 passes. Any other class reports a parse failure naming the class
        // found, for example 64 gives "Expected CONTEXT tag but found APPLICATION", and a class
        // outside 64, 128 and 192 is named UNIVERSAL.
        if (tagClass == 128) {
            return;
        }
        ErrorHelper.failParsing(StringHelper.concatFour("Expected ", "CONTEXT", " tag but found ",
                tagClass != 64 ? tagClass != 128 ? tagClass != 192 ? "UNIVERSAL" : "PRIVATE" : "CONTEXT"
                        : "APPLICATION"));
    }

    public abstract void handleCommand(CommandPayload payload);

    public abstract void handleEvent(EventPayload payload);

    /**
     * Builds a new style in which every unset span and paragraph field is replaced by its default,
     * and the direction-dependent text direction is resolved against layoutDirection. The input
     * style is not modified.
     */
    public static final TextStyle2 resolveWithDirection(TextStyle2 style, LayoutDirection layoutDirection) {
        Object defaultStyle = TextStyle2.Default;
        SpanStyleData spanStyle = style.spanStyle;
        StyleSource colorDefault = TextDefaults.colorDefault;
        StyleSource styleSource = spanStyle.color;
        // A colour equal to EmptyMeasurement.EMPTY counts as unset and takes the default colour.
        StyleSource color = styleSource.equals(EmptyMeasurement.EMPTY) ? TextDefaults.colorDefault : styleSource;
        long fontSize = spanStyle.fontSize;
        TextUnitKind[] unitKinds = TextUnits.TYPES;
        // Font size, letter spacing and line height are packed longs: when bits 32 to 39 are all
        // zero the value counts as unspecified and the default is used.
        long j = (fontSize & 0xff00000000L) == 0L ? TextDefaults.fontSizeDefault : fontSize;
        FontWeightData weight = spanStyle.fontWeight;
        FontWeightData fontWeight = weight == null ? FontWeightData.NORMAL : weight;
        FontStyleData style1 = spanStyle.fontStyle;
        int fontStyleValue = style1 != null ? style1.value : 0;
        FontStyleData fontStyle = new FontStyleData(fontStyleValue);
        FontSynthesisData synthesis = spanStyle.fontSynthesis;
        // A missing font synthesis becomes 65535 and a missing font style becomes 0; both are
        // wrapped in new data objects.
        int fontSynthesisValue = synthesis != null ? synthesis.value : 65535;
        FontSynthesisData fontSynthesis = new FontSynthesisData(fontSynthesisValue);
        FontFamilyData family = spanStyle.fontFamily;
        FontFamilyData fontFamily = family == null ? FontFamilyData.Default : family;
        String featureSettings = spanStyle.fontFeatureSettings;
        String str = featureSettings == null ? "" : featureSettings;
        long letterSpacing = spanStyle.letterSpacing;
        long j3 = (letterSpacing & 0xff00000000L) == 0L ? TextDefaults.letterSpacingDefault : letterSpacing;
        BaselineShiftData baselineShift = spanStyle.baselineShift;
        float fallbackShift = 0.0F;
        float shift;
        if (baselineShift != null) {
            shift = baselineShift.value;
        } else {
            shift = 0.0F;
        }
        // A baseline shift that is null or NaN becomes 0.0.
        float f = !Float.isNaN(shift) ? shift : fallbackShift;
        BaselineShiftData baselineShift2 = new BaselineShiftData(f);
        GeometricTransformData transform = spanStyle.textGeometricTransform;
        GeometricTransformData textGeometricTransform = transform == null ? GeometricTransformData.None : transform;
        LocaleListData localeList2 = spanStyle.localeList;
        if (localeList2 == null) {
            LocaleListData localeList3 = LocaleListData.Empty;
            localeList2 = ColorFactory.defaultLocaleList();
        }
        long background = spanStyle.background;
        // A background of 16 counts as unset and takes the default background.
        long j5 = background == 16L ? TextDefaults.backgroundDefault : background;
        DecorationData decoration = spanStyle.textDecoration;
        DecorationData textDecoration = decoration == null ? DecorationData.None : decoration;
        ShadowData shadowData = spanStyle.shadow;
        ShadowData shadow = shadowData == null ? ShadowData.None : shadowData;
        PlatformSpanData platformSpanStyle = spanStyle.platformStyle;
        DrawStyleData drawStyleData = spanStyle.drawStyle;
        DrawStyleData drawStyle = drawStyleData == null ? DrawStyles.Default : drawStyleData;
        SpanStyleData spanStyle4 = new SpanStyleData(color, j, fontWeight, fontStyle, fontSynthesis, fontFamily, str, j3,
                baselineShift2, textGeometricTransform, localeList2, j5, textDecoration, shadow, platformSpanStyle, drawStyle);
        ParagraphStyleData paragraphStyle2 = style.paragraphStyle;
        int directionDefault = ParagraphDefaults.textDirectionDefault;
        int i3 = paragraphStyle2.textAlign;
        int contentDirection = 5;
        // A text align of 0 becomes 5.
        if (i3 == 0) {
            i3 = 5;
        }
        int textDirection = paragraphStyle2.textDirection;
        // Text direction 3 resolves to 4 for Ltr and stays 5 for Rtl. Direction 0 resolves to 1
        // for Ltr and 2 for Rtl. Other directions are kept as given.
        if (textDirection == 3) {
            switch (layoutDirection) {
                case Ltr:
                    contentDirection = 4;
                    break;
                case Rtl:
                    break;
                default:
                    AccessibilityActionHelper.throwNoWhenBranchMatched();
                    return null;
            }
            textDirection = contentDirection;
        } else if (textDirection == 0) {
            switch (layoutDirection) {
                case Ltr:
                    textDirection = 1;
                    break;
                case Rtl:
                    textDirection = 2;
                    break;
                default:
                    AccessibilityActionHelper.throwNoWhenBranchMatched();
                    return null;
            }
        }
        long lineHeight = paragraphStyle2.lineHeight;
        long j6 = (lineHeight & 0xff00000000L) == 0L ? ParagraphDefaults.lineHeightDefault : lineHeight;
        IndentData textIndent = paragraphStyle2.textIndent;
        IndentData textIndent2 = textIndent == null ? IndentData.None : textIndent;
        PlatformParagraphData paragraphPlatformStyle = paragraphStyle2.platformStyle;
        LineHeightData lineHeightStyle = paragraphStyle2.lineHeightStyle;
        int lineBreak = paragraphStyle2.lineBreak;
        // Line break 0 becomes LineBreakData.Simple and hyphens 0 become 1. The paragraph platform
        // style and line height style are passed through unchanged, even when null.
        int i6 = lineBreak == 0 ? LineBreakData.Simple : lineBreak;
        int hyphens = paragraphStyle2.hyphens;
        int i7 = hyphens == 0 ? 1 : hyphens;
        TextMotionData textMotion = paragraphStyle2.textMotion;
        TextMotionData textMotion2 = textMotion == null ? TextMotionData.Static : textMotion;
        ParagraphStyleData paragraphStyle3 = new ParagraphStyleData(i3, textDirection, j6, textIndent2,
                paragraphPlatformStyle, lineHeightStyle, i6, i7, textMotion2);
        PlatformTextData platformStyle = style.platformStyle;
        return new TextStyle2(spanStyle4, paragraphStyle3, platformStyle);
    }

    /**
     * Entries after index i2 are removed only when the filter matches, and entries from i to i2 -
     * 1 are always removed; index i2 itself is kept. Both loops run backwards so that removals do
     * not shift the indices still to be visited. With size 6, i = 1 and i2 = 3, indices 5 and 4
     * are tested, then 2 and 1 are removed.
     */
    public static void removeMatchingInRange(List list, ItemFilter filter, int i, int i2) {
        for (int size = list.size() - 1; size > i2; size--) {
            if (filter.apply(list.get(size))) {
                list.remove(size);
            }
        }
        for (int index = i2 - 1; index >= i; index--) {
            list.remove(index);
        }
    }

    /**
     * Chains three parts after m in this order: the default fling behaviour, a vertical draggable
     * node tied to the scroll state and its interaction emitter, and a scroll node bound to the
     * same state.
     */
    public static ComposableFilter applyVerticalScroll(ComposableFilter m, androidx.compose.foundation.ScrollState state) {
        Orientation orientation = Orientation.Vertical;
        InteractionTracker emitter = state.emitter;
        return m.then(DocUtils.withModifier(NoModifier.INSTANCE, ScrollDefaults.flingBehavior))
                .then(new DraggableNodeArgs(null, null, null, emitter, state, orientation, true, true))
                .then(new ScrollNode(state));
    }

    // Locates the ZIP end-of-central-directory record near the end of the file.
    public static Pair findEndOfCentralDirectory(RandomAccessFile randomAccessFile, int maxCommentSize)
            throws IOException {
        // The comment length must fit 0 to 65535, matching the 16-bit comment length field of the
        // ZIP record.
        if (maxCommentSize >= 0 && maxCommentSize <= 65535) {
            long length = randomAccessFile.length();
            // 22 bytes is the size of the record with an empty comment, so a shorter file cannot
            // hold one and yields null.
            if (length >= 22L) {
                // Only the tail that could contain the record is read: 22 bytes plus the largest
                // allowed comment, capped by the file length. For a 100-byte file and a limit of
                // 65535, that is min(65535, 78) + 22 = 100 bytes.
                ByteBuffer buffer = ByteBuffer.allocate((int) Math.min(maxCommentSize, length - 22L) + 22);
                ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
                buffer.order(byteOrder);
                long bufferStart = length - buffer.capacity();
                randomAccessFile.seek(bufferStart);
                randomAccessFile.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
                if (buffer.order() != byteOrder) {
                    ErrorHelper.fail("ByteBuffer byte order must be little endian");
                    return null;
                }
                int capacity = buffer.capacity();
                int recordOffset;
                search: {
                    if (capacity >= 22) {
                        int lastStart = capacity - 22;
                        int maxComment = Math.min(lastStart, 65535);
                        // The search starts where a record with no comment would sit and moves
                        // back one byte per possible comment length. A candidate must carry the
                        // end-of-central-directory signature and a comment length field, at offset
                        // 20, equal to the bytes that follow the record. This rejects a signature
                        // that merely appears inside a comment.
                        for (int commentLength = 0; commentLength <= maxComment; commentLength++) {
                            recordOffset = lastStart - commentLength;
                            if (buffer.getInt(recordOffset) == 101010256
                                    && (buffer.getShort(recordOffset + 20) & 0xffff) == commentLength) {
                                break search;
                            }
                        }
                    }
                    recordOffset = -1;
                }
                if (recordOffset != -1) {
                    ((Buffer) buffer).position(recordOffset);
                    ByteBuffer slice = buffer.slice();
                    slice.order(ByteOrder.LITTLE_ENDIAN);
                    return Pair.create(slice, bufferStart + recordOffset);
                }
            }
            return null;
        }
        ErrorHelper.fail(NodeUtil.describe("maxCommentSize: ", maxCommentSize));
        return null;
    }

    public static String getSplitName(File file) {
        // Maps a split APK file name to a split name. base-master and base-main give "".
        // base-hdpi.apk gives config.hdpi. feature-hdpi.apk gives feature.config.hdpi.
        // feature-master_2.apk loses the _2.apk suffix and then .config.master, giving feature.
        if (file.getName().endsWith(".apk")) {
            String replace = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
            if (!replace.equals("base-master") && !replace.equals("base-main")) {
                if (replace.startsWith("base-")) {
                    return replace.replace("base-", "config.");
                }
                return replace.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
            }
            return "";
        }
        ErrorHelper.fail("Non-apk found in splits directory.");
        return null;
    }

    public static Handler createAsyncHandler(Looper looper) {
        // From API 28 the platform's async handler factory is used. Below that, the hidden
        // Handler(Looper, Callback, boolean) constructor is called reflectively with async set to
        // true.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.createAsync(looper);
        }
        try {
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If the constructor cannot be reached, the code falls back to an ordinary synchronous
            // Handler on the same looper.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the constructor is unwrapped, so the caller sees the
            // original RuntimeException or Error rather than the reflection wrapper.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            ThrowableHelper.rethrow(cause);
            return null;
        }
    }

    public static void readPrefetchOptions(Bundle bundle) {
        // From API 33 the parcelable is read through the typed helper; older versions use the
        // untyped Bundle getter.
        if (Build.VERSION.SDK_INT >= 33) {
            Uri sourceOrigin = (Uri) BundleApi33.getParcelable(bundle,
                    "androidx.browser.customtabs.PrefetchOptions.KEY_SOURCE_ORIGIN");
        } else {
            Uri sourceOrigin = (Uri) bundle.getParcelable("androidx.browser.customtabs.PrefetchOptions.KEY_SOURCE_ORIGIN");
        }
        bundle.getBoolean("androidx.browser.customtabs.PrefetchOptions.KEY_REQUIRES_ANONYMOUS_IP_WHEN_CROSS_ORIGIN");
    }

    public static Object lastElement(Iterable iterable) {
        // A non-empty List is read directly from its end, and an empty one reports NoSuchElement.
        // A SortedSet returns last().
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (!list.isEmpty()) {
                return StringHelper.getFromEnd(1, list);
            }
            CollectionErrors.throwNoSuchElement();
            return null;
        }
        if (iterable instanceof SortedSet) {
            return ((SortedSet) iterable).last();
        }
        // Any other iterable is walked to its end. An empty one fails on the first next() call,
        // which throws NoSuchElementException under the Iterator contract.
        Iterator it = iterable.iterator();
        Object obj;
        do {
            obj = it.next();
        } while (it.hasNext());
        return obj;
    }

    public static String describeTag(int tagClass, int tagNumber) {
        // Uses the same class mapping as check: 64 APPLICATION, 128 CONTEXT, 192 PRIVATE, anything
        // else UNIVERSAL. The prefix, the tag number and a closing bracket are joined.
        return StringHelper.concatWithInt(tagClass != 64 ? tagClass != 128 ? tagClass != 192 ? "[UNIVERSAL "
                : "[PRIVATE " : "[CONTEXT " : "[APPLICATION ", tagNumber, "]");
    }

    public static final ConfigKey healthCheckingConfig = new ConfigKey("internal:health-checking-config");

    public static final ServiceFactory worker = new ServiceFactory(7);

// DotsLoadingIndicator: compiled Compose code on Kotlin-mangled API that Java cannot call; its only caller,
// SuccessScreenKt.java, is not compiled either.
    public static final void DotsLoadingIndicator(int dotCount, int selectedIndex, androidx.compose.ui.Modifier modifier,
            float dotSize, float selectedDotSize, long dotColor, long selectedDotColor, float spacing,
            androidx.compose.runtime.Composer renderState, int changed, int defaults) {
        // Draws dotCount dots in a horizontal row. The dot at selectedIndex uses the selected size
        // and colour, for example sizes 6, 8, 6 for three dots with index 1 selected. An index
        // outside 0 to dotCount - 1 leaves every dot plain.
        ComposeSession session = (ComposeSession) renderState;
        session.startRestartGroup(-1928561699);
        int dirty;
        // Each parameter has its own group of bits in changed and dirty. When the caller has not
        // already marked a parameter, it is compared with the session's stored value and the
        // result is recorded in that parameter's group.
        if ((changed & 0xe) == 0) {
            dirty = (session.changed(dotCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= session.changed(selectedIndex) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        androidx.compose.ui.Modifier resolvedModifier;
        // A parameter whose bit is set in defaults is marked without comparison, because its real
        // value is only chosen below.
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            resolvedModifier = modifier;
            dirty |= session.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int dotSizeDefault = defaults & 8;
        if (dotSizeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= session.changed(dotSize) ? 2048 : 1024;
        }
        int selectedDotSizeDefault = defaults & 0x10;
        if (selectedDotSizeDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= session.changed(selectedDotSize) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= (defaults & 0x20) == 0 && session.changed(dotColor) ? 131072 : 65536;
        }
        if ((0x380000 & changed) == 0) {
            dirty |= (defaults & 0x40) == 0 && session.changed(selectedDotColor) ? 1048576 : 524288;
        }
        int finalDirty;
        boolean needsRun = (0x16db6db & (finalDirty = dirty | 0xc00000)) != 4793490;
        // When the session reports nothing to redo, the previous output is kept through
        // skipToGroupEnd and no node is touched.
        if (session.shouldExecute(finalDirty & 1, needsRun)) {
            session.startDefaults();
            androidx.compose.ui.Modifier emptyModifier = androidx.compose.ui.Modifier.Companion;
            // If bit 1 of changed is set and the stored defaults are still valid, the default
            // calculation is skipped and the passed values are used.
            if ((changed & 1) != 0 && !session.getDefaultsInvalid()) {
                session.skipToGroupEnd();
            } else {
                // Default bits: 4 is an empty modifier, 8 is dot size 6, 0x10 is selected size 8,
                // 0x20 and 0x40 are the palette's primary and secondary colours, and 0x80 is
                // spacing 4.
                if (modifierDefault != 0) {
                    resolvedModifier = emptyModifier;
                }
                dotSize = dotSizeDefault != 0 ? 6.0F : dotSize;
                selectedDotSize = selectedDotSizeDefault != 0 ? 8.0F : selectedDotSize;
                if ((defaults & 0x20) != 0) {
                    dotColor = ((ColorPalette) session.consume(ColorLocals.LOCAL_PALETTE)).primary;
                }
                if ((defaults & 0x40) != 0) {
                    selectedDotColor = ((ColorPalette) session.consume(ColorLocals.LOCAL_PALETTE)).secondary;
                }
                if ((defaults & 0x80) != 0) {
                    spacing = 4.0F;
                }
            }
            session.endDefaults();
            // The row spaces the dots by spacing and centres them vertically.
            RowPolicy measurePolicy = RowPolicies.measurePolicy(
                    new SpacedArrangement(spacing, true, new StartAlignment(0)), MiscHelper.CENTER_VERTICAL, session,
                    48);
            int hashCode = Long.hashCode(session.compoundKeyHash);
            LocalValues currentCompositionLocalMap = session.currentCompositionLocalMap();
            androidx.compose.ui.Modifier resolveModifier = DelayUtils.resolveModifier(session, resolvedModifier);
            NodeConstructor constructor = LayoutNodeFactories.constructor;
            session.startReusableNode();
            // A new layout node is created only while inserting; otherwise the existing node is
            // reused and its measure policy, locals, key hash and modifier are updated.
            if (session.inserting) {
                session.createNode(constructor);
            } else {
                session.useNode();
            }
            NodeUpdater.set(session, LayoutNodeFactories.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(session, LayoutNodeFactories.setCompositionLocalMap, currentCompositionLocalMap);
            NodeUpdater.updateKeyHash(session, hashCode, LayoutNodeFactories.setCompositeKeyHash);
            NodeUpdater.runUpdate(session, LayoutNodeFactories.setCompositionContext);
            NodeUpdater.set(session, LayoutNodeFactories.setModifier, resolveModifier);
            session.startReplaceGroup(-1278195889);
            // A dotCount of zero or less adds no dots. Each dot is clipped round and filled with a
            // circle background.
            for (int index = 0; index < dotCount; index++) {
                DotImpl.Dot(Backgrounds.background(
                        DocUtils.withModifier(
                                SizeModifiers.size(emptyModifier, index == selectedIndex ? selectedDotSize : dotSize),
                                RoundClip.INSTANCE),
                        index == selectedIndex ? selectedDotColor : dotColor, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), session, 0);
            }
            // The two end calls close the replace group opened for the loop and then the reusable
            // node.
            session.end(false);
            session.end(true);
        } else {
            session.skipToGroupEnd();
        }
        RestartScope endRestartGroup = session.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block stores the resolved modifier and sizes along with the original
            // bits, so a later recomposition can rerun this function with the same arguments.
            endRestartGroup.updateBlock = new DotsLoadingIndicatorRestart(dotCount, selectedIndex, resolvedModifier,
                    dotSize, selectedDotSize, dotColor, selectedDotColor, spacing, changed, defaults);
        }
    }

