// library cases of DocUtils that no app code reaches; kept out of the build
import androidx.window.extensions.embedding.ActivityEmbeddingComponent;
    public static SharedComponent sharedComponent;
    public static final ProviderPair defaultProviders;
    public static final CountedProvider defaultCountedProvider;

    static {
        IdProvider firstProvider = new IdProvider(12);
        KeyProvider secondProvider = new KeyProvider(18);
        defaultProviders = new ProviderPair(firstProvider, secondProvider, false, 29);
        defaultCountedProvider = new CountedProvider(4);
    }

    /**
     * Returns null when the payload is not a FloatValue.
     */
    public static final FloatValue getPointValue(ImageMetricsSource value) {
        Object payload = value.getPayload();
        return (payload instanceof FloatValue ? (FloatValue) payload : null);
    }

    /**
     * A null value counts as 0.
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
     * Passes the exception to each registered handler. A handler that throws
     * ExceptionSuccessfullyProcessed ends the process at once; any other throw from a handler is
     * reported and the loop moves on.
     */
    public static final void handleCoroutineException(Continuation4 context, Throwable exception) {
        for (CoroutineErrorHandler handler : (Collection<CoroutineErrorHandler>) CoroutineErrorHandlers.handlers) {
            try {
                handler.handleException(context, exception);
            } catch (ExceptionSuccessfullyProcessed processed) {
                return;
            } catch (Throwable handlerError) {
                Throwable reported;
                // A handler that rethrows the original is reported as is, because an exception
                // cannot be added as suppressed to itself.
                if (exception == handlerError) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    ColorUtils.addSuppressedException(reported, exception);
                }

                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, reported);
            }
        }

        // After all handlers, the coroutine context is attached for diagnostics, with any failure
        // ignored, and the exception goes to the current thread's uncaught handler.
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

    public static int parseNestedMessage(Object message, ProtoSchema schema, byte[] source, int offset, int limit, int endGroup, RequestState state) throws InvalidProtocolBufferException {
        com.google.protobuf.k messageSchema = (com.google.protobuf.k) schema;
        // Same 100-level nesting cap as the length-delimited path. Here the message ends at the
        // end-group tag passed in, not at a length.
        if (++state.recursionDepth >= 100) {
            throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int pos = messageSchema.H(message, source, offset, limit, endGroup, state);
        state.recursionDepth--;
        state.object = message;
        return pos;
    }

    public static int parseLengthDelimitedMessage(Object message, ProtoSchema schema, byte[] source, int offset, int limit, RequestState state) throws InvalidProtocolBufferException {
        // A length below 128 fits in one byte; a negative byte means a multi-byte varint, finished
        // by the fallback.
        int pos = offset + 1;
        int length = source[offset];
        if (length < 0) {
            pos = readVarint32Fallback(length, source, pos, state);
            length = state.intValue;
        }
        // Comparing against limit - pos rather than pos + length keeps a huge length from
        // overflowing the int sum.
        if (length < 0 || length > limit - pos) {
            throw InvalidProtocolBufferException.h();
        }
        // Nesting is capped at 100 levels so deeply nested input fails with a parse error instead
        // of overflowing the stack.
        if (++state.recursionDepth >= 100) {
            throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int end = pos + length;
        schema.mergeFrom(message, source, pos, end, state);
        state.recursionDepth--;
        // The parsed message is handed back through state.object, and the return value is the
        // offset just past its bytes.
        state.object = message;
        return end;
    }

    /**
     * A fresh instance is parsed, made immutable and returned through state.object.
     */
    public static int readMessage(ProtoSchema schema, byte[] source, int offset, int limit, int endGroup, RequestState state) throws InvalidProtocolBufferException {
        Object obj = schema.newInstance();
        offset = parseNestedMessage(obj, schema, source, offset, limit, endGroup, state);
        schema.makeImmutable(obj);
        state.object = obj;
        return offset;
    }

    /**
     * Reads consecutive elements of one repeated field; at least one element is always read. Each
     * following tag is read first and consumed only when it equals tag, so a different field stays
     * at offset for the caller.
     */
    public static int readRepeatedMessage(ProtoSchema schema, int tag, byte[] source, int offset, int maxOffset, IndexedList propertyValues, RequestState extensionRegistryLite) throws InvalidProtocolBufferException {
        Object newMessage = schema.newInstance();
        offset = parseLengthDelimitedMessage(newMessage, schema, source, offset, maxOffset, extensionRegistryLite);
        schema.makeImmutable(newMessage);
        extensionRegistryLite.object = newMessage;
        propertyValues.add(newMessage);

        while(offset < maxOffset) {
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
     * Like skipField, but stores each value in unknownFields under its tag. Nested groups are
     * collected into their own set, which is stored only once the group closes properly.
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
                                unknownFields.f(tag, readFixed32(offset, buffer));
                                offset += 4;
                            }
                        } else {
                            com.google.protobuf.q groupFields = new com.google.protobuf.q();
                            int endGroupTag = tag & -8 | 4;
                            // Groups nest through recursion, so they count toward the same
                            // 100-level depth cap as messages.
                            if (++state.recursionDepth >= 100) {
                                throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                            }

                            value = 0;

                            while (offset < maxLimit) {
                                offset = readVarint32(buffer, offset, state);
                                value = state.intValue;
                                if (value == endGroupTag) {
                                    break;
                                }

                                offset = readUnknownField(value, buffer, offset, maxLimit, groupFields, state);
                            }

                            state.recursionDepth--;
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
                value = readVarint64(buffer, offset, state);
                unknownFields.f(tag, state.longValue);
                return value;
            }

            return offset;
        }
    }

    public static void configureThreadPool(ThreadPoolExecutor executor, int poolSize, ads_mobile_sdk.ey0 params) {
        int zero = DurationConverter.ZERO;
        // Keep-alive comes from a flag that defaults to 10 seconds and is set in milliseconds.
        executor.setKeepAliveTime(DurationConverter.toMillis(((DurationConverter) params.a("gad:thread_keep_alive_time",
                ThreadUtil.durationFlag(10, DurationUnit.SECONDS, "gad:thread_keep_alive_time"), ads_mobile_sdk.as.a$6)).rawValue),
                TimeUnit.MILLISECONDS);
        // The order of the two setters keeps core <= max at every step, because ThreadPoolExecutor
        // rejects a core size above the maximum. Growing raises the maximum first; shrinking
        // lowers the core first.
        if (poolSize > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(poolSize);
            executor.setCorePoolSize(poolSize);
            return;
        }
        executor.setCorePoolSize(poolSize);
        executor.setMaximumPoolSize(poolSize);
    }

    /**
     * Returns null when window extensions are older than version 1, embedding is unavailable, or
     * loading throws; every Throwable is caught and logged.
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

        if (embeddingBackend == null) {
            Log.d(
                    "EmbeddingBackend",
                    "No supported embedding extension found"
            );
        }

        return embeddingBackend;
    }

    /**
     * Binary search over items sorted ascending by key. Returns the index of an exact match, or
     * mid when key falls between items[mid] and items[mid + 1]; otherwise the final low. An empty
     * list returns 0.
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
                // mid < high here, so low = mid + 1 still indexes within the list.
                if (key < ((KeyedEntry) items[low]).key) {
                    return mid;
                }
            } else {
                high = mid - 1;
            }
        }

        return low;
    }

    public static HttpEngineWrapper createNetworkEngine(Context context) {
        boolean implAvailable = false;
        try {
            // The class is looked up without being initialized, only to see whether it is present.
            Class.forName("org.chromium.net.impl.c", false, AdErrorBase.class.getClassLoader());
            implAvailable = true;
        } catch (ClassNotFoundException e) {
        }

        // When no stored preference exists, telemetry defaults to on only if that class is absent.
        boolean telemetryEnabled = AdErrorBase.getPreferences(context).getBoolean("android.net.http.EnableTelemetry", !implAvailable);
        ApiVersion.getCronetVersion();
        return ResultUtils.create(context, true, telemetryEnabled);
    }
