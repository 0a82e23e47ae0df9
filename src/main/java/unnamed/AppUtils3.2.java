// Library cases of AppUtils3 that no app code reaches (not compiled).

    public static final KeyedCache keyedCache;

    public static final BufferPool bufferPool;
    public static CallHolder serializer;

    static {
        // Both finals are assigned once here during class initialization; the cache factory is
        // built first because the keyed cache constructor takes it as an argument.
        CacheFactory cacheFactory = new CacheFactory(2);
        keyedCache = new KeyedCache(-568637989, false, cacheFactory);
        bufferPool = new BufferPool(8);
    }

    /**
     * Looks up the composition's Resources and lets getQuantityString pick the plural form from
     * count, filling placeholders from a copy of objArr. The cast means the composer must be a
     * ComposerImpl or a ClassCastException is thrown.
     */
    public static final String pluralStringResource(int id, int count, Object[] objArr, ComposerBase composerBase) {
        return ((Resources) ((ComposerImpl) composerBase).consume(ResourceKeys.RESOURCES)).getQuantityString(id, count, Arrays.copyOf(objArr, objArr.length));
    }

    /**
     * Same Resources lookup as the plural variant, but formats the plain string for id with a copy
     * of the argument array.
     */
    public static final String stringResource(int id, Object[] objArr, ComposerBase composerBase) {
        return ((Resources) ((ComposerImpl) composerBase).consume(ResourceKeys.RESOURCES)).getString(id, Arrays.copyOf(objArr, objArr.length));
    }

    /**
     * Overload with no format arguments, so the raw string for id is returned unformatted.
     */
    public static final String stringResource(ComposerBase composer, int id) {
        return ((Resources) ((ComposerImpl) composer).consume(ResourceKeys.RESOURCES)).getString(id);
    }

    public static SimpleClassName simpleClassNameOf(Object obj) {
        // getSimpleName is empty for anonymous classes, so the wrapper can hold an empty name.
        String simpleName = obj.getClass().getSimpleName();
        return new SimpleClassName(simpleName);
    }

    public static ComposeModifier verticalScroll(ComposeModifier composeModifier, ScrollState scrollState) {
        Orientation orientation = Orientation.Vertical;
        OverscrollEffect overscrollEffect = scrollState.overscrollEffect;
        // Three modifiers are chained in order: nested scroll first, then the scrollable node that
        // takes the state's overscroll effect, then the layout element bound to the same
        // ScrollState, all fixed to vertical orientation.
        return composeModifier.then(NestedScrollUtils.nestedScroll(NestedScrollSources.DEFAULT, NestedScrollDispatchers.DEFAULT_DISPATCHER))
                .then(new ScrollableNodeElement(null, null, null, overscrollEffect, scrollState, orientation, true, true))
                .then(new ScrollLayoutElement(scrollState));
    }

    // The point is packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits.
    public static final boolean containsPoint(BoundsRect rect, long packedPoint) {
        float left = rect.left;
        float right = rect.right;
        float x = Float.intBitsToFloat((int) (packedPoint >> 32));
        // Both bounds are inclusive, so a point on an edge counts as inside; for left 0 and right
        // 10, x = 10 passes. y is only unpacked once x is within range.
        if (left <= x && x <= right) {
            float top = rect.top;
            float bottom = rect.bottom;
            float y = Float.intBitsToFloat((int) (packedPoint & 0xffffffffL));
            if (top <= y && y <= bottom) {
                return true;
            }
        }
        return false;
    }

    public static ObjectAnimator createTranslationAnimator(View view, TransitionSnapshot values, int viewPosX, int viewPosY,
            float startX, float startY, float endX, float endY, TimeInterpolator interpolator, TransitionBase transition) {
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        // A stored position tag overrides the passed start values: the stored coordinates minus
        // the view's position plus its current translation give the start as a translation. For
        // stored x 150, viewPosX 100 and translation 5, startX becomes 55.
        int[] startPosition = (int[]) values.view.getTag(R.id.transition_position);
        if (startPosition != null) {
            startX = startPosition[0] - viewPosX + translationX;
            startY = startPosition[1] - viewPosY + translationY;
        }
        // The view is moved to the start before the equality check, so even when null is returned
        // the view already shows the start translation.
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        if (startX == endX && startY == endY) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY));
        // The listener gets the translation read on entry and is registered with both the
        // transition and the animator, so it hears events from each.
        TranslationAnimationListener listener = new TranslationAnimationListener(view, values.view, translationX, translationY);
        transition.addListener(listener);
        animator.addListener(listener);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static InstantiableModel createInstance(Class modelClass) {
        Constructor declaredConstructor;
        try {
            // Only a no-argument constructor is looked up; a class without one goes to the failure
            // call with the lookup exception as cause.
            declaredConstructor = modelClass.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            FailureHelper.failWithCause(MessageFormatter.withClass(modelClass, "Cannot create an instance of "), e);
            return null;
        }
        // A non-public constructor is not made accessible; it skips instantiation and goes to
        // InstanceErrors.fail.
        if (Modifier.isPublic(declaredConstructor.getModifiers())) {
            try {
                return (InstantiableModel) declaredConstructor.newInstance();
            } catch (InstantiationException e) {
                FailureHelper.failWithCause(MessageFormatter.withClass(modelClass, "Cannot create an instance of "), e);
                return null;
            } catch (IllegalAccessException e) {
                FailureHelper.failWithCause(MessageFormatter.withClass(modelClass, "Cannot create an instance of "), e);
                return null;
            } catch (InvocationTargetException e) {
                // Failures thrown by the constructor itself are rethrown through sneakyThrow
                // rather than wrapped, and the throw keeps the compiler from needing a return
                // here.
                throw sneakyThrow(e);
            }
        }
        InstanceErrors.fail(MessageFormatter.withClass(modelClass, "Cannot create an instance of "));
        return null;
    }

    public static BaseCollectionResponse deserializeCollection(JsonNode json, Type type, SerializationLogger logger) {
        // Works only on a non-null JSON object whose type is a plain Class, not a parameterized
        // type; anything else returns null.
        if (json != null && json instanceof JsonObjectNode && type.getClass().equals(Class.class)) {
            // The static serializer is replaced on each call that gets past the checks, and this
            // call then uses it for every element and for the response's raw object.
            serializer = new CallHolder(logger);
            JsonObjectNode jsonObject = json.asObject();
            ArrayList elements = jsonObject.get("value").asArray().elements;
            ArrayList list = new ArrayList<>(elements.size());
            Class responseClass = (Class) type;
            // The item class name is read from the text of the response class's generic
            // superclass, so the response class must directly extend a generic type with one type
            // argument.
            String superclassName = responseClass.getGenericSuperclass().toString();
            // 60 is '<': take the type argument of the generic superclass
            String itemClassName = TextSlices.slice(1, superclassName.indexOf(60) + 1, superclassName);
            Class itemClass;
            try {
                itemClass = Class.forName(itemClassName);
            } catch (ClassNotFoundException e) {
                logger.logMessage("could not find class".concat(itemClassName));
                // A missing class is only logged; the loop still runs and passes a null item class
                // to deserializeObject.
                itemClass = null;
            }
            try {
                // Objects become deserialized items, strings and booleans are added as is, and any
                // number is stored as a Long via asLong; other nodes such as arrays or JSON null
                // are skipped.
                for (JsonNode element : (ArrayList<JsonNode>) elements) {
                    if (element instanceof JsonObjectNode) {
                        JsonObjectNode elementObject = element.asObject();
                        Object item = serializer.deserializeObject(elementObject, itemClass, null);
                        ((RawJsonHolder) item).setRawObject(serializer, elementObject);
                        list.add(item);
                        continue;
                    }
                    if (element instanceof JsonPrimitiveNode) {
                        JsonPrimitiveNode primitive = element.asPrimitive();
                        Serializable value = primitive.value;
                        if (value instanceof String) {
                            list.add(primitive.asString());
                            continue;
                        }
                        if (value instanceof Boolean) {
                            list.add(Boolean.valueOf(primitive.asBoolean()));
                            continue;
                        }
                        if (value instanceof Number) {
                            list.add(Long.valueOf(primitive.asLong()));
                        }
                    }
                }
                // The response class needs a public no-argument constructor because getConstructor
                // only finds public ones; the list built above replaces its value field.
                BaseCollectionResponse response = (BaseCollectionResponse) responseClass.getConstructor().newInstance();
                response.value = list;
                // The next-page link is optional and stays unset when the key is absent.
                JsonNode nextLink = jsonObject.get("@odata.nextLink");
                if (nextLink != null) {
                    response.nextLink = nextLink.asString();
                }
                response.setRawObject(serializer, jsonObject);
                return response;
            } catch (NoSuchMethodException | InstantiationException | InvocationTargetException e) {
                // After logging, these cases fall through to the final return null.
                logger.logException(e, "Could not instanciate type during deserialization");
            } catch (IllegalAccessException e) {
                logger.logException(e, "Unable to set field value during deserialization");
                return null;
            }
        }
        return null;
    }

    public static final SavedStateOwner findSavedStateRegistryOwner(View view) {
        // Walks from the view up through its parents and returns the first owner found in a view
        // tag; a view whose parent is not a View ends the walk with null, as does a null view.
        while (view != null) {
            Object tag = view.getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner);
            SavedStateOwner owner;
            if (tag instanceof SavedStateOwner) {
                owner = (SavedStateOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewParents.getParent(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    // Measures the item at the index once and caches its placeables for later passes.
    public static final MeasuredLazyItem measureItem(LazyMeasureScope scope, int index, long constraints, ItemKeyProvider keyProvider,
            long itemOffset, Orientation orientation, HorizontalAligner horizontalAligner, VerticalAligner verticalAligner,
            LayoutDirection layoutDirection, int laneIndex, PlaceablesCache cache) {
        // The key is fetched on every call, even when the placeables come from the cache.
        Object key = keyProvider.getKey(index);
        List placeables = (List) cache.get(index);
        // On a cache miss every measurable from subcomposition is measured with the same
        // constraints; later calls for the same index reuse that list without subcomposing or
        // measuring again.
        if (placeables == null) {
            List measurables = scope.subcompose(index);
            int size = measurables.size();
            ArrayList measured = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                measured.add(((MeasurableItem) measurables.get(i)).measure(constraints));
            }
            cache.put(index, measured);
            placeables = measured;
        }
        return new MeasuredLazyItem(index, laneIndex, placeables, itemOffset, key, orientation, horizontalAligner, verticalAligner,
                layoutDirection);
    }

    public static final void invalidateLayerIfAttached(NodeHandle nodeHandle) {
        // A detached node is left alone, so the coordinator is only looked up and its layer
        // invalidated while attached.
        if (((ModifierNodeBase) nodeHandle).node.isAttached) {
            NodeLookup.requireCoordinator(nodeHandle, 1).invalidateLayer();
        }
    }

    public static final ComposeModifier withGesture(ComposeModifier composeModifier, GestureState state, GestureConfig config,
            Orientation orientation, boolean enabled) {
        // Adds a single element carrying all four settings; the chain order decides where it sits
        // relative to other modifiers.
        return composeModifier.then(new GestureElement(state, config, orientation, enabled));
    }

    public static PhysicsState parsePsshAtom(byte[] atom) {
        UUID[] keyIds;
        ByteReader parsableByteBuffer = new ByteReader(atom);
        // 32 bytes is the smallest version 0 atom: size, type and version/flags take four bytes
        // each, the system UUID takes 16, and the data size takes four.
        if (parsableByteBuffer.limit < 32) {
            return null;
        }
        parsableByteBuffer.setPosition(0);
        int bytesLeft = parsableByteBuffer.bytesLeft();
        // The advertised size must equal the whole buffer; for a version 0 atom with 10 data bytes
        // both are 42.
        int atomSize = parsableByteBuffer.readInt();
        if (atomSize != bytesLeft) {
            AbstractValueEncoder.logWarning("PsshAtomUtil", "Advertised atom size (" + atomSize + ") does not match buffer size: " + bytesLeft);
            return null;
        }
        int atomType = parsableByteBuffer.readInt();
        // 1886614376 is the 'pssh' box type
        if (atomType != 1886614376) {
            LogUtils.logInt(atomType, "Atom type is not pssh: ", "PsshAtomUtil");
            return null;
        }
        int version = FullAtomUtil.parseVersion(parsableByteBuffer.readInt());
        // Only versions 0 and 1 are accepted; version 1 adds a key ID count and 16 bytes per key
        // ID before the data size.
        if (version > 1) {
            LogUtils.logInt(version, "Unsupported pssh version: ", "PsshAtomUtil");
            return null;
        }
        // The system UUID is formed from two big-endian longs, most significant first.
        UUID uuid = new UUID(parsableByteBuffer.readLong(), parsableByteBuffer.readLong());
        if (version == 1) {
            int keyIdCount = parsableByteBuffer.readUnsignedInt();
            UUID[] readKeyIds = new UUID[keyIdCount];
            for (int i = 0; i < keyIdCount; i++) {
                readKeyIds[i] = new UUID(parsableByteBuffer.readLong(), parsableByteBuffer.readLong());
            }
            keyIds = readKeyIds;
        } else {
            keyIds = null;
        }
        int dataSize = parsableByteBuffer.readUnsignedInt();
        int remainingBytes = parsableByteBuffer.bytesLeft();
        // Data must fill the rest of the buffer exactly, so trailing or missing bytes reject the
        // atom.
        if (dataSize != remainingBytes) {
            AbstractValueEncoder.logWarning("PsshAtomUtil", "Atom data size (" + dataSize + ") does not match the bytes left: " + remainingBytes);
            return null;
        }
        byte[] data = new byte[dataSize];
        parsableByteBuffer.readBytes(0, dataSize, data);
        return new PhysicsState(uuid, version, data, keyIds);
    }

    public abstract void populateLayout(AdActivity activity, LinearLayout layout);

    @Override
    public void setUpActivity(AdActivity activity) {
        // The layout is set as the content view before the subclass fills it, so populateLayout
        // works with a view already attached to the activity.
        LinearLayout layout = new LinearLayout(activity);
        activity.setContentView(layout);
        populateLayout(activity, layout);
    }

    @Override
    public Object resolve(Class type) {
        Provider provider = resolveProvider(type);
        // An unknown type gives null instead of an exception.
        return provider == null ? null : provider.get();
    }

    @Override
    public Set resolveSet(Class type) {
        // The set provider's result is used without a null check.
        return (Set) resolveSetProvider(type).get();
    }

    public static CacheEntry parseCacheHeaders(NetworkResponse networkResponse) {
        // All expiry times are absolute: offsets from headers are added to this reading of the
        // current time in milliseconds.
        long now = System.currentTimeMillis();
        Map headers = (Map) networkResponse.headers;
        if (headers != null) {
            String dateHeader = (String) headers.get("Date");
            long serverDate;
            if (dateHeader != null) {
                serverDate = parseDateToEpoch(dateHeader);
            } else {
                serverDate = 0;
            }
            String cacheControl = (String) headers.get("Cache-Control");
            long maxAge;
            long staleWhileRevalidate;
            boolean mustRevalidate;
            boolean hasCacheControl;
            if (cacheControl != null) {
                maxAge = 0;
                staleWhileRevalidate = 0;
                mustRevalidate = false;
                // Directives are split on commas and trimmed; no-cache or no-store anywhere means
                // the response is not cached, even if other directives came first.
                for (String directive : cacheControl.split(",", 0)) {
                    String token = directive.trim();
                    if (token.equals("no-cache") || token.equals("no-store")) {
                        return null;
                    }
                    if (token.startsWith("max-age=")) {
                        try {
                            // Eight is the length of the max-age prefix; a value that fails to
                            // parse is ignored and the default of 0 stays.
                            maxAge = Long.parseLong(token.substring(8));
                        } catch (Exception ignored) {
                        }
                    } else if (token.startsWith("stale-while-revalidate=")) {
                        try {
                            // Twenty-three is the length of the stale-while-revalidate prefix,
                            // parsed the same way.
                            staleWhileRevalidate = Long.parseLong(token.substring(23));
                        } catch (Exception ignored) {
                        }
                    } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                        mustRevalidate = true;
                    }
                }
                hasCacheControl = true;
            } else {
                maxAge = 0;
                staleWhileRevalidate = 0;
                mustRevalidate = false;
                hasCacheControl = false;
            }
            String expiresHeader = (String) headers.get("Expires");
            long expires;
            if (expiresHeader != null) {
                expires = parseDateToEpoch(expiresHeader);
            } else {
                expires = 0;
            }
            String lastModifiedHeader = (String) headers.get("Last-Modified");
            long lastModified;
            if (lastModifiedHeader != null) {
                lastModified = parseDateToEpoch(lastModifiedHeader);
            } else {
                lastModified = 0;
            }
            String etag = (String) headers.get("ETag");
            long softExpire;
            long finalExpire;
            if (hasCacheControl) {
                // With max-age 60 and stale-while-revalidate 30, the soft expiry is now plus 60000
                // ms and the final expiry now plus 90000 ms; a revalidate directive makes the
                // final expiry equal the soft one.
                softExpire = 1000 * maxAge + now;
                finalExpire = mustRevalidate ? softExpire : 1000 * staleWhileRevalidate + softExpire;
            } else {
                // Without Cache-Control, Expires counts only relative to the server Date, so clock
                // skew on the device does not matter; an Expires 3600000 ms after Date gives now
                // plus 3600000. A missing or unparsable Date, or an Expires before it, gives
                // expiry 0.
                if (serverDate > 0 && expires >= serverDate) {
                    softExpire = (expires - serverDate) + now;
                } else {
                    softExpire = 0;
                }
                finalExpire = softExpire;
            }
            CacheEntry cacheEntry = new CacheEntry();
            cacheEntry.data = (byte[]) networkResponse.data;
            cacheEntry.etag = etag;
            cacheEntry.softTtl = softExpire;
            cacheEntry.ttl = finalExpire;
            cacheEntry.serverDate = serverDate;
            cacheEntry.lastModified = lastModified;
            cacheEntry.responseHeaders = headers;
            cacheEntry.allResponseHeaders = (List) networkResponse.allHeaders;
            return cacheEntry;
        }
        return null;
    }

    public static long parseDateToEpoch(String dateStr) {
        try {
            // A new formatter is built on each call, so no formatter state is shared between
            // calls; Locale.US makes English day and month names parse on any device locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return simpleDateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            // The values 0 and -1 get a warning without a stack trace; any other unparsable text
            // is logged as an error with the exception. Both return 0.
            if ("0".equals(dateStr) || "-1".equals(dateStr)) {
                LogMessages.warn("Unable to parse dateStr: %s, falling back to 0", dateStr);
            } else {
                Log.e("Volley", LogMessages.format("Unable to parse dateStr: %s, falling back to 0", dateStr), e);
            }
            return 0L;
        }
    }

    // statics read nowhere (class-init fields of a library cache holder); moved from AppUtils3
    public static CacheHolder primaryCacheHolder;

    public static CacheHolder secondaryCacheHolder;
    public static CacheHolder tertiaryCacheHolder;

// Kinds and methods of AppUtils3 that no app code constructs or calls (not compiled).
    public static final Throwable unwrapThrowable(Throwable th) {
        // Unwraps one level only; a wrapper whose original is itself wrapped is returned still
        // wrapped.
        return th instanceof WrappedThrowable ? ((WrappedThrowable) th).getOriginal() : th;
    }
