// Library cases of DocUtils that no app code reaches (not compiled).
import androidx.window.extensions.embedding.ActivityEmbeddingComponent;
    public static SharedComponent sharedComponent;
    public static final ProviderPair defaultProviders;
    public static final CountedProvider defaultCountedProvider;

    static {
        // The providers and the pair are built once, when the class is first loaded, and the
        // shared fields below keep them; the numeric constructor arguments are passed through as
        // they are.
        IdProvider firstProvider = new IdProvider(12);
        KeyProvider secondProvider = new KeyProvider(18);
        defaultProviders = new ProviderPair(firstProvider, secondProvider, false, 29);
        defaultCountedProvider = new CountedProvider(4);
    }

    /**
     * The payload is returned only when it is a FloatValue and null otherwise, so a caller can
     * pass the result straight to getValueOrZero to get a plain float.
     */
    public static final FloatValue getPointValue(ImageMetricsSource value) {
        Object payload = value.getPayload();
        return (payload instanceof FloatValue ? (FloatValue) payload : null);
    }

    /**
     * A missing value reads as zero. For example, null gives 0.0F and a FloatValue holding 2.5
     * gives 2.5F.
     */
    public static final float getValueOrZero(FloatValue value) {
        float value2;
        if (value != null) {
            value2 = value.value;
        } else {
            value2 = 0.0F;
        }
        return value2;
    }

    /**
     * The exception is offered to each registered handler in iteration order. A handler that
     * throws ExceptionSuccessfullyProcessed ends the method at once, and nothing is reported to
     * the thread. Any other throwable from a handler is reported to the current thread's
     * uncaught-exception handler, and the loop then moves on to the next handler. Once all
     * handlers have run, the original exception is always reported to the thread as well.
     */
    public static final void handleCoroutineException(Continuation4 context, Throwable exception) {
        for (CoroutineErrorHandler handler : (Collection<CoroutineErrorHandler>) CoroutineErrorHandlers.handlers) {
            try {
                handler.handleException(context, exception);
            } catch (ExceptionSuccessfullyProcessed processed) {
                return;
            } catch (Throwable handlerError) {
                Throwable reported;
                // When a handler rethrows the very exception it was given, it is reported as is.
                // Wrapping it would make it both the cause and a suppressed exception of the
                // wrapper.
                if (exception == handlerError) {
                    reported = exception;
                } else {
                    // A handler failure is wrapped, and the original exception is attached as
                    // suppressed, so both stay visible in the one report.
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    ColorUtils.addSuppressedException(reported, exception);
                }

                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, reported);
            }
        }

        // Attaching the diagnostic context is best effort. Any failure is swallowed so that the
        // final report below still happens.
        try {
            ColorUtils.addSuppressedException(exception, new DiagnosticCoroutineContextException(context));
        } catch (Throwable ignored) {
        }

        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
    }

    public static final ComposableFilter createDraggableState(ListScrollState state, LazyListMeasureHelper scroller, Orientation gestureOrientation) {
        return new DraggableScrollState(state, scroller, gestureOrientation);
    }

    /**
     * The group-delimited nested message is parsed by the schema's H method up to endGroup, and
     * the position just past the group is returned. state.recursionDepth is shared across nested
     * calls and is raised before parsing. Counting from zero, the hundredth nested level throws.
     * On success the parsed message is left in state.object.
     */
    public static int parseNestedMessage(Object message, ProtoSchema schema, byte[] source, int offset, int limit, int endGroup, RequestState state) throws InvalidProtocolBufferException {
        com.google.protobuf.k messageSchema = (com.google.protobuf.k) schema;
        if (++state.recursionDepth >= 100) {
            throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int pos = messageSchema.H(message, source, offset, limit, endGroup, state);
        state.recursionDepth--;
        state.object = message;
        return pos;
    }

    /**
     * The varint length prefix at offset is read first. A non-negative first byte (0..127) is the
     * whole length; otherwise readVarint32Fallback decodes the rest. For example, the bytes 0x96
     * 0x01 give (0x96 & 127) | 1 << 7 = 150. The schema then merges bytes [pos, pos + length), and
     * the method returns that end.
     */
    public static int parseLengthDelimitedMessage(Object message, ProtoSchema schema, byte[] source, int offset, int limit, RequestState state) throws InvalidProtocolBufferException {
        int pos = offset + 1;
        int length = source[offset];
        if (length < 0) {
            pos = readVarint32Fallback(length, source, pos, state);
            length = state.intValue;
        }
        // A negative length can come from a five-byte varint with the top bit set. Comparing
        // against limit - pos, rather than adding pos + length, keeps the check from overflowing.
        if (length < 0 || length > limit - pos) {
            throw InvalidProtocolBufferException.h();
        }
        // This uses the same shared depth limit as parseNestedMessage, so nested length-delimited
        // and group messages count against one budget.
        if (++state.recursionDepth >= 100) {
            throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int end = pos + length;
        schema.mergeFrom(message, source, pos, end, state);
        state.recursionDepth--;
        state.object = message;
        return end;
    }

    /**
     * A fresh instance is parsed as a group, frozen with makeImmutable, and then published through
     * state.object. The returned offset is the position after the end-group tag.
     */
    public static int readMessage(ProtoSchema schema, byte[] source, int offset, int limit, int endGroup, RequestState state) throws InvalidProtocolBufferException {
        Object obj = schema.newInstance();
        offset = parseNestedMessage(obj, schema, source, offset, limit, endGroup, state);
        schema.makeImmutable(obj);
        state.object = obj;
        return offset;
    }

    /**
     * The caller has already consumed the first tag, so the first element is parsed straight away.
     * After that, each following element must carry the same tag. Every element is parsed
     * length-delimited, made immutable and appended to propertyValues.
     */
    public static int readRepeatedMessage(ProtoSchema schema, int tag, byte[] source, int offset, int maxOffset, IndexedList propertyValues, RequestState extensionRegistryLite) throws InvalidProtocolBufferException {
        Object newMessage = schema.newInstance();
        offset = parseLengthDelimitedMessage(newMessage, schema, source, offset, maxOffset, extensionRegistryLite);
        schema.makeImmutable(newMessage);
        extensionRegistryLite.object = newMessage;
        propertyValues.add(newMessage);

        while(offset < maxOffset) {
            // The next tag is only peeked at. offset moves forward only after a matching element
            // is parsed, so a different tag is left at the returned offset for the caller to read.
            int old = readVarint32(source, offset, extensionRegistryLite);
            if (tag != extensionRegistryLite.intValue) {
                break;
            }

            Object nextMessage = schema.newInstance();
            offset = parseLengthDelimitedMessage(nextMessage, schema, source, old, maxOffset, extensionRegistryLite);
            schema.makeImmutable(nextMessage);
            extensionRegistryLite.object = nextMessage;
            propertyValues.add(nextMessage);
        }

        return offset;
    }

    /**
     * The field number is tag >>> 3, and zero is rejected. The wire type is tag & 7: 0 is a
     * varint, 1 is fixed64, 2 is length-delimited, 3 is a start group and 5 is fixed32. Types 4, 6
     * and 7 throw. Each value is stored in unknownFields under the full tag. For example, tag 26
     * is field 3 with wire type 2.
     */
    public static int readUnknownField(int tag, byte[] buffer, int offset, int maxLimit, com.google.protobuf.q unknownFields, RequestState state) throws InvalidProtocolBufferException {
        if (tag >>> 3 == 0) {
            throw InvalidProtocolBufferException.b();
        } else {
            int wireType = tag & 7;
            int value;
            int pos;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 5) {
                                throw InvalidProtocolBufferException.b();
                            } else {
                                // The four little-endian bytes at offset are read as a fixed32
                                // value. The offset moves past them without a bounds check against
                                // maxLimit.
                                unknownFields.f(tag, readFixed32(offset, buffer));
                                offset += 4;
                            }
                        } else {
                            com.google.protobuf.q groupFields = new com.google.protobuf.q();
                            // Masking with -8 clears the wire-type bits, and OR-ing in 4 makes the
                            // matching end-group tag. For example, tag 19 (field 2, type 3) gives
                            // 16 | 4 = 20.
                            int endGroupTag = tag & -8 | 4;
                            if (++state.recursionDepth >= 100) {
                                throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                            }

                            value = 0;

                            // Nested tags are read and stored recursively into their own
                            // groupFields set until the matching end-group tag appears. That set
                            // is then stored as a single value under the start tag.
                            while (offset < maxLimit) {
                                offset = readVarint32(buffer, offset, state);
                                value = state.intValue;
                                if (value == endGroupTag) {
                                    break;
                                }

                                offset = readUnknownField(value, buffer, offset, maxLimit, groupFields, state);
                            }

                            state.recursionDepth--;
                            // offset > maxLimit catches a nested field that ran past the limit.
                            // value != endGroupTag catches input that ran out before the group was
                            // closed.
                            if (offset > maxLimit || value != endGroupTag) {
                                throw InvalidProtocolBufferException.g();
                            }

                            unknownFields.f(tag, groupFields);
                        }
                    } else {
                        pos = readVarint32(buffer, offset, state);
                        value = state.intValue;
                        if (value < 0) {
                            throw InvalidProtocolBufferException.f();
                        } else if (value > buffer.length - pos) {
                            throw InvalidProtocolBufferException.h();
                        } else {
                            // A zero length is stored as the shared ByteString.b. Any other length
                            // takes value bytes starting at pos through ByteString.g.
                            if (value == 0) {
                                unknownFields.f(tag, ByteString.b);
                            } else {
                                unknownFields.f(tag, ByteString.g(pos, value, buffer));
                            }

                            offset = pos + value;
                        }
                    }
                } else {
                    unknownFields.f(tag, readFixed64(offset, buffer));
                    offset += 8;
                }
            } else {
                // A varint needs no later offset update, because readVarint64 already returns the
                // position after it.
                value = readVarint64(buffer, offset, state);
                unknownFields.f(tag, state.longValue);
                return value;
            }

            return offset;
        }
    }

    /**
     * The keep-alive time comes from the "gad:thread_keep_alive_time" flag, with a ten-second
     * default, converted to milliseconds. The pool is then resized so that core and maximum both
     * equal poolSize.
     */
    public static void configureThreadPool(ThreadPoolExecutor executor, int poolSize, ads_mobile_sdk.ey0 params) {
        int zero = DurationConverter.ZERO;
        executor.setKeepAliveTime(DurationConverter.toMillis(((DurationConverter) params.a("gad:thread_keep_alive_time",
                ThreadUtil.durationFlag(10, DurationUnit.SECONDS, "gad:thread_keep_alive_time"), ads_mobile_sdk.as.a$6)).rawValue),
                TimeUnit.MILLISECONDS);
        // ThreadPoolExecutor rejects a core size above the maximum, so the order of the two
        // setters depends on the direction. Growing from a maximum of 4 to 8 raises the maximum
        // first, then the core. Shrinking, or keeping the same size, lowers the core first so the
        // maximum never falls below it.
        if (poolSize > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(poolSize);
            executor.setCorePoolSize(poolSize);
            return;
        }
        executor.setCorePoolSize(poolSize);
        executor.setMaximumPoolSize(poolSize);
    }

    /**
     * A backend is returned only when the extension version is at least 1, embedding is reported
     * available and the helper class has a class loader. Otherwise the result is null. Any
     * Throwable thrown while loading is caught and logged, and it also yields null.
     */
    public static EmbeddingCompat createEmbeddingBackend(Context context) {
        int windowExtensionsVersion = ExtensionsUtil.getExtensionVersion();
        EmbeddingCompat embeddingBackend = null;

        if (windowExtensionsVersion >= 1) {
            try {
                if (EmbeddingExtensionLoader.isEmbeddingAvailable()) {
                    ClassLoader classLoader = ExtensionEmbeddingHelper.class.getClassLoader();

                    if (classLoader != null) {
                        ActivityEmbeddingComponent embeddingComponent =
                                EmbeddingExtensionLoader.getEmbeddingComponent();

                        PredicateFactory activityRuleExtFactory =
                                new PredicateFactory(
                                        classLoader
                                );

                        PredicateAdapter activityRuleExt =
                                new PredicateAdapter(
                                        activityRuleExtFactory
                                );

                        // A second PredicateFactory over the same class loader is built for the
                        // backend, separate from the one inside the adapter.
                        PredicateFactory variables =
                                new PredicateFactory(classLoader);

                        // Version-gated initialization
                        if (windowExtensionsVersion >= 8) {
                            new LayoutComponentWrapper(
                                    embeddingComponent,
                                    activityRuleExt
                            );
                        }

                        if (windowExtensionsVersion >= 6) {
                            new SplitControllerWrapper(embeddingComponent);
                        }

                        embeddingBackend =
                                new EmbeddingCompat(
                                        embeddingComponent,
                                        activityRuleExt,
                                        variables,
                                        context
                                );
                    }
                }
            } catch (Throwable t) {
                Log.d(
                        "EmbeddingBackend",
                        "Failed to load embedding extension: " + t
                );
            }
        }

        // A single log line covers both the unsupported case and the failed-load case, since both
        // leave the backend null.
        if (embeddingBackend == null) {
            Log.d(
                    "EmbeddingBackend",
                    "No supported embedding extension found"
            );
        }

        return embeddingBackend;
    }

    /**
     * A binary search over list.items that relies on the entries being ordered by ascending key.
     * An exact match returns its index. An empty list skips the loop and returns 0, as does a
     * one-element list.
     */
    public static final int checkIndex(int key, NodeList2 list) {
        int low = 0;
        int high = list.size - 1;

        int mid;
        int midVal;
        while(low < high) {
            mid = Utils2.midpoint(high, low, 2, low);
            Object[] items = list.items;
            midVal = ((KeyedEntry) items[mid]).key;
            if (midVal == key) {
                return mid;
            }

            if (midVal < key) {
                low = mid + 1;
                // low was just moved to mid + 1. If the key there already exceeds the search key,
                // mid is the last entry at or below it and is returned early. low is still within
                // bounds because mid < high.
                if (key < ((KeyedEntry) items[low]).key) {
                    return mid;
                }
            } else {
                // The midpoint's key is above the search key, so the upper half, including the
                // midpoint, is dropped.
                high = mid - 1;
            }
        }

        // The loop ends when low meets or passes high, and low is returned as the nearest
        // position.
        return low;
    }

    public static HttpEngineWrapper createNetworkEngine(Context context) {
        boolean implAvailable = false;
        try {
            // The named class is looked up without initializing it, through AdErrorBase's class
            // loader, only to learn whether it can be loaded.
            Class.forName("org.chromium.net.impl.c", false, AdErrorBase.class.getClassLoader());
            implAvailable = true;
        } catch (ClassNotFoundException e) {
        }

        // A stored preference wins. Otherwise the default is the opposite of availability: a
        // loadable class gives false, and a missing one gives true.
        boolean telemetryEnabled = AdErrorBase.getPreferences(context).getBoolean("android.net.http.EnableTelemetry", !implAvailable);
        ApiVersion.getCronetVersion();
        return ResultUtils.create(context, true, telemetryEnabled);
    }

    /**
     * A base-128 varint is decoded seven bits per byte, low group first, with the high bit marking
     * continuation. For example, 0xAC 0x02 gives 44 | 2 << 7 = 300 and returns offset + 2. The
     * byte count has no cap, and input that ends mid-varint raises ArrayIndexOutOfBoundsException.
     */
    public static int readVarint64(byte[] buffer, int offset, RequestState state) {
        int pos = offset + 1;
        long value = buffer[offset];
        if (value >= 0L) {
            state.longValue = value;
            return pos;
        } else {
            pos = offset + 2;
            byte nextByte = buffer[offset + 1];
            // The first byte is sign-extended to a negative long, so only its low seven bits are
            // kept before the second byte's bits are OR-ed in at shift 7.
            long result = value & 127L | (long)(nextByte & 127) << 7;
            int shift = 7;

            while (nextByte < 0) {
                nextByte = buffer[pos];
                shift += 7;
                result |= (long)(nextByte & 127) << shift;
                ++pos;
            }

            state.longValue = result;
            return pos;
        }
    }

    /**
     * A varint length is followed by that many bytes. The bytes go to state.object as a
     * ByteString, and the position after them is returned. A negative length and a length past the
     * end of the array throw different exceptions.
     */
    public static int readBytes(byte[] data, int offset, RequestState state) throws InvalidProtocolBufferException {
        int pos = readVarint32(data, offset, state);
        int length = state.intValue;
        if (length < 0) {
            throw InvalidProtocolBufferException.f();
        } else if (length > data.length - pos) {
            throw InvalidProtocolBufferException.h();
        } else {
            if (length == 0) {
                state.object = ByteString.b;
                return pos;
            }

            state.object = ByteString.g(pos, length, data);
            return pos + length;
        }
    }

    /**
     * values must really be an IntValueList, or the cast fails. The first value is read at offset,
     * and further values are taken only while the next tag equals tag. A different tag is left
     * unread at the returned position.
     */
    public static int readRepeatedVarint32(int tag, byte[] source, int offset, int limit, IndexedList values, RequestState state) {
        IntValueList intValues = (IntValueList) values;
        int pos = readVarint32(source, offset, state);
        intValues.addInt(state.intValue);
        while (pos < limit) {
            int next = readVarint32(source, pos, state);
            if (tag != state.intValue) {
                break;
            }
            pos = readVarint32(source, next, state);
            intValues.addInt(state.intValue);
        }
        return pos;
    }

    /**
     * firstByte is the first varint byte, already read and negative. offset points at the second
     * byte. Up to five bytes are folded into a 32-bit value. Any further continuation bytes are
     * skipped, so a ten-byte encoding of a negative int32 still decodes to its low 32 bits: nine
     * 0xFF bytes and then 0x01 give -1.
     */
    public static int readVarint32Fallback(int firstByte, byte[] buffer, int offset, RequestState state) {
        int pos = offset + 1;
        byte b = buffer[offset];
        if (b >= 0) {
            // A non-negative byte has no continuation bit, so it can be shifted in without
            // masking.
            state.intValue = firstByte & 127 | b << 7;
            return pos;
        } else {
            firstByte = firstByte & 127 | (b & 127) << 7;
            b = buffer[pos];
            ++pos;
            if (b >= 0) {
                state.intValue = firstByte | b << 14;
                return pos;
            } else {
                firstByte |= (b & 127) << 14;
                b = buffer[pos];
                ++pos;
                if (b >= 0) {
                    state.intValue = firstByte | b << 21;
                    return pos;
                } else {
                    firstByte |= (b & 127) << 21;
                    offset = pos + 1;
                    b = buffer[pos];
                    if (b >= 0) {
                        // b << 28 keeps only b's low four bits inside the int, and any higher bits
                        // shift out.
                        state.intValue = firstByte | b << 28;
                        return offset;
                    } else {
                        // pos now holds the decoded value, while offset walks the extra
                        // continuation bytes. The value is published only once a byte with a clear
                        // high bit is found.
                        pos = firstByte | (b & 127) << 28;

                        // skip the remaining continuation bytes of an oversized varint
                        do {
                            firstByte = offset + 1;
                            if (buffer[offset] >= 0) {
                                state.intValue = pos;
                                return firstByte;
                            }

                            offset = firstByte;
                        } while(true);
                    }
                }
            }
        }
    }

    /**
     * This dispatches on wire type the same way as readUnknownField but keeps nothing. It only
     * returns the position after the field. Fixed-size fields just advance by 8 or 4.
     */
    public static int skipField(int tag, byte[] buffer, int offset, int maxLimit, RequestState state) throws InvalidProtocolBufferException {
        if (tag >>> 3 == 0) {
            throw InvalidProtocolBufferException.b();
        }
        int wireType = tag & 7;
        if (wireType == 0) {
            return readVarint64(buffer, offset, state);
        } else if (wireType == 1) {
            return offset + 8;
        } else if (wireType == 2) {
            // Java evaluates the left operand first, so readVarint32 has already stored the length
            // in state.intValue when it is added to the position it returns.
            return readVarint32(buffer, offset, state) + state.intValue;
        } else if (wireType == 3) {
            // Groups are skipped recursively until the matching end-group tag. This follows the
            // same end checks as readUnknownField, but it does not touch state.recursionDepth.
            int endGroupTag = tag & -8 | 4;
            int value = 0;
            while (offset < maxLimit) {
                offset = readVarint32(buffer, offset, state);
                value = state.intValue;
                if (value == endGroupTag) {
                    break;
                }
                offset = skipField(value, buffer, offset, maxLimit, state);
            }
            if (offset > maxLimit || value != endGroupTag) {
                throw InvalidProtocolBufferException.g();
            }
            return offset;
        } else if (wireType == 5) {
            return offset + 4;
        } else {
            throw InvalidProtocolBufferException.b();
        }
    }

    /**
     * Fast path: a first byte of 0..127 is the whole value. Otherwise the negative first byte and
     * the position after it are passed to readVarint32Fallback.
     */
    public static int readVarint32(byte[] buffer, int offset, RequestState state) {
        int pos = offset + 1;
        byte b = buffer[offset];
        if (b >= 0) {
            state.intValue = b;
            return pos;
        } else {
            return readVarint32Fallback(b, buffer, pos, state);
        }
    }

    /**
     * The result cannot be modified. Empty input gives the shared SignalSource.INSTANCE, one
     * element gives a singleton list, and larger input is copied first, so later changes to list
     * do not show through.
     */
    public static final List unmodifiableListOf(ArrayList list) {
        List result;
        switch(list.size()) {
            case 0:
                result = SignalSource.INSTANCE;
                break;
            case 1:
                result = Collections.singletonList(CollectionUtils.single(list));
                break;
            default:
                result = Collections.unmodifiableList(new ArrayList(list));
        }

        return result;
    }

    /**
     * The result follows the same size-based choice as unmodifiableListOf. Larger maps are copied
     * into a LinkedHashMap, which keeps the input's iteration order.
     */
    public static final Map unmodifiableMapCopy(Map map) {
        Map result;
        switch(map.size()) {
            case 0:
                result = EmptyMap.INSTANCE;
                break;
            case 1:
                Map.Entry entry = (Map.Entry) CollectionUtils.first((Iterable) map.entrySet());
                result = Collections.singletonMap(entry.getKey(), entry.getValue());
                break;
            default:
                result = Collections.unmodifiableMap(new LinkedHashMap(map));
        }

        return result;
    }

    /**
     * Each byte becomes a C-style escape, its printable ASCII character, or a backslash and three
     * octal digits. The builder starts at the byte count and grows as escapes widen the text.
     */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.d(i);
            switch (b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                        break;
                    }
                    // non-printable bytes become three-digit octal escapes
                    builder.append('\\');
                    // b is a signed byte promoted to int, so the masks keep just two and three
                    // bits. For example, byte -1 (0xFF) becomes \377 and byte 0 becomes \000.
                    builder.append((char) ((b >>> 6 & 3) + 48));
                    builder.append((char) ((b >>> 3 & 7) + 48));
                    builder.append((char) ((b & 7) + 48));
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * A serializer whose descriptor is already nullable is returned unchanged, so wrapping never
     * stacks. Any other serializer gets one NullableSerializer around it.
     */
    public static final ValueSerializer asNullable(ValueSerializer serializer) {
        if (serializer.getDescriptor().isNullable()) {
            return serializer;
        }
        return new NullableSerializer(serializer);
    }

    /**
     * The component is registered for SetEntry with type 1, and its factory holds an entry built
     * here from name and version.
     */
    public static ComponentDescriptor buildComponent(String name, String version) {
        SetEntry entry = new SetEntry(name, version);
        ByteArrayPool builder = ComponentDescriptor.builder(SetEntry.class);
        builder.type = 1;
        builder.factory = new ContinuationValueHolder(entry, 0);
        return builder.build();
    }

    /**
     * Unlike buildComponent, the entry comes from an ActionHandler2 factory built with name and
     * dispatcher, and the component declares a dependency on Context.
     */
    public static ComponentDescriptor buildComponentWithContext(String name, CaseDispatcher dispatcher) {
        ByteArrayPool builder = ComponentDescriptor.builder(SetEntry.class);
        builder.type = 1;
        builder.addDependency(new Dependency(1, 0, Context.class));
        builder.factory = new ActionHandler2(9, name, dispatcher);
        return builder.build();
    }

    /**
     * The result follows the Collection.toArray(T[]) contract. If the elements fit, the given
     * array is filled and the slot after the last element is set to null. If not, a new array of
     * the same component type is allocated. The loop trusts the iterator over size(), so a
     * collection that grows or shrinks during iteration still yields exactly the elements
     * iterated.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] array) {
        int size = collection.size();
        int i = 0;
        if (size == 0) {
            // Empty collection: the first slot is nulled to mark the end, and the caller's array
            // is returned.
            if (array.length > 0) {
                array[0] = null;
                return array;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                if (size <= array.length) {
                    result = array;
                } else {
                    result = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
                }

                while (true) {
                    int next = i + 1;
                    result[i] = iterator.next();
                    if (next >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }

                        // The array grows by about half. For example, next = 4 gives (13) >>> 1 =
                        // 6. A result at or below next means the int overflowed, so the size is
                        // clamped to 2147483645, and capacity overflow is raised only if that is
                        // already reached.
                        int newSize = next * 3 + 1 >>> 1;
                        if (newSize <= next) {
                            newSize = 2147483645;
                            if (next >= 2147483645) {
                                ErrorLogger2.throwCapacityOverflow();
                                return null;
                            }
                        }

                        result = Arrays.copyOf(result, newSize);
                    } else if (!iterator.hasNext()) {
                        // The iterator ran out early. The caller's array is null-terminated after
                        // the last element, while an allocated array is trimmed to exactly next
                        // elements.
                        if (result == array) {
                            array[next] = null;
                            return array;
                        }
                        return Arrays.copyOf(result, next);
                    }
                    i = next;
                }
            }

            // size() was non-zero but the iterator was empty, so this is treated like the empty
            // case.
            if (array.length > 0) {
                array[0] = null;
            }
        }
        return array;
    }

    /**
     * A plain Object[] is built with the same growth and trim rules as toTypedArray. An empty
     * collection, whether by size() or by its iterator, returns the shared emptyArray.
     */
    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        Object[] objects = emptyArray;
        if (size == 0) {
            return objects;
        }

        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return objects;
        }

        Object[] array = new Object[size];
        int i = 0;
        while (true) {
            int next = i + 1;
            array[i] = iterator.next();
            if (next >= array.length) {
                if (!iterator.hasNext()) {
                    return array;
                }

                int newSize = next * 3 + 1 >>> 1;
                if (newSize <= next) {
                    newSize = 2147483645;
                    if (next >= 2147483645) {
                        ErrorLogger2.throwCapacityOverflow();
                        return null;
                    }
                }

                array = Arrays.copyOf(array, newSize);
            } else if (!iterator.hasNext()) {
                // The collection shrank while being iterated, so only the next elements actually
                // read are kept.
                return Arrays.copyOf(array, next);
            }
            i = next;
        }
    }
