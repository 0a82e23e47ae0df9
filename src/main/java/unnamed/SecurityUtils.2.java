// Library cases of SecurityUtils that no app code reaches (not compiled).

    public static final yx7 cacheLoaderA;
    /**
     * The five loader fields are assigned once, below, and being final cannot be reassigned
     * afterwards.
     */
    public static final yx7 cacheLoaderB;
    public static final yx7 cacheLoaderC;
    public static final yx7 cacheLoaderD;
    public static final yx7 cacheLoaderE;
        /**
         * Each loader pairs a key factory and a value factory whose arguments rise together by
         * one, from 13 with 19 up to 17 with 23; every loader gets false and 25 as its last two
         * arguments.
         */
        final CacheKeyFactory k1 = new CacheKeyFactory(13);
        final CacheValueFactory v1 = new CacheValueFactory(19);
        cacheLoaderA = new yx7(k1, v1, false, 25);
        final CacheKeyFactory k2 = new CacheKeyFactory(14);
        final CacheValueFactory v2 = new CacheValueFactory(20);
        cacheLoaderB = new yx7(k2, v2, false, 25);
        final CacheKeyFactory k3 = new CacheKeyFactory(15);
        final CacheValueFactory v3 = new CacheValueFactory(21);
        cacheLoaderC = new yx7(k3, v3, false, 25);
        final CacheKeyFactory k4 = new CacheKeyFactory(16);
        final CacheValueFactory v4 = new CacheValueFactory(22);
        cacheLoaderD = new yx7(k4, v4, false, 25);
        final CacheKeyFactory k5 = new CacheKeyFactory(17);
        final CacheValueFactory v5 = new CacheValueFactory(23);
        cacheLoaderE = new yx7(k5, v5, false, 25);

    /**
     * Builds a LayoutDirectionState from the state, config and scroll spec, and returns the value
     * kept by the composer unless an input changed; defaultFlags decides which of config and
     * scrollSpec are replaced by defaults first.
     */
    public static LayoutDirectionState rememberLayoutDirectionState(
    		final ap7 state,
    		ScrollConfig config,
            ScrollSpec scrollSpec,
    		final ComposerBase composer,
    		final int changedFlags,
    		final int defaultFlags) {
        // Bit 0x2 of defaultFlags discards the passed config for a new ScrollConfig, and bit 0x8
        // below likewise replaces scrollSpec with ErrorLogger2.createSpec(1, 1.0f), so a caller
        // may pass anything for those arguments when the bit is set.
        if ((defaultFlags & 0x2) != 0x0) {
            config = new ScrollConfig();
        }
        final LayoutKey currentKey = CompositionKeys.currentKey(composer);
        if ((defaultFlags & 0x8) != 0x0) {
            scrollSpec = ErrorLogger2.createSpec(1, 1.0f);
        }
        final LocalKey localCompositionKey = ComposeLocals.density;
        final j32 composerImpl = (j32)composer;
        final Object density = composerImpl.j(localCompositionKey);
        final LayoutDirection layoutDirection = (LayoutDirection)composerImpl.j((LocalKey)ComposeLocals.layoutDirection);
        // Example for state: changedFlags 0 gives (0 & 0xE) ^ 6 = 6 > 4, so f(state) decides; 4
        // gives 2, but (4 & 6) == 4 counts as changed without asking; 2 and 6 count as unchanged.
        // Config follows the same test four bits higher, and the non-short-circuit | makes every
        // later comparison call run even after an earlier one reported a change.
        final boolean changed = (((changedFlags & 0xE ^ 0x6) > 4 && composerImpl.f(state)) || (changedFlags & 0x6) == 0x4)
                | composerImpl.f(currentKey)
                | composerImpl.f(scrollSpec)
                | (((changedFlags & 0x70 ^ 0x30) > 32 && composerImpl.f(config)) || (changedFlags & 0x30) == 0x20)
                | composerImpl.f(density)
                | composerImpl.d(layoutDirection.ordinal());
        // The value from L() is replaced, and the new one handed to h0, when any input changed or
        // when it is EmptySlot.EMPTY; otherwise it is returned as it is.
        Object rememberedValue = composerImpl.L();
        if (changed || rememberedValue == EmptySlot.EMPTY) {
            final ScrollLayoutContext scrollLayoutContext = new ScrollLayoutContext(4, state, layoutDirection);
            rememberedValue = new LayoutDirectionState(new ScrollLayoutMeasure(state, scrollLayoutContext, config), currentKey, scrollSpec);
            composerImpl.h0(rememberedValue);
        }
        return (LayoutDirectionState)rememberedValue;
    }

    public static final Modifier createOrientationScrollable(final ScrollablePosition position, final ScrollableSettings settings, final Orientation orientation) {
        return new OrientationScrollable(position, settings, orientation);
    }

    /**
     * Moves the captured file to options.outputFile when one is set; the finally block deletes
     * file in every outcome, including when renameOverwrite throws, and with no output file set
     * the file is only deleted.
     */
    public static void saveTempFile(final File file, final ThemeManager options) throws ImageCaptureException {
        try {
            // keeps the checked catch below compilable
            if (false) {
                throw (IOException) null;
            }
            final File outputFile = (File)options.outputFile;
            if (outputFile != null) {
                renameOverwrite(file, outputFile);
            }
        }
        catch (final IOException ex) {
            // An IOException becomes ImageCaptureException with code 1 and a null cause, so
            // callers see only that type and message.
            throw new ImageCaptureException(1, "Failed to write to OutputStream.", (Throwable)null);
        }
        finally {
            file.delete();
        }
    }

    /**
     * Same keep-or-rebuild rule as rememberLayoutDirectionState, but only state is tested: n of 4
     * rebuilds at once, n of 0 asks f(state), and orientation alone never causes a rebuild.
     */
    public static ScrollOrientationState rememberOrientationState(final ap7 state, final Orientation orientation, final ComposerBase composer, final int n) {
        final boolean b = (((n & 0xE) ^ 0x6) > 4 && ((j32)composer).f(state)) || (n & 0x6) == 0x4;
        Object rememberedValue = ((j32)composer).L();
        if (b || rememberedValue == EmptySlot.EMPTY) {
            rememberedValue = new ScrollOrientationState(state, orientation);
            ((j32)composer).h0(rememberedValue);
        }
        return (ScrollOrientationState)rememberedValue;
    }

    /**
     * Writes a version marker first, then copies bundle under the "session_bundle:" prefix and
     * bundle2 under "notification_bundle:", both in mode 20, which copies from a Bundle into the
     * writer before build() freezes the result.
     */
    public static BundleResult createSessionBundle(final Bundle bundle, final Bundle bundle2) {
        final BundleWriter bundleWriter = new BundleWriter(0);
        bundleWriter.values.put("BUNDLE_DATA_CONVERTER_VERSION", "1.0");
        addSplitPackData(new BundleBuilder("session_bundle:", bundle, bundleWriter, 20));
        addNotificationBundle(new BundleBuilder("notification_bundle:", bundle2, bundleWriter, 20));
        return bundleWriter.build();
    }

    // Binary search over the keys, bounded by the item count; returns the match or its insertion point.
    public static final int findSortedIndex(final SortedKeys sortedKeys, final int n) {
        final int[] keys = sortedKeys.keys;
        // The key looked for is n + 1, not n, and the range is bounded by items.length rather than
        // keys.length.
        final int target = n + 1;
        final int length = sortedKeys.items.length;
        int high = length - 1;
        int low = 0;
        int mid;
        while (true) {
            if (low > high) {
                // On a miss low is the insertion point, and ~(-low - 1) at the end turns it back
                // into low; e.g. keys {2, 5, 9} with n 5 look for 6, narrow to low 2, high 1, and
                // return 2, while n 4 finds 5 and returns 1, so hits and misses both come back
                // non-negative.
                mid = -low - 1;
                break;
            }
            // The unsigned shift keeps the midpoint correct even if low + high passes
            // Integer.MAX_VALUE.
            mid = (low + high) >>> 1;
            final int value = keys[mid];
            if (value < target) {
                low = mid + 1;
                continue;
            }
            if (value <= target) {
                break;
            }
            high = mid - 1;
        }
        if (mid >= 0) {
            return mid;
        }
        return ~mid;
    }

    /**
     * Bit 0x4 of n forces enabled on. An IndicationFactory target goes into the modifier itself; a
     * null target gives a target-less one; any other target with a source wraps a target-less
     * modifier in ScrollSourceWrapper; with no source the target goes into WrappedDataSource. The
     * chosen modifier is then passed to base.c.
     */
    public static Modifier createDataSourceModifier(final Modifier base, final ScrollSource source, final ScrollTarget target, boolean enabled, final DragSpec dragSpec, final int n) {
        if ((n & 0x4) != 0x0) {
            enabled = true;
        }
        Modifier modifier;
        if (target instanceof IndicationFactory) {
            modifier = new DataSourceModifier(source, target, false, enabled, null, dragSpec);
        }
        else if (target == null) {
            modifier = new DataSourceModifier(source, null, false, enabled, null, dragSpec);
        }
        else if (source != null) {
            final ModifierDefaults defaults = ModifierDefaultsHolder.DEFAULTS;
            modifier = new ScrollSourceWrapper(source, target).c(new DataSourceModifier(source, null, false, enabled, null, dragSpec));
        }
        else {
            modifier = new WrappedDataSource(new DataSourceSpec(target, enabled, dragSpec));
        }
        return base.c(modifier);
    }

    /**
     * Bit 0x4 of n drops the navigator; otherwise the modifier is always built with no source or
     * target and both flags true.
     */
    public static Modifier createDefaultModifier(final Modifier base, final ModifierNavigator navigator, final DragSpec dragSpec, final int n) {
        ModifierNavigator navigator2;
        if ((n & 0x4) != 0x0) {
            navigator2 = null;
        }
        else {
            navigator2 = navigator;
        }
        return base.c(new DataSourceModifier((ScrollSource)null, (ScrollTarget)null, true, true, navigator2, dragSpec));
    }

    /**
     * With an output file set, returns a new name in the same folder: the prefix, a random UUID
     * and the output's extension from its last '.' (46), dot included, so "scan.jpg" keeps ".jpg"
     * and "scan" gets none. A null parent makes java.io.File take the name alone, relative to the
     * working directory; without an output file a ".tmp" file is made in the default temporary
     * folder.
     */
    public static File createCaptureFile(final ThemeManager options) throws ImageCaptureException {
        try {
            final File outputFile = (File)options.outputFile;
            if (outputFile != null) {
                final String name = outputFile.getName();
                final int lastIndex = name.lastIndexOf(46);
                String s;
                if (lastIndex >= 0) {
                    s = name.substring(lastIndex);
                }
                else {
                    s = "";
                }
                return new File(outputFile.getParent(), "CameraX" + UUID.randomUUID().toString() + s);
            }
            return File.createTempFile("CameraX", ".tmp");
        }
        catch (final IOException ex) {
            throw new ImageCaptureException(1, "Failed to create temp file.", ex);
        }
    }

    // Mode 20 copies from a Bundle into the writer; any other mode restores the values into a Bundle.
    public static void addNotificationBundle(final BundleBuilder builder) {
        builder.copyString("notification_channel_name");
        builder.copyString("notification_title");
        builder.copyString("notification_subtext");
        builder.copyInt("notification_color");
        builder.copyLongOrDefault(600000L, "notification_timeout");
        // The reconstruct flag is handled inline: mode 20 reads it from the source Bundle and
        // stores it under the prefixed key, and any other mode reads the prefixed key with default
        // false and stores it unprefixed, so an absent flag ends up false in both directions.
        switch (builder.mode) {
            case 20: {
                final Bundle source = (Bundle)builder.source;
                final String prefix = (String)builder.prefix;
                final BundleWriter target = (BundleWriter)builder.target;
                final String key = prefix.concat("notification_intent_reconstruct_from_data");
                final Boolean value = source.getBoolean("notification_intent_reconstruct_from_data");
                target.values.put(key, value);
                break;
            }
            default: {
                final String prefix = (String)builder.prefix;
                ((Bundle)builder.target).putBoolean("notification_intent_reconstruct_from_data",
                        ((BundleResult)builder.source).getBoolean(prefix.concat("notification_intent_reconstruct_from_data"), false));
                break;
            }
        }
        builder.copyString("notification_intent_component_class_name");
        builder.copyString("notification_intent_component_package_name");
        builder.copyString("notification_intent_package");
        builder.copyString("notification_intent_action");
        builder.copyString("notification_intent_data");
        builder.copyInt("notification_intent_flags");
        builder.copyString("notification_intent_extra_error_dialog_document_id");
    }

    /**
     * For each name in "pack_names" copies that pack's keys, then for each of its "slice_ids" the
     * slice's chunk intents and slice keys; the same builder serves both directions, chosen by its
     * mode.
     */
    public static void addSplitPackData(final BundleBuilder builder) {
        builder.copyInt("session_id");
        builder.copyInt("app_version_code");
        for (final String packName : (ArrayList<String>)builder.getStringList("pack_names")) {
            builder.copyLong(ErrorLogger.packKey("pack_version", packName));
            builder.copyString(ErrorLogger.packKey("pack_version_tag", packName));
            builder.copyInt(ErrorLogger.packKey("status", packName));
            builder.copyLong(ErrorLogger.packKey("total_bytes_to_download", packName));
            for (final String sliceId : (ArrayList<String>)builder.getStringList(ErrorLogger.packKey("slice_ids", packName))) {
                final String intentsKey = ErrorLogger.sliceKey("chunk_intents", packName, sliceId);
                final int mode = builder.mode;
                int i = 0;
                // Only each Intent's data URI is kept: mode 20 writes them as strings, with an
                // empty string for a null intent or one without data, and restoring turns an empty
                // string back into null and any other into a new Intent holding only that data
                // URI.
                switch (mode) {
                    case 20: {
                        final ArrayList parcelableArrayList = ((Bundle)builder.source).getParcelableArrayList(intentsKey);
                        // With no intents list in the source nothing is written for this slice's
                        // intents, but the slice's hash, size and format keys after the switch are
                        // still copied.
                        if (parcelableArrayList == null) {
                            break;
                        }
                        final String[] data = new String[parcelableArrayList.size()];
                        for (; i < parcelableArrayList.size(); ++i) {
                            final Intent intent = (Intent)parcelableArrayList.get(i);
                            data[i] = intent != null && intent.getData() != null ? intent.getData().toString() : "";
                        }
                        final BundleWriter target = (BundleWriter)builder.target;
                        final String dataKey = BinarySearchUtil.joinKey((String)builder.prefix, intentsKey, ":intent_data");
                        target.values.put(dataKey, data);
                        break;
                    }
                    default: {
                        final StringBuilder keyBuilder = new StringBuilder();
                        final String dataKey = StringUtil.appendKey((String)builder.prefix, intentsKey, keyBuilder, ":intent_data");
                        final String[] data = ((BundleResult)builder.source).getStringArray(dataKey);
                        if (data == null) {
                            break;
                        }
                        final ArrayList list = new ArrayList<>(data.length);
                        for (; i < data.length; ++i) {
                            final String value = data[i];
                            list.add(value.isEmpty() ? null : new Intent().setData(Uri.parse(value)));
                        }
                        ((Bundle)builder.target).putParcelableArrayList(intentsKey, list);
                        break;
                    }
                }
                builder.copyString(ErrorLogger.sliceKey("uncompressed_hash_sha256", packName, sliceId));
                builder.copyLong(ErrorLogger.sliceKey("uncompressed_size", packName, sliceId));
                builder.copyInt(ErrorLogger.sliceKey("patch_format", packName, sliceId));
                builder.copyInt(ErrorLogger.sliceKey("compression_format", packName, sliceId));
            }
        }
    }

    /**
     * Both overrides do nothing.
     */
    @Override
    public void a() {}

    @Override
    public void b() {}

    // Packs the drag x and y coordinates into one long (x in the high 32 bits).
    public static final long getDragPosition(final WrappedTargetAdapter event) {
        final DragEvent dragEvent = (DragEvent)event.target;
        final float x = dragEvent.getX();
        final float y = dragEvent.getY();
        // Masking with 0xFFFFFFFF stops sign extension: y = -1.0f has raw bits 0xBF800000, which
        // widen to 0xFFFFFFFFBF800000 and would overwrite x's half; masked they stay
        // 0x00000000BF800000. The reader gets x back with Float.intBitsToFloat((int) (v >>> 32))
        // and y with Float.intBitsToFloat((int) v).
        return ((long)Float.floatToRawIntBits(x) & 4294967295L) << 32 | ((long)Float.floatToRawIntBits(y) & 4294967295L);
    }

    /**
     * From API 29 the answer comes from TraceSupport; below it, Trace's TRACE_TAG_APP field and
     * isTagEnabled(long) are looked up by reflection once and kept in SecurityUtils' static
     * fields. Any exception goes to handleReflectionException and yields false, and since the
     * cached method stays null after a failed lookup, the lookup runs again on the next call.
     */
    public static final boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceSupport.isTraceSupported();
        }
        try {
            if (SecurityUtils.isTagEnabledMethod == null) {
                final Class<Trace> clazz = Trace.class;
                SecurityUtils.traceTagApp = clazz.getField("TRACE_TAG_APP").getLong(null);
                final Class<Trace> clazz2 = Trace.class;
                final Class[] array = new Class[1];
                array[0] = Long.TYPE;
                SecurityUtils.isTagEnabledMethod = clazz2.getMethod("isTagEnabled", (Class<?>[])array);
            }
            final Method isTagEnabledMethod = SecurityUtils.isTagEnabledMethod;
            if (isTagEnabledMethod == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            return ((Boolean)isTagEnabledMethod.invoke((Object)null, SecurityUtils.traceTagApp)).booleanValue();
        }
        catch (final Exception ex) {
            handleReflectionException(ex, "isTagEnabled");
            return false;
        }
    }

    /**
     * The key code is moved into the high 32 bits before being tested against the four key sets,
     * so a key counts when any one set contains it.
     */
    public static final boolean isNavigationKey(final KeyEvent keyEvent) {
        final long shiftToHigh32 = MediaUtilityBase.shiftToHigh32(keyEvent.getKeyCode());
        return KeyCodeSet.contains(shiftToHigh32, KeyCodeSet.NAV_KEY_1) || KeyCodeSet.contains(shiftToHigh32, KeyCodeSet.NAV_KEY_2) || KeyCodeSet.contains(shiftToHigh32, KeyCodeSet.NAV_KEY_3) || KeyCodeSet.contains(shiftToHigh32, KeyCodeSet.NAV_KEY_4);
    }

    // Parses a duration string such as "-1.5s" into nanoseconds.
    public static long parseDurationString(String s) {
        // Only strings ending in 's' are parsed; an empty string or any other ending is logged and
        // yields 0.
        if (!s.isEmpty() && s.charAt(s.length() - 1) == 's') {
            boolean negative;
            if (s.charAt(0) == '-') {
                s = s.substring(1);
                negative = true;
            }
            else {
                negative = false;
            }
            String secondsText = StringUtil.trimSuffix(1, 0, s);
            final int dot = secondsText.indexOf(46);
            String nanosText;
            if (dot != -1) {
                nanosText = secondsText.substring(dot + 1);
                secondsText = secondsText.substring(0, dot);
            }
            else {
                nanosText = "";
            }
            long seconds = Long.parseLong(secondsText);
            int nanos = 0;
            if (!nanosText.isEmpty()) {
                // The fraction is scaled to exactly nine digits: "1.5s" gives nanosText "5", which
                // becomes 5 and then gains eight zeros, 500000000; digits past the ninth are
                // ignored, and any non-digit among the first nine is logged and yields 0.
                for (int i = 0; i < 9; ++i) {
                    nanos *= 10;
                    if (i < nanosText.length()) {
                        if (nanosText.charAt(i) < '0' || nanosText.charAt(i) > '9') {
                            LogUtil.logMessage(0, "Invalid nanoseconds.");
                            return 0L;
                        }
                        nanos = nanosText.charAt(i) - '0' + nanos;
                    }
                }
            }
            // A seconds part that is still negative after the leading '-' was removed, as in
            // "--1s", is rejected; otherwise the sign goes to both parts, so "-1.5s" gives -1 and
            // -500000000. A non-numeric seconds part, as in "-.5s", makes Long.parseLong throw
            // NumberFormatException out of this method, since the try covers only createDuration.
            if (seconds >= 0L) {
                if (negative) {
                    seconds = -seconds;
                    nanos = -nanos;
                }
                try {
                    return createDuration(nanos, seconds);
                }
                catch (final IllegalArgumentException ex) {
                    LogUtil.logMessage(0, "Duration value is out of range.");
                    return 0L;
                }
            }
            LogUtil.logMessage(0, "Invalid duration string: " + s);
            return 0L;
        }
        LogUtil.logMessage(0, "Invalid duration string: " + s);
        return 0L;
    }

    /**
     * The key is checked first, so an entry with both key and value null reports the key; a
     * non-null pair returns without effect.
     */
    public static void checkEntry(final Object key, final Object value) {
        if (key == null) {
            ExceptionHelper.throwWithMessage(MessageUtil.buildKeyMessage(value, "null key in entry: null="));
        }
        else if (value == null) {
            ExceptionHelper.throwWithMessage(StringUtil.buildEntryMessage(key, "null value in entry: ", "=null"));
        }
    }

    /**
     * Zero is accepted; a negative value builds a message from name and value and passes it to
     * dk0.r.
     */
    public static void requireNonNegative(final int value, final String name) {
        if (value < 0) {
            dk0.r(StringUtil.concatInt(name, " cannot be negative but was: ", value));
        }
    }

    /**
     * The map getters share one rule: an absent key gives null, while a present key with the wrong
     * type throws ClassCastException naming value, key and map. Because containsKey is tested, a
     * key mapped to null counts as present, and null fails instanceof, so getList throws for it
     * instead of returning null.
     */
    public static List getList(final String s, final Map map) {
        if (!map.containsKey(s)) {
            return null;
        }
        final Object value = map.get(s);
        if (value instanceof List) {
            return (List)value;
        }
        throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not List", value, s, map));
    }

    /**
     * Every element must be a String; a null element fails instanceof too and throws with its
     * index.
     */
    public static List getStringList(final String s, final Map map) {
        final List list = getList(s, map);
        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                if (!(list.get(i) instanceof String)) {
                    throw new ClassCastException(String.format("value '%s' for idx %d in '%s' is not string", list.get(i), i, list));
                }
            }
        }
        return list;
    }

    /**
     * Unlike getList, a wrong type is logged and returns null instead of throwing: a Double
     * passes, a String such as "2.5" is parsed to 2.5, and an Integer 3 or an unparseable string
     * gives null.
     */
    public static Double getDouble(final String s, final Map map) {
        if (!map.containsKey(s)) {
            return null;
        }
        final Object value = map.get(s);
        if (value instanceof Double) {
            return (Double)value;
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String)value);
            }
            catch (final NumberFormatException ex) {
                FormatLogger.logError("value '%s' for key '%s' is not a double", new Object[]{value, s});
                return null;
            }
        }
        FormatLogger.logError("value '%s' for key '%s' in '%s' is not a number", new Object[]{value, s, map});
        return null;
    }

    /**
     * A Double must be whole: 3.0 gives 3, while 3.5 truncates to 3, compares unequal and throws,
     * and 1e10 saturates to 2147483647 and throws too. A String "7" gives 7 but "7.0" is logged
     * and gives null, as does a boxed Integer.
     */
    public static Integer getInteger(final String s, final Map map) {
        if (!map.containsKey(s)) {
            return null;
        }
        final Object value = map.get(s);
        if (value instanceof Double) {
            final Double n = (Double)value;
            final int n2 = n.intValue();
            if (n2 != n) {
                throw new ClassCastException("Number expected to be integer: " + n);
            }
            return n2;
        }
        else {
            if (value instanceof String) {
                try {
                    return Integer.parseInt((String)value);
                }
                catch (final NumberFormatException ex) {
                    FormatLogger.logError("value '%s' for key '%s' is not an integer", new Object[]{value, s});
                    return null;
                }
            }
            FormatLogger.logError("value '%s' for key '%s' is not an integer", new Object[]{value, s});
            return null;
        }
    }

    public static Map getMap(final String s, final Map map) {
        if (!map.containsKey(s)) {
            return null;
        }
        final Object value = map.get(s);
        if (value instanceof Map) {
            return (Map)value;
        }
        throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not object", value, s, map));
    }

    /**
     * Takes the map first and the key second, the reverse of the other getters.
     */
    public static String getString(final Map map, final String s) {
        if (!map.containsKey(s)) {
            return null;
        }
        final Object value = map.get(s);
        if (value instanceof String) {
            return (String)value;
        }
        throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not String", value, s, map));
    }

    /**
     * An absent key gives null, but a malformed value is logged inside parseDurationString and
     * returns 0, so a result of 0 can mean "0s" or a bad string; only a ParseException gives null
     * here.
     */
    public static Long getDuration(final String s, final Map map) {
        final String string = getString(map, s);
        if (string == null) {
            return null;
        }
        try {
            // parseDurationString may raise ParseException without declaring it
            if (false) {
                throw (ParseException) null;
            }
            return parseDurationString(string);
        }
        catch (final ParseException ex) {
            ErrorLogger.log(ex);
            return null;
        }
    }
    /**
     * Assigned once in the static block below, when SecurityUtils is initialized.
     */
    public static final LazyHolder lazyHolder;

    static {
        lazyHolder = new LazyHolder(5);
    }
