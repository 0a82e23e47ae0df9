// Library cases of ServiceLocator that no app code reaches (not compiled).

    public static Ac4FrameInfo parseSyncFrame(BitReader reader) {
        // Reads one sync frame header in bit order and returns its sample rate, its total byte
        // size counting the header, and its samples per frame; the reader must sit at the first
        // bit of the sync word, and each field read moves it forward, so no read can be reordered.
        int sampleRate;
        int headerSize;
        int samplesPerFrame;
        int syncWord = reader.readBits(16);
        int frameSize = reader.readBits(16);
        // A 16-bit size of 65535 escapes to a 24-bit size, so the header counts 7 bytes (16 sync +
        // 16 escape + 24 size bits) instead of 4. For example, a 16-bit size of 1000 gives a total
        // of 1004.
        if (frameSize == 65535) {
            frameSize = reader.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        int totalSize = headerSize + frameSize;
        // Only this sync word value adds two more bytes to the total, so the size of 1000 from
        // above becomes 1006.
        if (syncWord == 44097) {
            totalSize += 2;
        }
        // A 2-bit value of 3 is followed by a variable-length extension: pairs of bits are skipped
        // for as long as the flag bit after each pair is set.
        if (reader.readBits(2) == 3) {
            do {
                reader.readBits(2);
            } while (reader.readBit());
        }
        // The 10-bit counter is kept because it decides the one-sample corrections below.
        int sequenceCounter = reader.readBits(10);
        // The 3-bit value is read only when the flag before it is set, because the condition
        // short-circuits; 2 more bits are skipped only when that value is non-zero.
        if (reader.readBit() && reader.readBits(3) > 0) {
            reader.skipBits(2);
        }
        if (reader.readBit()) {
            sampleRate = 48000;
        } else {
            sampleRate = 44100;
        }
        // The 4-bit index selects a base count in sampleRateTable. At 44100 Hz only index 13 is
        // accepted, and at 48000 Hz indexes 0 to 13 are accepted; any other pairing yields 0
        // samples per frame.
        int frameRateIndex = reader.readBits(4);
        int[] table = sampleRateTable;
        if (sampleRate == 44100 && frameRateIndex == 13) {
            samplesPerFrame = table[frameRateIndex];
        } else if (sampleRate == 48000 && frameRateIndex < 14) {
            samplesPerFrame = table[frameRateIndex];
            // For some indexes, the base count gains one sample on certain positions of a
            // five-frame cycle. Remainder 1 or 3 adds one for index 3 or 8, remainder 2 for index
            // 8 or 11, and remainder 4 for index 3, 8 or 11; remainder 0 adds nothing. For
            // example, counter 7 gives remainder 2, so index 8 yields table[8] + 1.
            int remainder = sequenceCounter % 5;
            if (remainder != 1) {
                if (remainder == 2) {
                    if (frameRateIndex == 8 || frameRateIndex == 11) {
                        samplesPerFrame++;
                    }
                } else if (remainder != 3) {
                    if (remainder == 4 && (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11)) {
                        samplesPerFrame++;
                    }
                } else if (frameRateIndex == 3 || frameRateIndex == 8) {
                    samplesPerFrame++;
                }
            } else if (frameRateIndex == 3 || frameRateIndex == 8) {
                samplesPerFrame++;
            }
        } else {
            samplesPerFrame = 0;
        }
        return new Ac4FrameInfo(sampleRate, totalSize, samplesPerFrame);
    }

    /**
     * Walks one presentation's audio fields and records only the content class; every other field
     * is skipped bit by bit, so the reader ends right after them.
     */
    public static void parseAudioInfo(BitReader reader, AudioFormatInfo info) throws ParserException {
        int contentClass = reader.readBits(5);
        reader.skipBits(2);
        if (reader.readBit()) {
            reader.skipBits(5);
        }
        // Classes 7 to 10 carry one extra bit that must be stepped over before the next flag is
        // read.
        if (contentClass >= 7 && contentClass <= 10) {
            reader.skipBit();
        }
        if (reader.readBit()) {
            int mode = reader.readBits(3);
            // The class is stored only while contentType is still -1, so the first matching
            // presentation wins. It also needs a mode of 0 or 1; the 0 to 15 check matters because
            // 5 bits can hold values up to 31.
            if (info.contentType == -1 && contentClass >= 0 && contentClass <= 15 && (mode == 0 || mode == 1)) {
                info.contentType = contentClass;
            }
            // The language tag is only present behind its own flag bit, and it can throw if its
            // length is out of range.
            if (reader.readBit()) {
                skipLanguageTag(reader);
            }
        }
    }

    /**
     * Reads the substream list; the last entry that carries an explicit channel field sets
     * info.channelCount, and earlier values are overwritten.
     */
    public static void parseEac3Info(BitReader reader, AudioFormatInfo info) throws ParserException {
        reader.skipBits(2);
        boolean fixedLayout = reader.readBit();
        int count = reader.readBits(8);
        // The 8-bit count allows 0 to 255 entries; with 0 the loop is skipped and only the
        // trailing optional block is read.
        for (int index = 0; index < count; index++) {
            reader.skipBits(2);
            if (reader.readBit()) {
                reader.skipBits(5);
            }
            // With the fixed-layout flag set, each entry has a flat 24 bits after its optional
            // part; otherwise its size depends on the flags read inside.
            if (fixedLayout) {
                reader.skipBits(24);
            } else {
                if (reader.readBit()) {
                    if (!reader.readBit()) {
                        reader.skipBits(4);
                    }
                    // The 6-bit field holds channels minus one, so a stored 5 gives 6 channels,
                    // and the range is 1 to 64.
                    info.channelCount = reader.readBits(6) + 1;
                }
                reader.skipBits(4);
            }
        }
        if (reader.readBit()) {
            reader.skipBits(3);
            if (reader.readBit()) {
                skipLanguageTag(reader);
            }
        }
    }

    /**
     * The node must be attached before its owner is asked for the hosting View; when it is not,
     * ComposeErrors.illegalState is called with the message first.
     */
    public static final View getViewFromModifier(NodeHandle nodeHandle) {
        if (!((LazyListNode) nodeHandle).node.attached) {
            ComposeErrors.illegalState("Cannot get View because the Modifier node is not currently attached.");
        }
        return (View) OwnerUtils.viewOf(NodeUtil.requireOwner(nodeHandle));
    }

    /**
     * Finds a serializer for a type in two stages: first the cache that matches nullability and
     * whether the type has arguments, then building one. Null means no serializer could be found
     * or built.
     */
    public static final TypeSerializer resolveTypeProjection(SerializerModule module, TypeReference typeReference, boolean failOnMissing) {
        ClassReference classReference = DisplayUtils.classOf(typeReference);
        boolean nullable = typeReference.isNullable();
        Iterable arguments = (Iterable) typeReference.getArguments();
        ArrayList<TypeReference> typeArguments = new ArrayList<>(CollectionSizes.sizeOrDefault(arguments, 10));
        for (TypeProjection projection : (Iterable<TypeProjection>) arguments) {
            TypeReference argumentType = projection.type;
            // A projection with no type stands for a star; failNull is handed the null type with
            // its message, and the method returns null instead of going on.
            if (argumentType != null) {
                typeArguments.add(argumentType);
                continue;
            }
            DismissAction2.failNull(argumentType, "Star projections in type arguments are not allowed, but had ");
            return null;
        }
        TypeSerializer cached;
        if (typeArguments.isEmpty()) {
            if (!nullable) {
                cached = SerializerCaches.PLAIN.find(classReference);
            } else {
                cached = SerializerCaches.NULLABLE.find(classReference);
            }
        } else {
            Object result;
            if (!nullable) {
                result = SerializerCaches.PARAMETRIZED.findParametrized(classReference, typeArguments);
            } else {
                result = SerializerCaches.NULLABLE_PARAMETRIZED.findParametrized(classReference, typeArguments);
            }
            // A parametrized lookup can return a Failure object, which is treated like a cache
            // miss so that building is tried next.
            cached = (TypeSerializer) (result instanceof Failure ? null : result);
        }
        if (cached != null) {
            return cached;
        }
        TypeSerializer serializer;
        if (typeArguments.isEmpty()) {
            // Built-in serializers come first; an interface with none falls back to an
            // InterfaceSerializer for its class, and any other class gets null.
            serializer = NodeUtil.builtinSerializer(classReference);
            if (serializer == null) {
                serializer = InsetsConverter.isInterface(classReference) ? new InterfaceSerializer(classReference) : null;
            }
        } else {
            // Serializers for every type argument are needed before the generic one can be built,
            // so a null list ends the lookup here.
            ArrayList argumentSerializers = NodeUtil.argumentSerializers(module, typeArguments, failOnMissing);
            if (argumentSerializers == null) {
                return null;
            }
            serializer = NodeUtil.parametrizedSerializer(classReference, argumentSerializers, new FullscreenSource(typeArguments, 7));
            if (serializer == null) {
                serializer = InsetsConverter.isInterface(classReference) ? new InterfaceSerializer(classReference) : null;
            }
        }
        if (serializer != null) {
            // Nullability is applied to the finished serializer by wrapping it, so the serializers
            // built above are always for the non-null form.
            return nullable ? DocUtils.nullable(serializer) : serializer;
        }
        return null;
    }

    /**
     * Provides a single local value to content: it stores the value holder in a slot, works out
     * the local map that content will see, and saves and restores the composer's providersInvalid
     * flag around the call so that nested providers do not leak state outward.
     */
    public static final void animateComposableValue(ProvidedLocal providedLocal, ComposableBlock content, UiComposer composer, int flags) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startKeyGroup(-149765515);
        IntStackList invalidStack = composerImpl.providersInvalidStack;
        LocalMap locals = composerImpl.currentLocals();
        composerImpl.startGroup(201, ComposeKeys.PROVIDER);
        // The next slot holds the holder from the last composition; SlotMarker.EMPTY on the first
        // pass means there is no previous value.
        Object slot = composerImpl.nextSlot();
        LocalValueHolder previousHolder;
        if (ObjectUtils.areEqual(slot, SlotMarker.EMPTY)) {
            previousHolder = null;
        } else {
            previousHolder = (LocalValueHolder) slot;
        }
        LocalKey local = (LocalKey) providedLocal.local;
        LocalValueHolder newHolder = local.updatedStateOf(providedLocal, previousHolder);
        boolean unchanged = newHolder.equals(previousHolder);
        // The slot is written only when the holder changed, so an unchanged value leaves the slot
        // table as it was.
        if (!unchanged) {
            composerImpl.updateValue(newHolder);
        }
        boolean invalid;
        // While inserting, the value is added to the map unless the local is already present and
        // cannot be overridden; providerUpdatesPending is set, and this pass does not count as
        // invalid.
        if (composerImpl.inserting) {
            if (providedLocal.canOverride || !locals.containsKey(local)) {
                locals = locals.putValue(local, newHolder);
            }
            composerImpl.providerUpdatesPending = true;
            invalid = false;
        } else {
            SlotTableReader reader = composerImpl.reader;
            // When recomposing, the map stored in the current group is read back, so an unchanged
            // provider can reuse the exact same map instance.
            LocalMap oldLocals = (LocalMap) reader.groupGet(reader.currentGroup, reader.slotIndex);
            // The old map is kept when the composer is skipping with an unchanged value, or when a
            // non-overriding local is already present, as long as providersInvalid is false;
            // otherwise the new value is put into the map.
            if (composerImpl.isSkipping() && unchanged || !providedLocal.canOverride && locals.containsKey(local)) {
                if (unchanged && !composerImpl.providersInvalid || !composerImpl.providersInvalid) {
                    locals = oldLocals;
                }
            } else {
                locals = locals.putValue(local, newHolder);
            }
            // Invalid is decided by reference: a different map instance, or reusing, marks the
            // providers as changed so that readers of the local update.
            invalid = composerImpl.reusing || oldLocals != locals;
        }
        if (invalid && !composerImpl.inserting) {
            composerImpl.recordProviderUpdate(locals);
        }
        // The outer flag is pushed before it is overwritten and is popped after both groups end;
        // this ordering is what lets nested providers restore their parent's state.
        invalidStack.push(composerImpl.providersInvalid ? 1 : 0);
        composerImpl.providersInvalid = invalid;
        composerImpl.providerCache = locals;
        composerImpl.startDataGroup(ComposeKeys.PROVIDER_MAPS, 202, 0, locals);
        // The shift and mask pass on part of this call's flags: for example flags 80 gives 80 >> 3
        // = 10, and 10 & 14 = 10.
        content.invoke(composerImpl, Integer.valueOf(flags >> 3 & 14));
        composerImpl.endGroup(false);
        composerImpl.endGroup(false);
        composerImpl.providersInvalid = invalidStack.pop() != 0;
        composerImpl.providerCache = null;
        // A non-null restart scope gets a restarter with the same local, content and flags, so the
        // group can recompose on its own later.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ProvidersRestarter(providedLocal, content, flags);
        }
    }

    /**
     * Skips a length-prefixed language tag: a 6-bit byte count from 2 to 42, then that many bytes.
     * For example, a count of 5 skips 40 bits, and a count of 1 or 43 throws a ParserException.
     */
    public static void skipLanguageTag(BitReader reader) throws ParserException {
        int byteCount = reader.readBits(6);
        if (byteCount < 2 || byteCount > 42) {
            throw ParserException.b(String.format("Invalid language tag bytes number: %d. Must be between 2 and 42.", Integer.valueOf(byteCount)));
        }
        reader.skipBits(byteCount * 8);
    }

    /**
     * Does the same work as the single-value provider above, but for an array of provided locals.
     * Slot 0 of the group keeps the map that content sees, and slot 1 keeps the values that were
     * provided, which are compared on the next pass.
     */
    public static final void composeLayoutGroup(ProvidedLocal[] providedLocals, ComposableContent content, UiComposer composer, int flags) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startKeyGroup(415205898);
        IntStackList invalidStack = composerImpl.providersInvalidStack;
        LocalMap parentLocals = composerImpl.currentLocals();
        composerImpl.startGroup(201, ComposeKeys.PROVIDER);
        LocalMap locals;
        boolean invalid;
        if (composerImpl.inserting) {
            locals = composerImpl.updateProviderMapGroup(parentLocals, ImageSettings.buildLocalMap(providedLocals, parentLocals, LocalMap.EMPTY));
            composerImpl.providerUpdatesPending = true;
            invalid = false;
        } else {
            SlotTableReader reader = composerImpl.reader;
            LocalMap oldLocals = (LocalMap) reader.groupSlot(reader.currentGroup, 0);
            SlotTableReader valuesReader = composerImpl.reader;
            LocalMap oldValues = (LocalMap) valuesReader.groupSlot(valuesReader.currentGroup, 1);
            LocalMap newValues = ImageSettings.buildLocalMap(providedLocals, parentLocals, oldValues);
            // When skipping, not reusing, and the provided values equal the stored ones, the whole
            // group is skipped; nodeIndex moves forward by the count that skipGroup returns, and
            // the old map is kept.
            if (composerImpl.isSkipping() && !composerImpl.reusing && oldValues.equals(newValues)) {
                int nodeIndex = composerImpl.nodeIndex;
                composerImpl.nodeIndex = composerImpl.reader.skipGroup() + nodeIndex;
                locals = oldLocals;
                invalid = false;
            } else {
                locals = composerImpl.updateProviderMapGroup(parentLocals, newValues);
                // When the values are rebuilt, the pass is invalid if reusing or if the new map is
                // not equal to the old one.
                invalid = composerImpl.reusing || !ObjectUtils.areEqual(locals, oldLocals);
            }
        }
        if (invalid && !composerImpl.inserting) {
            composerImpl.recordProviderUpdate(locals);
        }
        invalidStack.push(composerImpl.providersInvalid ? 1 : 0);
        composerImpl.providersInvalid = invalid;
        composerImpl.providerCache = locals;
        composerImpl.startDataGroup(ComposeKeys.PROVIDER_MAPS, 202, 0, locals);
        content.invoke(composerImpl, Integer.valueOf(flags >> 3 & 14));
        composerImpl.endGroup(false);
        composerImpl.endGroup(false);
        composerImpl.providersInvalid = invalidStack.pop() != 0;
        composerImpl.providerCache = null;
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ProvidersRestarter(providedLocals, content, flags, 2);
        }
    }

    /**
     * Takes the font scale from the current configuration, uses a converter from the table for
     * that scale, and falls back to a linear one when the table has none; density comes from the
     * display metrics.
     */
    public static final ScreenDensity createDensityScale(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        FontScaling converter = FontScalingTable.forScale(fontScale);
        if (converter == null) {
            converter = new LinearFontScale(fontScale);
        }
        return new ScreenDensity(context.getResources().getDisplayMetrics().density, fontScale, converter);
    }

    public static PendingResult createRetainedState(int id, FontWeight weight) {
        return new PendingResult(id, weight, new UniqueKeyedList());
    }

    /**
     * Each long packs two floats as raw bits, the first in the high 32 bits and the second in the
     * low 32 bits. The offset gives the left and top edges, and adding the size gives the right
     * and bottom edges; for example offset (10, 20) with size (5, 8) gives bounds 10, 20, 15, 28.
     */
    public static final BoundsF createRectFromBits(long offset, long size) {
        return new BoundsF(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)), Float.intBitsToFloat((int) (offset >> 32)) + Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L)));
    }

    public static ads_mobile_sdk.fy3 createAdsLoader() {
        return new ads_mobile_sdk.fy3(new ads_mobile_sdk.e33(), new ads_mobile_sdk.aq1(), new ads_mobile_sdk.d63(), new ads_mobile_sdk.lc());
    }
    /**
     * Bit 1 of flags asks for weight 700 instead of 400, and bit 2 asks for italic. The score
     * counts a weight gap twice and a style mismatch once, and the lowest score wins.
     */
    public static FontVariant matchFontVariant(FontVariant[] variants, int flags) {
        int targetWeight;
        if ((flags & 1) == 0) {  targetWeight = 400; } else { targetWeight = 700; }

        boolean wantItalic = (flags & 2) != 0;
        FontVariant best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontVariant variant : variants) {
            int score = Math.abs(variant.weight - targetWeight) * 2
                    + (variant.italic == wantItalic ? 0 : 1);
            // Because the comparison is strict, the first variant wins a tie. For example, with
            // flags 3, a 600 upright variant scores 201 and a 700 italic one scores 0. An empty
            // array returns null.
            if (best == null || bestScore > score) {
                best = variant;
                bestScore = score;
            }
        }
        return best;
    }
    /**
     * Fills a 7-byte header: the bytes after the sync word mark the escaped size form that
     * parseSyncFrame reads, followed by the size itself.
     */
    public static void writeSyncHeader(int chunkSize, ByteBuffer2 buffer) {
        buffer.reset(7);
        byte[] dst = buffer.data;

        // sync word 0xAC40 followed by 0xFFFF
        dst[0] = -84;
        dst[1] = 64;
        dst[2] = -1;
        dst[3] = -1;

        // size, 3 bytes, most-significant first
        dst[4] = (byte) (chunkSize >> 16 & 0xFF);
        // Only the low 24 bits of chunkSize are written; for example, 70000 is written as the
        // bytes 1, 17 and 112.
        dst[5] = (byte) (chunkSize >> 8 & 0xFF);
        dst[6] = (byte) (chunkSize & 0xFF);
    }

    public abstract Typeface createFromResourceFamily(Context context, FileFontFamily fileFontFamily, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, FontVariant[] fonts, int style);

    /**
     * Gives the Map supertype of a type with its key and value variables resolved against that
     * type; a class that is not a Map goes to throwIllegalArgument instead.
     */
    public static Type getMapSupertype(Type type, Class cls) {
        if (Map.class.isAssignableFrom(cls)) {
            return resolveTypeVariable(type, cls, getGenericSupertype(type, cls, Map.class));
        }
        RsaSsaKeyHandler.throwIllegalArgument();
        return null;
    }

    /**
     * Tells whether a type still has an unresolved part: a plain Class has none, type variables
     * and wildcards count, and parameterized and array types are checked recursively through their
     * arguments or component.
     */
    public static boolean containsTypeVariable(Type type) {
        if (type instanceof Class) {
            return false;
        }
        if (type instanceof ParameterizedType) {
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (containsTypeVariable(argument)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof GenericArrayType) {
            return containsTypeVariable(((GenericArrayType) type).getGenericComponentType());
        }
        if (type instanceof TypeVariable) {
            return true;
        }
        if (type instanceof WildcardType) {
            return true;
        }
        XAesGcmProtoSerialization.throwIllegalThreeArgs("Expected a Class, ParameterizedType, or GenericArrayType, but <", type, "> is of type ", type == null ? "null" : type.getClass().getName());
        return false;
    }

    public static IllegalArgumentException invalidMethodArgument(Method method, int index, String format, Object... args) {
        // The message becomes the format followed by " (", the description of the parameter at
        // index, and ")", and only then are the arguments formatted into it.
        return newMethodArgumentException(method, null, Utils.concat(format, " (", ParameterDescriber.DEFAULT.describe(index, method), ")"), args);
    }

    public static IllegalArgumentException invalidMethodArgumentWithCause(Method method, Exception e, int index, String format, Object... args) {
        return newMethodArgumentException(method, e, Utils.concat(format, " (", ParameterDescriber.DEFAULT.describe(index, method), ")"), args);
    }

    /**
     * Replaces type variables inside type with what outer binds them to, walking down through
     * arrays, parameterized types and wildcard bounds. A part is rebuilt only when something in it
     * changed; otherwise the same instance is returned.
     */
    public static Type resolveTypeVariable(Type outer, Class cls, Type type) {
        while (type instanceof TypeVariable) {
            TypeVariable typeVariable = (TypeVariable) type;
            GenericDeclaration genericDeclaration = typeVariable.getGenericDeclaration();
            Class declaringClass = genericDeclaration instanceof Class ? (Class) genericDeclaration : null;
            Type resolved = typeVariable;
            if (declaringClass != null) {
                // A variable is looked up through the declaring class's generic supertype of cls.
                // For example, with outer HashMap<String, Integer> and variable K declared by
                // HashMap, the supertype is outer itself, K is at index 0, and so K becomes
                // String.
                Type genericSupertype = getGenericSupertype(outer, cls, declaringClass);
                if (genericSupertype instanceof ParameterizedType) {
                    TypeVariable[] typeParameters = declaringClass.getTypeParameters();
                    int index = 0;
                    while (index < typeParameters.length && !typeVariable.equals(typeParameters[index])) {
                        index++;
                    }
                    // A variable that is not among the type parameters of its declaring class goes
                    // to throwNoSuchElement.
                    if (index == typeParameters.length) {
                        XAesGcmProtoSerialization.throwNoSuchElement();
                        return null;
                    }
                    resolved = ((ParameterizedType) genericSupertype).getActualTypeArguments()[index];
                }
            }
            // If no binding is found, for example because the supertype is raw, the variable is
            // returned as it is; this also ends the loop, which could otherwise spin forever.
            if (resolved == typeVariable) {
                return resolved;
            }
            type = resolved;
        }
        if (type instanceof Class && ((Class) type).isArray()) {
            Class arrayClass = (Class) type;
            Class componentType = arrayClass.getComponentType();
            Type resolvedComponent = resolveTypeVariable(outer, cls, componentType);
            return componentType == resolvedComponent ? arrayClass : new GenericArrayTypeImpl(resolvedComponent);
        }
        if (type instanceof GenericArrayType) {
            GenericArrayType arrayType = (GenericArrayType) type;
            Type genericComponentType = arrayType.getGenericComponentType();
            Type resolvedComponent = resolveTypeVariable(outer, cls, genericComponentType);
            return genericComponentType == resolvedComponent ? arrayType : new GenericArrayTypeImpl(resolvedComponent);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type ownerType = parameterizedType.getOwnerType();
            Type resolvedOwner = resolveTypeVariable(outer, cls, ownerType);
            boolean changed = resolvedOwner != ownerType;
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            int length = actualTypeArguments.length;
            for (int i = 0; i < length; i++) {
                Type resolvedArgument = resolveTypeVariable(outer, cls, actualTypeArguments[i]);
                if (resolvedArgument != actualTypeArguments[i]) {
                    // The argument array is cloned only on the first change and is then written in
                    // place, so an unchanged type allocates nothing.
                    if (!changed) {
                        actualTypeArguments = actualTypeArguments.clone();
                        changed = true;
                    }
                    actualTypeArguments[i] = resolvedArgument;
                }
            }
            if (changed) {
                return new ParameterizedTypeImpl(resolvedOwner, parameterizedType.getRawType(), actualTypeArguments);
            }
            return parameterizedType;
        }
        if (type instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) type;
            Type[] lowerBounds = wildcardType.getLowerBounds();
            Type[] upperBounds = wildcardType.getUpperBounds();
            // Only a single lower bound or a single upper bound is resolved; a lower bound becomes
            // "? super resolved" with an Object upper bound, and an upper bound becomes "? extends
            // resolved".
            if (lowerBounds.length == 1) {
                Type resolvedLower = resolveTypeVariable(outer, cls, lowerBounds[0]);
                if (resolvedLower != lowerBounds[0]) {
                    return new WildcardTypeImpl(new Type[]{Object.class}, new Type[]{resolvedLower});
                }
            } else if (upperBounds.length == 1) {
                Type resolvedUpper = resolveTypeVariable(outer, cls, upperBounds[0]);
                if (resolvedUpper != upperBounds[0]) {
                    return new WildcardTypeImpl(new Type[]{resolvedUpper}, emptyTypes);
                }
            }
            return wildcardType;
        }
        return type;
    }

    public static String typeName(Type type) {
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }

    public static void checkNotPrimitive(Type type) {
        if ((type instanceof Class) && ((Class) type).isPrimitive()) {
            RsaSsaKeyHandler.throwIllegalArgument();
        }
    }

    /**
     * API 29 and later use the platform call directly. Older levels look the barrier methods up by
     * reflection once, keep them in static fields, and simply do nothing for any method that could
     * not be found.
     */
    public static void setReorderBarrier(Canvas canvas, boolean reorderBarrier) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            BlendModes.insertBarrier(canvas, reorderBarrier);
            return;
        }
        if (!barrierMethodsResolved) {
            try {
                // On level 28 the getDeclaredMethod lookup itself is called through reflection, so
                // the two Canvas methods are found by that indirect call.
                if (sdkInt == 28) {
                    Method method = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                    insertReorderBarrierMethod = (Method) method.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    insertInorderBarrierMethod = (Method) method.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", new Class[0]);
                    insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", new Class[0]);
                }
                if (insertReorderBarrierMethod != null) insertReorderBarrierMethod.setAccessible(true);
                if (insertInorderBarrierMethod != null) insertInorderBarrierMethod.setAccessible(true);
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {
            }
            // The flag is set even after a failed lookup, so a failure is not retried; the null
            // fields after it turn each call below into a no-op.
            barrierMethodsResolved = true;
        }

        try {
            if (reorderBarrier && insertReorderBarrierMethod != null) insertReorderBarrierMethod.invoke(canvas);
            if (!reorderBarrier && insertInorderBarrierMethod != null) insertInorderBarrierMethod.invoke(canvas);
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }
    /**
     * Finds how rawType declares toResolve among its supertypes, with type arguments as written
     * there. Direct interfaces are searched first and then the superclass chain, recursing into
     * any supertype that is assignable to toResolve; if no path is found, the raw toResolve class
     * is returned.
     */
    public static Type getGenericSupertype(Type context, Class<?> rawType, Class<?> toResolve) {
        if (toResolve == rawType) {
            return context;
        }

        if (toResolve.isInterface()) {
            Class<?>[] interfaces = rawType.getInterfaces();
            for (int i = 0, length = interfaces.length; i < length; i++) {
                if (interfaces[i] == toResolve) {
                    return rawType.getGenericInterfaces()[i];
                } else if (toResolve.isAssignableFrom(interfaces[i])) {
                    return getGenericSupertype(
                            rawType.getGenericInterfaces()[i], interfaces[i], toResolve);
                }
            }
        }

        if (!rawType.isInterface()) {
            while (rawType != Object.class) {
                Class<?> rawSupertype = rawType.getSuperclass();
                if (rawSupertype == toResolve) {
                    return rawType.getGenericSuperclass();
                } else if (toResolve.isAssignableFrom(rawSupertype)) {
                    return getGenericSupertype(
                            rawType.getGenericSuperclass(), rawSupertype, toResolve);
                }
                rawType = rawSupertype;
            }
        }

        return toResolve;
    }
    /**
     * Returns the type parameter of {@code type} at {@code index}. This is checked to be
     * within the declared index bounds of that type.
     *
     * Resolves a type argument of a generic type to its concrete Type.
     * @param index The zero-based index of the type argument in the generic type's type arguments.
     * @param type  The generic type to resolve the type argument from.
     * @return The resolved type of the argument.
     * @throws IllegalArgumentException if the index is out of the supported range.
     */
    public static Type getTypeArgument(int index, ParameterizedType type) {
        Type[] args = type.getActualTypeArguments();
        // For example, Map<String, ? extends Number> with index 1 yields Number, while index 2
        // throws with the range [0,2).
        if (index < 0 || index >= args.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + args.length + ") for " + type);
        }
        Type arg = args[index];
        // if wildcard like ? extends T, resolve via the bound
        return (arg instanceof WildcardType) ? ((WildcardType)arg).getUpperBounds()[0] : arg;
    }

    /**
     * Reduces any supported Type to a Class: type variables become Object, wildcards use their
     * first upper bound, and a parameterized type whose raw type is not a Class goes to
     * throwIllegalArgument.
     */
    public static Class getRawClass(Type type) {
        Objects.requireNonNull(type, "type == null");
        if (type instanceof Class) {
            return (Class) type;
        }

        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();

            if (rawType instanceof Class) {
                return (Class) rawType;
            }

            RsaSsaKeyHandler.throwIllegalArgument();
            return null;
        }

        if (type instanceof GenericArrayType) {
            Class<?> componentType = getRawClass(((GenericArrayType) type).getGenericComponentType());
            // An array type has no class object of its own to read, so a zero-length array of the
            // component class is created to obtain it; for example, List<String>[] gives List[].
            return Array.newInstance(componentType, 0).getClass();
        }

        if (type instanceof TypeVariable) {
            return Object.class;
        }

        if (type instanceof WildcardType) {
            Type[] bounds = ((WildcardType) type).getUpperBounds();
            return getRawClass(bounds[0]);
        }

        XAesGcmProtoSerialization.throwIllegalFromBuilder(new StringBuilder("Expected a Class, ParameterizedType, or GenericArrayType, but <").append(type), "> is of type ", type.getClass().getName());
        return null;
    }

    /**
     * Copies the font resource to a temporary file and loads the typeface from that file. Null is
     * returned when the file cannot be made, the copy fails, or loading throws a RuntimeException.
     */
    public Typeface createFromCachedResource(Context context, Resources resources, int id, String path, int cookie) {
        File tempFile = ImageSettings.createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!ImageSettings.copyResourceToFile(tempFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Once the temporary file exists, it is deleted on every path, whether loading
            // succeeded or not.
            tempFile.delete();
        }
    }

    public static final SwitchSupplier2 lock = new SwitchSupplier2(1);

// Kinds and methods of ServiceLocator that no app code constructs or calls (not compiled).
    public static void showPdfCreated(Activity activity, ArrayList list, FileTypeEnum fileTypeEnum) {
        // Only the first result's folder is opened, as a single file with the given share and save
        // type; an empty or null list does nothing and shows no toast.
        if (list != null && list.size() > 0) {
            long folderId = ((PdfCreationResult) list.get(0)).folderItem.folderId;
            FolderListItem folder = CVDatabaseHandler.getInstance().getFolder(folderId);
            ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(activity).setFolderDataModels(kotlin.collections.CollectionsKt.arrayListOf(folder)).setSingleFile(true)
                    .setShareAndSaveType(fileTypeEnum));
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.pdf_created_msg), 1).show();
        }
    }

